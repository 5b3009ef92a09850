/*
 * Loads prospects for a given tid off the main thread and exposes the outcome as three read-only
 * LiveData streams: loading, error and prospects. getProspects raises loading and calls the
 * repository. On every path it clears loading, then posts either an error message or the parsed
 * list.
 */
package mx.valmevan.flashmanagerv2.ui.main.adtprospects

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mx.valmevan.flashmanagerv2.models.AdtProspect
import mx.valmevan.flashmanagerv2.rest.FlashManagerRepository
import mx.valmevan.flashmanagerv2.tools.ResponseConverter

import retrofit2.Response

class AdtProspectsViewModel : ViewModel() {

    private val TAG = AdtProspectsViewModel::class.java.simpleName
    private val loadingData = MutableLiveData<Boolean>()
    private val errorData = MutableLiveData<String>()
    private val prospectsData = MutableLiveData<List<AdtProspect>>()

    val loading : LiveData<Boolean>
        get() = loadingData

    val error : LiveData<String>
        get() = errorData

    val prospects : LiveData<List<AdtProspect>>
        get() = prospectsData

    fun getProspects(tid : String){

        // Posted before the coroutine starts, so the loading flag is set even if the request fails
        // at once.
        loadingData.postValue(true)

        // Everything inside uses postValue because this block runs on an IO thread, not the main
        // thread.
        viewModelScope.launch (Dispatchers.IO){

            try {
                val response : Response<String> = FlashManagerRepository.clientAPI().getAdtProspects(tid)

                if (response.isSuccessful && response.code() == 200) {

                    val body = response.body() ?: ""

                    loadingData.postValue(false)

                    // The check is case-sensitive after trimming, so a body like "  ERROR: x"
                    // counts as a failure while "error" does not.
                    if(body.isEmpty() || body.trim().startsWith("ERROR", ignoreCase = false)) {
                        errorData.postValue("Servicio no disponible actualmente, intente más tarde")
                    } else {
                        // Field 2 of each line is the business name.
                        prospectsData.postValue(ResponseConverter.getArrayOfList(body).map { AdtProspect(ResponseConverter.convert(it)[2]) })
                    }

                }else{
                    loadingData.postValue(false)
                    errorData.postValue("Error al obtener la información del servidor")
                }
            }catch (exception : Exception){
                loadingData.postValue(false)
                errorData.postValue("Error al obtener la información del servidor")
            }
        }
    }
}
