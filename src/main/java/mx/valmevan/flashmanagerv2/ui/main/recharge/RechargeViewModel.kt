/*
 * Validates the recharge form and performs the recharge purchase, reporting through LiveData the
 * fragment observes. Each MutableLiveData stays private and is exposed as read-only LiveData.
 * Updates use postValue because purchaseRecharge works on an IO coroutine. validateData writes
 * error strings into the object it is given and posts that same object back.
 */
package mx.valmevan.flashmanagerv2.ui.main.recharge

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.valmevan.flashmanagerv2.R
import mx.valmevan.flashmanagerv2.models.MyFlashData
import mx.valmevan.flashmanagerv2.models.ValidateDataRecharge
import mx.valmevan.flashmanagerv2.rest.FlashManagerRepository
import mx.valmevan.flashmanagerv2.tools.ResponseConverter

class RechargeViewModel : ViewModel() {

    private val tag = RechargeViewModel::class.java.simpleName

    private val validateDataLiveData = MutableLiveData<ValidateDataRecharge>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val errorsLiveData = MutableLiveData<String>()
    private val successPurchaseLiveData = MutableLiveData<Boolean>()
    private val balanceLiveData = MutableLiveData<String>()


    val validateDataRecharge: LiveData<ValidateDataRecharge> get() = validateDataLiveData
    val loading: LiveData<Boolean> get() = loadingLiveData
    val errors: LiveData<String> get() = errorsLiveData
    val successPurchase: LiveData<Boolean> get() = successPurchaseLiveData
    fun getBalance(): LiveData<String> = balanceLiveData

    // Cleared once handed on, so a restored screen does not hand the same result on again.
    fun successPurchaseHandled() = successPurchaseLiveData.postValue(null)


    /**
     * Purchase recharge
     */

    fun purchaseRecharge(myFlashData: MyFlashData, dstMSISDN: String, amount: String) {
        // Loading is raised before the coroutine starts and lowered on both the response path and
        // the exception path.
        loadingLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // For amount "Recarga100" the third argument is "100" and the last is the full
                // "Recarga100"; dn and tid come from myFlashData.
                val response = FlashManagerRepository.clientAPI().purchaseProduct(myFlashData.dn, dstMSISDN, amount.replace("Recarga", ""), myFlashData.tid, amount)
                loadingLiveData.postValue(false)
                // A failed or non-200 reply posts success false. An empty body, or one starting
                // with ERROR, posts an error text. Any other body counts as success only when the
                // first element ResponseConverter.convert returns for it is "OK".
                if (response.isSuccessful && response.code() == 200) {
                    val body = response.body() ?: ""
                    if (body != "" && !body.startsWith("ERROR")) {
                        if (ResponseConverter.convert(response.body().toString())[0] == "OK") {
                            successPurchaseLiveData.postValue(true)
                        } else {
                            successPurchaseLiveData.postValue(false)
                        }
                    } else {
                        // A body such as "ERROR x|y" posts "ERROR x"; a null or empty body gets a
                        // fixed message.
                        errorsLiveData.postValue(if (body == "") "Error desconocido al hacer la recarga" else body.substringBefore("|"))
                    }
                } else {
                    successPurchaseLiveData.postValue(false)
                }
            } catch (e: Exception) {
                loadingLiveData.postValue(false)
                errorsLiveData.postValue("Error al comunicarse con el servidor, intente más tarde")
            }
        }
    }

    /**
     * Validate data
     */
    fun validateData(validateDataRecharge: ValidateDataRecharge, context: Context) {
        // Only the first matching branch runs; numbers of different lengths get the mismatch error
        // and the amount check. The object is posted back either way.
        when {
            validateDataRecharge.numberOne.isEmpty() -> validateDataRecharge.errorOne = context.getString(R.string.recharge_error1)

            // With "12345" against "1234", errorTwo is set. Amount 30 adds errorAmount, since
            // 49..1001 includes both ends and only 49 through 1001 pass.
            validateDataRecharge.numberOne.length != validateDataRecharge.numberTwo.length -> {
                validateDataRecharge.errorTwo = context.getString(R.string.recharge_error2)
                when {
                    // An empty amount gets an empty error string, so no amount message is added.
                    validateDataRecharge.numberAmount == EMPTY_AMOUNT -> validateDataRecharge.errorAmount = ""

                    validateDataRecharge.numberAmount !in 49..1001 -> validateDataRecharge.errorAmount = context.getString(R.string.recharge_error4)
                }
            }

            // Numbers of equal length but different digits, such as "12345" and "12346", only get
            // errorTwo; the amount is not checked on this path.
            validateDataRecharge.numberOne != validateDataRecharge.numberTwo -> validateDataRecharge.errorTwo = context.getString(R.string.recharge_error2)
        }
        validateDataLiveData.postValue(validateDataRecharge)
    }
}
