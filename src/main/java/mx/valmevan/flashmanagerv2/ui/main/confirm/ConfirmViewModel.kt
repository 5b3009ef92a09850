/*
 * Runs a two-step purchase in viewModelScope on the IO dispatcher: a purchase request, then
 * activation of a plan or bundle. Progress, error text and outcome are exposed as three LiveData
 * streams that the confirm screen observes. postValue is used throughout because the work runs off
 * the main thread.
 */
package mx.valmevan.flashmanagerv2.ui.main.confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.valmevan.flashmanagerv2.FlashProduct
import mx.valmevan.flashmanagerv2.ProductType
import mx.valmevan.flashmanagerv2.models.MyFlashData
import mx.valmevan.flashmanagerv2.rest.FlashManagerRepository
import mx.valmevan.flashmanagerv2.ui.main.MainViewModel

class ConfirmViewModel : ViewModel() {
    private val TAG = ConfirmViewModel::class.java.simpleName

    private val _loading = MutableLiveData<Boolean>()
    private val _error = MutableLiveData<String>()
    private val _successful = MutableLiveData<Boolean>()

    val error: LiveData<String>
        get() = _error

    val loading: LiveData<Boolean>
        get() = _loading

    val isSuccessful: LiveData<Boolean>
        get() = _successful

    fun purchaseProduct(flashProduct: FlashProduct, myFlashData: MyFlashData) {
        _loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val api = FlashManagerRepository.clientAPI()
                // Sends the customer's dn, MainViewModel's dn, the amount, the tid and the product
                // name; activation later uses only MainViewModel's dn and the product id.
                val response = api.purchaseProduct(myFlashData.dn, MainViewModel.dn, flashProduct.amount, myFlashData.tid, flashProduct.name)
                // Only a 200 counts. Any other status ends loading and posts an error and failure.
                if (response.isSuccessful && response.code() == 200) {
                    val purchaseResult = response.body().toString().trim()
                    // A 200 body can still report failure: any text containing ERROR counts as
                    // one, and the part after the first '|' becomes the message, so ERROR|msg
                    // posts msg.
                    if (purchaseResult.contains("ERROR")) {
                        _loading.postValue(false)
                        _error.postValue(purchaseResult.substringAfter('|'))
                        _successful.postValue(false)
                    } else {
                        // PLAN goes to activatePlan; every other product type goes to
                        // activateBundle.
                        val activateResponse = if (flashProduct.productType == ProductType.PLAN)
                            api.activatePlan(MainViewModel.dn, flashProduct.id)
                        else
                            api.activateBundle(MainViewModel.dn, flashProduct.id)

                        // Loading ends here, before the activation result is checked, so the
                        // branches below only post error and outcome.
                        _loading.postValue(false)

                        if (activateResponse.isSuccessful && activateResponse.code() == 200) {
                            val activateResult = activateResponse.body().toString().trim()
                            if (activateResult.contains("ERROR")) {
                                // Here the message is the part before the first '|'.
                                _error.postValue(activateResult.substringBefore('|'))
                                _successful.postValue(false)
                            } else {
                                _successful.postValue(true)
                            }
                        } else {
                            _error.postValue("Error al activar el ${flashProduct.productType}")
                            _successful.postValue(false)
                        }
                    }
                } else {
                    _loading.postValue(false)
                    _error.postValue("Error al comunicarse con el servidor")
                    _successful.postValue(false)
                }
            } catch (e: Exception) {
                // Any exception, from the network calls or body handling, ends loading and posts
                // the generic server message.
                _loading.postValue(false)
                _error.postValue("Error al comunicarse con el servidor")
            }
        }
    }
}
