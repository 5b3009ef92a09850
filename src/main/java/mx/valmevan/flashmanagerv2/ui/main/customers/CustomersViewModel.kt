/*
 * Fetches the customer list on an IO coroutine tied to the view model's lifetime, and publishes
 * the outcome through three read-only LiveData streams. Loading is posted true before the request
 * and false on every outcome. Success posts the parsed list; a non-200 response or any exception
 * posts a fixed error message. postValue is used because the request runs off the main thread.
 */
package mx.valmevan.flashmanagerv2.ui.main.customers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.valmevan.flashmanagerv2.rest.FlashManagerRepository
import mx.valmevan.flashmanagerv2.tools.ResponseConverter

class CustomersViewModel : ViewModel() {
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val errorLiveData = MutableLiveData<String>()
    private val dataLiveData = MutableLiveData<List<String>>()

    fun getLoading(): LiveData<Boolean> {
        return loadingLiveData
    }

    fun getError(): LiveData<String> {
        return errorLiveData
    }

    fun getData(): LiveData<List<String>> {
        return dataLiveData
    }

    fun getCustomers(tid: String) {
        loadingLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = FlashManagerRepository.clientAPI().getCustomers(tid)
                loadingLiveData.postValue(false)
                // isSuccessful accepts any 2xx status, but only exactly 200 is treated as data
                // here. Other 2xx statuses are reported as errors.
                if (response.isSuccessful && response.code() == 200) {
                    // A null body is passed to the converter as an empty string.
                    val customerListString = response.body() ?: ""
                    val customerList = ResponseConverter.getArrayOfList(customerListString)
                    dataLiveData.postValue(customerList.toList())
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
