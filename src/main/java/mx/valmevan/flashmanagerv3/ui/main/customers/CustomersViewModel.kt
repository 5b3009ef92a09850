/*
 * Fetches the customer entries for a tid on the IO dispatcher and exposes loading, error and data
 * as read-only LiveData. getCustomers posts loading true first, then false once the call returns
 * or throws. A 200 body is converted by ResponseConverter and posted to data. Any other status or
 * exception posts the same error message.
 */
package mx.valmevan.flashmanagerv3.ui.main.customers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.valmevan.flashmanagerv3.rest.FlashManagerRepository
import mx.valmevan.flashmanagerv3.tools.ResponseConverter

class CustomersViewModel : ViewModel() {

    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val errorLiveData: MutableLiveData<String> = MutableLiveData()
    private val dataLiveData: MutableLiveData<List<String>> = MutableLiveData()

    val loading: LiveData<Boolean> get() = loadingLiveData
    val error: LiveData<String> get() = errorLiveData
    val data: LiveData<List<String>> get() = dataLiveData

    fun getCustomers(tid: String) {
        loadingLiveData.postValue(true)
        // The work runs off the main thread, so every update uses postValue. viewModelScope
        // cancels the call when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = FlashManagerRepository.clientAPI().getCustomers(tid)
                loadingLiveData.postValue(false)
                // isSuccessful alone accepts any 2xx code, and the extra check rejects the others,
                // such as 204.
                if (response.isSuccessful && response.code() == 200) {
                    // A null body is converted as an empty string rather than treated as an error.
                    val customers: String = response.body() ?: ""
                    dataLiveData.postValue(ResponseConverter.getArrayOfList(customers).toList())
                } else {
                    errorLiveData.postValue("Ocurrió un error con el servidor")
                }
            } catch (e: Exception) {
                loadingLiveData.postValue(false)
                errorLiveData.postValue("Ocurrió un error con el servidor")
            }
        }
    }
}
