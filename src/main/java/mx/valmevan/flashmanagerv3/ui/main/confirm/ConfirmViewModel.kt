/*
 * Runs a two-step purchase against the remote API off the main thread: it first buys the product,
 * then activates it as a plan or a bundle depending on its type. Progress and outcome reach
 * callers only through three LiveData streams exposed by the getters. Every value is set with
 * postValue because the work runs on Dispatchers.IO. A reply fails when it is not HTTP 200 or when
 * its trimmed body text contains "ERROR", and activation is attempted only after the purchase step
 * passes.
 */
package mx.valmevan.flashmanagerv3.ui.main.confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.valmevan.flashmanagerv3.FlashProduct
import mx.valmevan.flashmanagerv3.ProductType
import mx.valmevan.flashmanagerv3.models.MyFlashData
import mx.valmevan.flashmanagerv3.rest.FlashManagerRepository
import mx.valmevan.flashmanagerv3.ui.main.MainViewModel

class ConfirmViewModel : ViewModel() {

    private val tag: String = ConfirmViewModel::class.java.simpleName
    private val loadingData = MutableLiveData<Boolean>()
    private val errorData = MutableLiveData<String>()
    private val successfulData = MutableLiveData<Boolean>()

    fun getError(): LiveData<String>{
        return errorData
    }

    fun getLoading(): LiveData<Boolean>{
        return loadingData
    }

    fun isSuccessful(): LiveData<Boolean>{
        return successfulData
    }

    /**
     * Posts loading true before launching, and every path that reaches a result posts loading
     * false, so observers see one start and one end per call.
     */
    fun purchaseProduct(flashProduct: FlashProduct, myFlashData: MyFlashData){
        loadingData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val purchaseResponse = FlashManagerRepository.clientAPI()
                    .purchaseProduct(
                        myFlashData.dn,
                        MainViewModel.dn,
                        flashProduct.amount,
                        myFlashData.tid,
                        flashProduct.name
                    )

                if (purchaseResponse.isSuccessful){

                    // isSuccessful accepts any 2xx, but only 200 goes on to the body check; other
                    // 2xx codes count as failure, and end loading with an error as a non-2xx does.
                    if (purchaseResponse.code() == 200){

                        // Any?.toString() turns a null body into "null", which has no "ERROR" and
                        // so is treated as success.
                        val purchaseResult = purchaseResponse.body().toString().trim()

                        if (purchaseResult.contains("ERROR")){

                            loadingData.postValue(false)
                            // Sends the text after the first '|', so "ERROR|msg" gives "msg". With
                            // no '|', the whole string is sent.
                            errorData.postValue(purchaseResult.substringAfter('|'))
                            successfulData.postValue(false)
                            return@launch

                        }
                    }else{

                        loadingData.postValue(false)
                        errorData.postValue("Error al comunicarse con el servidor")
                        successfulData.postValue(false)
                        return@launch

                    }

                }else{

                    loadingData.postValue(false)
                    errorData.postValue("Error al comunicarse con el servidor")
                    successfulData.postValue(false)
                    return@launch

                }

                //At this point a successful purchase has been made

                val activationResponse = if (flashProduct.productType == ProductType.PLAN){

                    FlashManagerRepository.clientAPI().activatePlan(MainViewModel.dn, flashProduct.id)

                }else{

                    FlashManagerRepository.clientAPI().activateBundle(MainViewModel.dn, flashProduct.id)

                }

                // Loading ends here, before the activation reply is checked, so all three
                // activation outcomes below share this one post.
                loadingData.postValue(false)

                if (activationResponse.isSuccessful && activationResponse.code() == 200){

                    val activateResult = activationResponse.body().toString().trim()

                    if (activateResult.contains("ERROR")){

                        // Unlike the purchase step, this takes the text before the first '|', so
                        // "ERROR|msg" gives "ERROR". With no '|', the whole string is sent.
                        errorData.postValue(activateResult.substringBefore('|'))
                        successfulData.postValue(false)
                        return@launch

                    }else{

                        successfulData.postValue(true)
                    }

                }else{

                    errorData.postValue("Error al activar el ${flashProduct.productType}")
                    successfulData.postValue(false)
                    return@launch
                }

            }catch (e: Exception){

                // Any exception thrown by either request lands here. This path posts no
                // successfulData value, so success observers get nothing for it.
                loadingData.postValue(false)
                errorData.postValue("Error al comunicarse con el servidor")
            }
        }
    }

}
