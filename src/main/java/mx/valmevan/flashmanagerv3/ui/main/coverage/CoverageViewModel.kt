/*
 * Loads the municipality names of a state and checks a state and municipality pair through the
 * REST client, passing the results to the UI as LiveData. Each call sets loading to true, runs on
 * the IO dispatcher in viewModelScope, then sets loading to false and posts data, validation or a
 * Spanish error message.
 */
package mx.valmevan.flashmanagerv3.ui.main.coverage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.valmevan.flashmanagerv3.rest.FlashManagerRepository
import mx.valmevan.flashmanagerv3.tools.ResponseConverter
import retrofit2.Response

class CoverageViewModel : ViewModel() {

    private val tag = CoverageViewModel::class.java.simpleName

    private val loading = MutableLiveData<Boolean>()
    private val error = MutableLiveData<String>()
    private val data = MutableLiveData<List<String>>()
    private val validation = MutableLiveData<String>()

    fun getData(): LiveData<List<String>> = data

    fun getError(): LiveData<String> = error

    fun getLoading(): LiveData<Boolean> = loading

    fun getValidation(): LiveData<String> = validation

    fun getMunicipios(estado: String) {

        loading.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {

            try {

                val api = FlashManagerRepository.clientAPI()

                val response: Response<String> = api.getMunicipios(estado)

                // isSuccessful accepts any 2xx code, so a 204 fails this check and takes the error
                // branch.
                if (response.isSuccessful && response.code() == 200) {

                    // A null body becomes an empty string before it reaches the converter.
                    val municipios = response.body() ?: ""

                    val listOfMunicipios = ResponseConverter.getArrayOfList(municipios)

                    loading.postValue(false)

                    // An empty list posts nothing, so observers keep the previous list and see no
                    // error.
                    if (listOfMunicipios.isNotEmpty()) {
                        data.postValue(listOfMunicipios.toList())
                    }

                } else {

                    loading.postValue(false)
                    error.postValue("Error al obtener la información del servidor")

                }

            } catch (e: Exception) {
                // Network and conversion exceptions post the same message as a non-200 response,
                // so observers cannot tell the two apart.
                loading.postValue(false)
                error.postValue("Error al obtener la información del servidor")
            }

        }

    }

    fun validateMunicipio(state: String, municipality: String) {

        loading.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {

            try {

                val api = FlashManagerRepository.clientAPI()

                val response = api.getValidation(state, municipality)

                if (response.isSuccessful && response.code() == 200) {

                    loading.postValue(false)

                    val result = response.body()

                    // A null or empty body posts nothing; otherwise the text is trimmed, so "
                    // OK\n" is posted as "OK".
                    if (!result.isNullOrEmpty()) {

                        validation.postValue(result.trim())

                    }

                } else {

                    loading.postValue(false)

                    error.postValue("Error al obtener la información del servidor")

                }

            } catch (e: Exception) {

                loading.postValue(false)

                error.postValue("Error al obtener la información del servidor")

            }

        }

    }

}
