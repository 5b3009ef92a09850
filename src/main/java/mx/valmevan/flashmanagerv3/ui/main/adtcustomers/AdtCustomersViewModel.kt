/*
 * Fetches the ADT customers for a TID on the IO dispatcher. Read-only `loading` and `error`
 * LiveData sit on top of private mutable ones, so only this class can post to them. Callers
 * observe these two streams and then call `getAdtCustomers`.
 */
package mx.valmevan.flashmanagerv3.ui.main.adtcustomers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.valmevan.flashmanagerv3.rest.FlashManagerRepository

class AdtCustomersViewModel : ViewModel() {

    private val tag = AdtCustomersViewModel::class.java.simpleName
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    private val _error = MutableLiveData<String>()
    val error: LiveData<String>
        get() = _error



    /**
     * Posts loading true first; every branch, including the exception path, posts false.
     */
    fun getAdtCustomers(tid: String){

        _loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = FlashManagerRepository.clientAPI().getAdtCustomers(tid)
                if (response.isSuccessful && response.code() == 200) {
                    // A null body becomes an empty string, so it falls into the unavailable case
                    // below.
                    val data: String = response.body() ?: ""
                    _loading.postValue(false)
                    // The check runs on trimmed text, so "  ERROR 12" counts, while an empty body
                    // also reports the service as unavailable.
                    if (data.isNullOrEmpty() || data.trim().startsWith("ERROR")){
                        _error.postValue("Servicio no disponible actualmente, intente más tarde")
                    }
                } else {
                    // Any other response status, including success codes other than 200, gets the
                    // generic server message.
                    _loading.postValue(false)
                    _error.postValue("Error al obtener la información del servidor")
                }
            }catch (e: Exception){
                _loading.postValue(false)
                _error.postValue("Error al obtener la información del servidor")
            }
        }
    }

}
