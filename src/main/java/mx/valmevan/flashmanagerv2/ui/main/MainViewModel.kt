/*
 * Holds screen-wide UI state as static LiveData in a companion object, so any fragment can post to
 * it or observe it without sharing a view model instance. Updates go through postValue, which is
 * safe to call from the IO coroutine used here. closeSession blanks the stored credentials in
 * shared preferences. getBalance turns on the loading flag, calls the balance endpoint off the
 * main thread, then clears the flag and posts either the trimmed balance text or a fixed error
 * message.
 */
package mx.valmevan.flashmanagerv2.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.valmevan.flashmanagerv2.FlashManagerApp
import mx.valmevan.flashmanagerv2.FlashProduct
import mx.valmevan.flashmanagerv2.models.Customer
import mx.valmevan.flashmanagerv2.rest.FlashManagerRepository

class MainViewModel : ViewModel() {

    private val tag = MainViewModel::class.java.simpleName;

    /**
     * Companion fields live once per process, not per view model, so they outlive any single
     * screen. For example, AdtCustomersFragment forwards its own error and loading values into
     * these fields.
     */
    companion object {

        //Para el producto seleccionado en el grid
        val productSelect : MutableLiveData<FlashProduct> = MutableLiveData<FlashProduct>();

        val loading : MutableLiveData<Boolean> = MutableLiveData<Boolean>();

        var dn : String = "";

        val changeFragment : MutableLiveData<MainView.FragmentShow> = MutableLiveData<MainView.FragmentShow>();

        var dstMSISDN : String = "";

        var requestMsisdn : String = "";

        var balance : MutableLiveData<String> = MutableLiveData<String>();

        var successPurchase : MutableLiveData<Boolean> = MutableLiveData<Boolean>();

        var error : MutableLiveData<String> = MutableLiveData<String>();

        val rechargeNumber : MutableLiveData<Customer> = MutableLiveData<Customer>();

        val showAlertDialog : MutableLiveData<Boolean> = MutableLiveData<Boolean>();

        val showInfoDialog : MutableLiveData<Boolean> = MutableLiveData<Boolean>();
    }

    /**
     * Writes empty strings over the TID and "pwd" keys rather than removing them, and apply
     * commits asynchronously.
     */
    public fun closeSession(){
        val editor = FlashManagerApp.instance.sharedPreferencesEditor;
        editor.putString(TID,"")
        editor.putString("pwd","")
        editor.apply();
    }

    public fun getBalance(msisdn : String){
        // The flag is set before the coroutine starts so the spinner shows at once, and every path
        // below sets it back to false.
        loading.postValue(true);
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = FlashManagerRepository.clientAPI().getBalance(msisdn);
                // Cleared before the status checks so that the success and failure branches both
                // hide the spinner.
                loading.postValue(false);
                if (response.isSuccessful())
                {
                    // Only 200 counts as success, so a 204 falls through to the error message
                    // below.
                    if (response.code() == 200){
                        balance.postValue(response.body().toString().trim());
                        return@launch;
                    }
                }
                error.postValue("Falló el obtener el balance");
            }
            catch (e : Exception){
                loading.postValue(false)
                error.postValue("Falló el obtener el balance");
            }
        }
    }



}
