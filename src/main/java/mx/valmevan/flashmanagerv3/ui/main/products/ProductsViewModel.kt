/*
 * Loads plans and bundles for a given dn through FlashManagerRepository's client on the IO
 * dispatcher. It turns each text response body into a list of FlashProduct and publishes the list
 * through LiveData. getBundles and getPlans follow the same steps and differ only in the endpoint
 * and the ProductType they assign. Each call posts loading true, then exactly one path posts
 * loading false along with either a list or an error message. Both calls share the same loading
 * and error streams, so whichever request finishes first sets loading to false while the other may
 * still be running.
 */
package mx.valmevan.flashmanagerv3.ui.main.products

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.valmevan.flashmanagerv3.FlashProduct
import mx.valmevan.flashmanagerv3.ProductType
import mx.valmevan.flashmanagerv3.rest.FlashManagerRepository
import mx.valmevan.flashmanagerv3.tools.ResponseConverter

class ProductsViewModel : ViewModel() {

    /**
     * The mutable backing fields stay private; callers see only the read-only LiveData getters
     * below.
     */
    private val _loading = MutableLiveData<Boolean>()
    private val _plans = MutableLiveData<List<FlashProduct>>()
    private val _bundles = MutableLiveData<List<FlashProduct>>()
    private val _errors = MutableLiveData<String>()

    val bundles: LiveData<List<FlashProduct>> get() = _bundles
    val errors: LiveData<String> get() = _errors
    val loading: LiveData<Boolean> get() = _loading
    val plans: LiveData<List<FlashProduct>> get() = _plans

    fun getBundles(dn: String) {
        // postValue may be called from any thread and is applied later on the main thread. This is
        // why the coroutine on Dispatchers.IO uses it throughout.
        _loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                FlashManagerRepository.clientAPI().getBundles(dn)
            } catch (_: Exception) {
                _loading.postValue(false)
                _errors.postValue("Error while decode data from server")
                return@launch
            }

            try {
                when {
                    // isSuccessful accepts any 2xx code, but this branch also requires exactly
                    // 200, so a 204 falls to the failure branch.
                    response.isSuccessful && response.code() == 200 -> {
                        val list = ArrayList<FlashProduct>()
                        // One product per line after trimming: a body "a\nb\n" trims to "a\nb" and
                        // gives two lines.
                        response.body().toString().trim().split("\n").forEach {
                            val fields = ResponseConverter.convert(it)
                            // Every line needs at least three fields. A shorter line throws on
                            // indexing, the outer catch handles it, and the whole list is dropped
                            // rather than just that line.
                            list.add(FlashProduct(fields[0], fields[1], fields[2], ProductType.BUNDLE))
                        }

                        _loading.postValue(false)
                        // toList copies the products into a read-only list before publishing.
                        _bundles.postValue(list.toList())
                    }
                    else -> {
                        _loading.postValue(false)
                        _errors.postValue("Failure get data")
                    }
                }
            } catch (_: Exception) {
                _loading.postValue(false)
                _errors.postValue("Error while decode data from server")
            }
        }
    }

    /**
     * Mirrors getBundles step for step, but calls the plans endpoint and tags each product as
     * ProductType.PLAN.
     */
    fun getPlans(dn: String) {
        _loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                FlashManagerRepository.clientAPI().getPlans(dn)
            } catch (_: Exception) {
                _loading.postValue(false)
                _errors.postValue("Error while decode data from server")
                return@launch
            }

            try {
                when {
                    response.isSuccessful && response.code() == 200 -> {

                        val list = ArrayList<FlashProduct>()
                        // Uses the same line-per-product parsing as getBundles, so the same
                        // three-field rule applies to each line.
                        response.body().toString().trim().split("\n").forEach {
                            val fields = ResponseConverter.convert(it)
                            list.add(FlashProduct(fields[0], fields[1], fields[2], ProductType.PLAN))
                        }
                        _loading.postValue(false)
                        _plans.postValue(list.toList())
                    }
                    else -> {
                        _loading.postValue(false)
                        _errors.postValue("Failure get data")
                    }
                }
            } catch (_: Exception) {
                _loading.postValue(false)
                _errors.postValue("Error while decode data from server")
            }
        }
    }
}
