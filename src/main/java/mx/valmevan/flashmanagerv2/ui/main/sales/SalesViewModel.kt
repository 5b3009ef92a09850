/*
 * Fetches sales for a tid on Dispatchers.IO inside viewModelScope and publishes the outcome
 * through three LiveData. Callers only get these as read-only LiveData. postValue is used because
 * the work runs off the main thread. Loading is set to true before the launch and back to false on
 * every path. The response body is split into strings by ResponseConverter, and each string is
 * turned into a Description.
 */
package mx.valmevan.flashmanagerv2.ui.main.sales

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.valmevan.flashmanagerv2.models.Description
import mx.valmevan.flashmanagerv2.rest.FlashManagerRepository
import mx.valmevan.flashmanagerv2.tools.ResponseConverter

class SalesViewModel : ViewModel() {

    private val loadingLiveData : MutableLiveData<Boolean> = MutableLiveData()
    private val errorLiveData : MutableLiveData<String> = MutableLiveData()
    private val dataLiveData : MutableLiveData<List<Description>> = MutableLiveData()
    private val TAG = SalesViewModel::class.java.simpleName

    fun getData() : LiveData<List<Description>>{
        return dataLiveData
    }

    fun getError() : LiveData<String>{
        return errorLiveData
    }

    fun getLoading() : LiveData<Boolean>{
        return loadingLiveData
    }

    fun getSalesDetail(tid : String){
        loadingLiveData.postValue(true)
        // The coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO){
            try {
                val response = FlashManagerRepository.clientAPI().getSales(tid)
                // Only code 200 counts as success; any other code, including other 2xx codes, goes
                // to the error branch.
                if(response.isSuccessful && response.code() == 200){
                    // A null body becomes an empty string before it is converted.
                    val responseBody = response.body() ?: ""
                    val list = ResponseConverter.getArrayOfList(responseBody)
                    loadingLiveData.postValue(false)
                    // For an empty list, nothing is posted, so observers keep the previous list.
                    if(list.isNotEmpty()) {
                        val data = mutableListOf<Description>()
                        for (item: String in list) {
                            val newItem = Description.getNewObject(item)
                            // Entries for which getNewObject returns null are dropped. For
                            // example, 3 strings with one unparsable entry post 2 items.
                            newItem?.let { data.add(it) }
                        }
                        dataLiveData.postValue(data.toList())
                    }
                }else{
                    loadingLiveData.postValue(false)
                    errorLiveData.postValue("Ocurrió un error al obtener la información intente más tarde")
                }
            }catch (ex: Exception){
                loadingLiveData.postValue(false)
                errorLiveData.postValue("Ocurrió un error al obtener la información intente más tarde")
            }
        }
    }


}
