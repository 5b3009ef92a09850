/*
 * Fetches the sales list for a tid and publishes the outcome through three read-only LiveData
 * streams, each backed by a private mutable one. getSalesDetail runs the request on the IO
 * dispatcher, so every update uses postValue. A successful call is converted into Description
 * objects. A non-200 response or any exception ends loading and posts a fixed error message.
 */
package mx.valmevan.flashmanagerv3.ui.main.sales

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.valmevan.flashmanagerv3.models.Description
import mx.valmevan.flashmanagerv3.rest.FlashManagerRepository
import mx.valmevan.flashmanagerv3.tools.ResponseConverter

class SalesViewModel : ViewModel() {

    private val TAG = this::class.java.simpleName

    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    private val _error: MutableLiveData<String> = MutableLiveData()
    private val _data : MutableLiveData<List<Description>> = MutableLiveData()

    val data : LiveData<List<Description>>
        get() = _data

    val error: LiveData<String>
        get() = _error

    val loading: LiveData<Boolean>
        get() = _loading

    fun getSalesDetail(tid: String){
        _loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val clientAPI = FlashManagerRepository.clientAPI()
                val response = clientAPI.getSales(tid)
                // isSuccessful alone accepts any 2xx status, but the extra check narrows this to
                // 200, so a 204 takes the error branch.
                if (response.isSuccessful && response.code() == 200) {
                    // A null body becomes an empty string before conversion.
                    val body = response.body() ?: ""
                    val list = ResponseConverter.getArrayOfList(body)
                    // Loading ends even when there are no sales to show
                    _loading.postValue(false)
                    // An empty list posts nothing, so _data keeps its previous value and the
                    // fragment keeps its old rows.
                    if (list.isNotEmpty()) {
                        val mutableData = mutableListOf<Description>()
                        for (element in list) {
                            // Elements that getNewObject returns null for are dropped, so the
                            // posted list can be shorter than the response.
                            Description.getNewObject(element)?.let {
                                mutableData.add(it)
                            }

                        }
                        _data.postValue(mutableData.toList())
                    }

                } else {
                    _loading.postValue(false)
                    _error.postValue("Ocurrió un error al obtener la información intente más tarde")
                }
            } catch (e: Exception) {
                _loading.postValue(false)
                _error.postValue("Ocurrió un error al obtener la información intente más tarde")
            }
        }
    }
}
