/*
 * Requests ADT prospects for a tid off the main thread and reports the outcome only through two
 * LiveData values, loading and error, which are exposed read-only. getProspects posts loading
 * true, then calls the repository on Dispatchers.IO inside viewModelScope, so the work is
 * cancelled when the view model is cleared. Every path posts loading false, and each failure path
 * also posts an error message.
 */
package mx.valmevan.flashmanagerv3.ui.main.adtprospects

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.valmevan.flashmanagerv3.rest.FlashManagerRepository

class AdtProspectsViewModel : ViewModel() {
    private val TAG = AdtProspectsViewModel::class.java.simpleName

    private val loading = MutableLiveData<Boolean>()
    private val error = MutableLiveData<String>()

    fun getError() : LiveData<String> { return error }

    fun getLoading() : LiveData<Boolean> { return loading }

    fun getProspects(tid: String) {

        // postValue is used throughout because the later updates run on an IO thread, where
        // setValue is not allowed.
        loading.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {

            try {

                val response = FlashManagerRepository.clientAPI().getAdtProspects(tid)

                // Both checks must pass, so a 2xx code other than 200, such as 204, goes to the
                // error branch.
                if (response.isSuccessful && response.code() == 200) {

                    // A null body becomes an empty string, which the check below treats as
                    // invalid. A body such as "  ERROR x" is also invalid once trimmed.
                    val body = response.body() ?: ""

                    var validInfo = false

                    // A blank body or one starting with "ERROR" means the service failed
                    if(body.isNotEmpty() && !body.trim().startsWith("ERROR")) { validInfo = true }

                    loading.postValue(false)

                    if(validInfo == false) {
                        error.postValue("Servicio no disponible actualmente, intente más tarde")
                    }

                } else {
                    loading.postValue(false)
                    error.postValue("Error al obtener la información del servidor")
                }

            } catch (ex: Exception) {
                loading.postValue(false)
                error.postValue("Error al obtener la información del servidor")
            }

        }

    }

}
