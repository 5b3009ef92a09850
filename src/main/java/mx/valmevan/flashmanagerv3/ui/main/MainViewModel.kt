/*
 * Clears stored session values and fetches the account balance for a number, reporting progress
 * and results through LiveData held in the companion object. Because those LiveData and variables
 * are static, every screen shares the same instances, as the ADT customers screen does when it
 * forwards its own loading and error values into `loading` and `error` here.
 */
package mx.valmevan.flashmanagerv3.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.valmevan.flashmanagerv3.FlashManagerApp
import mx.valmevan.flashmanagerv3.FlashProduct
import mx.valmevan.flashmanagerv3.models.Customer
import mx.valmevan.flashmanagerv3.rest.FlashManagerRepository

class MainViewModel : ViewModel() {

    private val tag = MainViewModel::class.java.simpleName

    /**
     * Overwrites the stored TID and "pwd" entries with empty strings rather than removing them;
     * `apply` writes in the background.
     */
    fun closeSession(){
        val editor = FlashManagerApp.instance.sharedPreferencesEditor
        editor.putString(TID, "")
        editor.putString("pwd", "")
        editor.apply()
    }

    fun getBalance(msisdn: String){
        // Set before the coroutine starts; the success, failure and exception paths each post
        // false again.
        loading.postValue(true)
        // Runs on the IO dispatcher, so results go out through `postValue` and not `setValue`.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = FlashManagerRepository.clientAPI().getBalance(msisdn)
                loading.postValue(false)
                // Both checks must pass, so a successful 204, for example, still counts as a
                // failure.
                if (response.isSuccessful && response.code() == 200) {
                    balance.postValue("${response.body()}".trim())
                } else {
                    error.postValue("Falló el obtener el balance")
                }
            }catch (e: Exception){
                loading.postValue(false)
                error.postValue("Falló el obtener el balance")
            }
        }
    }

    /**
     * Static state that outlives any instance of this view model.
     */
    companion object{
        val productSelect = MutableLiveData<FlashProduct>()
        val loading = MutableLiveData<Boolean>()
        var dn = ""
        var dstMSISDN = ""
        var requestMsisdn = ""
        val changeFragment = MutableLiveData<MainView.FragmentShow>()
        var balance = MutableLiveData<String>()
        var successPurchase = MutableLiveData<Boolean>()
        var error = MutableLiveData<String>()
        val rechargeNumber = MutableLiveData<Customer>()
        val showAlertDialog = MutableLiveData<Boolean>()
        val showInfoDialog = MutableLiveData<Boolean>()
    }
}
