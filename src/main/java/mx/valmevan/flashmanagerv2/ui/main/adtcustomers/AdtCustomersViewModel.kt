/*
 * Loads the ADT customers for a tid on the IO dispatcher and exposes the loading, error and data
 * streams read-only through getters. An empty body, or one starting with "ERROR", posts an
 * unavailability message. Otherwise ResponseConverter splits the body into lines, and each line
 * becomes one AdtCustomer. A non-200 reply or an exception posts the server error message.
 */
package mx.valmevan.flashmanagerv2.ui.main.adtcustomers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.valmevan.flashmanagerv2.models.AdtCustomer
import mx.valmevan.flashmanagerv2.rest.FlashManagerRepository
import mx.valmevan.flashmanagerv2.tools.ResponseConverter

class AdtCustomersViewModel : ViewModel() {

    private val tag = AdtCustomersViewModel::class.java.simpleName;

    private val loading : MutableLiveData<Boolean> = MutableLiveData<Boolean>();

    private val error : MutableLiveData<String> = MutableLiveData<String>();

    private val data : MutableLiveData<List<AdtCustomer>> = MutableLiveData<List<AdtCustomer>>();

    public fun getError() : LiveData<String>{
        return error;
    }

    public fun getLoading() : LiveData<Boolean>{
        return loading;
    }

    public fun getData() : LiveData<List<AdtCustomer>>{
        return data;
    }

    public fun getAdtCustomers(tid : String){
        loading.postValue(true);
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = FlashManagerRepository.clientAPI().getAdtCustomers(tid);
                // Other 2xx codes skip this block and reach the server error message further down.
                if (response.isSuccessful && response.code() == 200){
                    // A null body becomes an empty string, so the next check rejects it.
                    val body : String = (response.body()?:"");
                    loading.postValue(false);
                    // The trim applies only to the prefix test, so a body such as "  ERROR" still
                    // counts as an error.
                    if (body.length == 0 || body.trim().startsWith("ERROR"))
                    {
                        error.postValue("Servicio no disponible actualmente, intente más tarde");
                        return@launch;
                    }
                    // Field 1 of each line is the business name.
                    data.postValue(ResponseConverter.getArrayOfList(body).map { AdtCustomer(ResponseConverter.convert(it)[1]) });
                    return@launch;
                }
                loading.postValue(false);
                error.postValue("Error al obtener la información del servidor")
            }
            catch (e : Exception){
                loading.postValue(false)
                error.postValue("Error al obtener la información del servidor")
            }


        }
    }


}
