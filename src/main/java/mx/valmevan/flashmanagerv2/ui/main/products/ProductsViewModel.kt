/*
 * Loads plan and bundle product lists from the server and exposes them, a loading flag and error
 * messages as read-only LiveData. Each getter posts loading true, then fetches on Dispatchers.IO
 * in viewModelScope, so the work is cancelled when the ViewModel is cleared. Each response body is
 * split into lines, and every line becomes one FlashProduct. The two loads share one loading flag
 * and one errors stream. Whichever load finishes first posts loading false, even if the other is
 * still running.
 */
package mx.valmevan.flashmanagerv2.ui.main.products

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.valmevan.flashmanagerv2.FlashProduct
import mx.valmevan.flashmanagerv2.ProductType
import mx.valmevan.flashmanagerv2.rest.FlashManagerRepository
import mx.valmevan.flashmanagerv2.tools.ResponseConverter

class ProductsViewModel : ViewModel() {
    private val mutableLoading = MutableLiveData<Boolean>()
    private val mutablePlans = MutableLiveData<List<FlashProduct>>()
    private val mutableBundles = MutableLiveData<List<FlashProduct>>()
    private val mutableErrors = MutableLiveData<String>()

    val bundles: LiveData<List<FlashProduct>>
        get() = mutableBundles

    val errors: LiveData<String>
        get() = mutableErrors

    val loading: LiveData<Boolean>
        get() = mutableLoading

    val plans: LiveData<List<FlashProduct>>
        get() = mutablePlans

    /**
     * Bundles follow the same path as plans. Only the type, ProductType.BUNDLE, and the target
     * LiveData differ.
     */
    fun getBundles(dn:String){
        // postValue is used because values are also posted from the IO thread, and it works from
        // the caller's thread as well.
        mutableLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = FlashManagerRepository.clientAPI().getBundles(dn)
                val bundles = arrayListOf<FlashProduct>()
                // Only an exact 200 counts as success. Any other code, including other 2xx codes,
                // posts the generic failure message.
                if (response.isSuccessful && response.code() == 200){

                    "${response.body()}".trim().split("\n").forEach {
                        val fields = ResponseConverter.convert(it)
                        // Each line must yield at least three fields. Fewer throws an index
                        // exception, which the catch below turns into the decode error, and no
                        // partial list is posted.
                        bundles.add(FlashProduct(fields[0], fields[1], fields[2], ProductType.BUNDLE))
                    }

                    mutableLoading.postValue(false)
                    // toList posts a separate read-only copy, so observers do not share the
                    // ArrayList being built here.
                    mutableBundles.postValue(bundles.toList())
                } else {
                    mutableLoading.postValue(false)
                    mutableErrors.postValue("Failure get data")
                }
            }catch (ex: Exception){
                mutableLoading.postValue(false)
                mutableErrors.postValue("Error while decode data from server")
            }
        }
    }

    fun getPlans(dn:String){
        mutableLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = FlashManagerRepository.clientAPI().getPlans(dn)
                val plans = arrayListOf<FlashProduct>()
                if (response.isSuccessful && response.code() == 200){
                    "${response.body()}".trim().split("\n").forEach {
                        val fields = ResponseConverter.convert(it)
                        // Each line of the plans response becomes a PLAN product built from its
                        // first three converted fields.
                        plans.add(FlashProduct(fields[0], fields[1], fields[2], ProductType.PLAN))
                    }
                    mutableLoading.postValue(false)
                    mutablePlans.postValue(plans.toList())
                } else {
                    mutableLoading.postValue(false)
                    mutableErrors.postValue("Failure get data")
                }
            }catch (ex: Exception){
                mutableLoading.postValue(false)
                mutableErrors.postValue("Error while decode data from server")

            }
        }
    }
}
