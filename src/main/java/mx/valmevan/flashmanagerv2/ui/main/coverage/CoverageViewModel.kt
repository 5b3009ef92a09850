/*
 * Fetches a state's municipalities and validates a state–municipality pair through the remote API,
 * publishing results to observers via LiveData. Each request sets loading to true, then runs on an
 * IO coroutine tied to the view model's lifetime. Loading is set back to false before any data,
 * validation or error is posted. Both requests share the loading and error streams, and both
 * report failure with the same message.
 */
package mx.valmevan.flashmanagerv2.ui.main.coverage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.valmevan.flashmanagerv2.rest.FlashManagerRepository
import mx.valmevan.flashmanagerv2.tools.ResponseConverter
import retrofit2.Response

class CoverageViewModel : ViewModel()
{
    private val tag: String = this::class.java.simpleName

    private val mLoading: MutableLiveData<Boolean?> = MutableLiveData()
    val error: LiveData<String?> get() = mError
    private val mError: MutableLiveData<String?> = MutableLiveData()

    private val mData: MutableLiveData<List<String>> = MutableLiveData()
    val data: LiveData<List<String>> get() = mData

    val loading: LiveData<Boolean?> get() = mLoading


    fun getMunicipios(estado: String)
    {
        mLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response: Response<String> =  FlashManagerRepository.clientAPI().getMunicipios(estado)
                // isSuccessful accepts any 2xx code, but the extra check narrows success to
                // exactly 200, so a 204 reply takes the error branch.
                if (response.isSuccessful && response.code() == 200)
                {
                    // A null body becomes an empty string, so the converter always receives
                    // non-null text.
                    val result = response.body() ?: ""
                    val municipios: Array<String> = ResponseConverter.getArrayOfList(result)
                    mLoading.postValue(false)
                    // An empty list posts nothing, so observers keep any earlier list and receive
                    // no error.
                    if (municipios.isNotEmpty())
                    {
                        mData.postValue(municipios.toList())
                    }
                }
                else
                {
                    mLoading.postValue(false)
                    mError.postValue("Error al obtener la información del servidor")
                }
            }
            catch (e: Exception)
            {
                // Network failures and converter exceptions end loading and post the same message
                // as a non-200 reply.
                mLoading.postValue(false)
                mError.postValue("Error al obtener la información del servidor")
            }
        }
    }


    private val mValidation: MutableLiveData<String?> = MutableLiveData()
    val validation: LiveData<String?> get() = mValidation

    fun validateMunicipio(state: String, municipality: String)
    {
        mLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO)
        {
            try
            {
                val response: Response<String> = FlashManagerRepository.clientAPI().getValidation(state, municipality)

                if (response.isSuccessful && response.code() == 200)
                {
                    mLoading.postValue(false)
                    val result = response.body()
                    // A null or empty body leaves validation unchanged, and any value that is
                    // posted has surrounding whitespace removed.
                    if (!result.isNullOrEmpty())
                    {
                        mValidation.postValue(result.trim())
                    }
                }
                else
                {
                    mLoading.postValue(false)
                    mError.postValue("Error al obtener la información del servidor")
                }
            }
            catch (e: Exception)
            {
                mLoading.postValue(false)
                mError.postValue("Error al obtener la información del servidor")
            }
        }
    }

}
