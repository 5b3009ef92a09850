/*
 * Drives a login screen: it checks typed credentials locally, authenticates them either through an
 * Auth0 password grant or a REST login endpoint, then stores the user id and loads the user's
 * profile. Both login paths end in saveCredentials on success, which writes preferences and starts
 * an IO coroutine that posts to data or error. Every result reaches observers through LiveData set
 * with postValue, so the callbacks and IO coroutines can post from any thread. loading is set true
 * when a request starts and false when its response or exception arrives.
 */
package mx.valmevan.flashmanagerv3.ui.login

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.BaseCallback
import com.auth0.android.result.Credentials
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.valmevan.flashmanagerv3.FlashManagerApp
import mx.valmevan.flashmanagerv3.R
import mx.valmevan.flashmanagerv3.models.LoginRequest
import mx.valmevan.flashmanagerv3.models.LoginResponse
import mx.valmevan.flashmanagerv3.models.MyFlashData
import mx.valmevan.flashmanagerv3.models.ValidateLoginData
import mx.valmevan.flashmanagerv3.rest.FlashManagerRepository
import mx.valmevan.flashmanagerv3.ui.Constants

// Shared preference keys for the stored credentials
const val USER = "tid"
const val PASS = "pwd"

class LoginViewModel: ViewModel() {
    private val TAG = LoginViewModel::class.java.simpleName
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading
    private val _validateLogin = MutableLiveData<ValidateLoginData>()
    val validateLogin: LiveData<ValidateLoginData> get() = _validateLogin
    private val _error = MutableLiveData<String>()
    val error: LiveData<String> get() = _error
    private val _data =  MutableLiveData<MyFlashData>()
    val data: LiveData<MyFlashData> get() = _data
    /**
     * Public and mutable; validateVersion is the only writer here.
     */
    val isNewVersion = MutableLiveData<Boolean>()
    /**
     * Builds a fresh Auth0 client from the context's resources on every call, so it holds no
     * client state between attempts.
     */
    fun login(user: String, pass: String, context: Context) {
        Log.d(TAG, "TO LOGIN IS -> $user")
        _loading.postValue(true)
        val account = Auth0(context)
        account.isOIDCConformant = true
        account.isLoggingEnabled = false
        val authentication = AuthenticationAPIClient(account)

        val url = String.format("https://%s/userinfo", context.getString(R.string.com_auth0_domain))
        Log.d(TAG, "Will authenticate on $url")
        authentication
                .login(user, pass, "salesforce-community")
                .setAudience(url)
                .setGrantType("password")
                .start(object : BaseCallback<Credentials, AuthenticationException> {

                    override fun onSuccess(credentials: Credentials?) {
                        // The returned credentials are not kept. Only the user name is stored
                        // before the profile is fetched.
                        saveCredentials(user, pass)
                    }

                    // Every authentication failure maps to the same message, whatever the
                    // exception holds.
                    override fun onFailure(error: AuthenticationException ) {
                        _loading.postValue(false)
                        _error.postValue(context.getString(R.string.login_err5))
                    }
                })
    }

    /**
     * Returns the user, then the password. Once saveCredentials has run, the second entry is empty
     * because PASS has been removed.
     */
    fun recoverCredentials(): List<String> {
        val userCredentials = ArrayList<String>()
        val sharedPreferences = FlashManagerApp.instance.sharedPreferences
        // A missing key gives an empty string, never null.
        userCredentials.add(sharedPreferences.getString(USER, "") ?: "")
        userCredentials.add(sharedPreferences.getString(PASS, "") ?: "")
        return userCredentials.toList()
    }

    fun saveCredentials(user: String, pass: String){
        _loading.postValue(true)
        val sharedPreferencesEditor = FlashManagerApp.instance.sharedPreferencesEditor

        sharedPreferencesEditor.putString(USER, user)
        // The password is not kept; one stored by an earlier version is removed.
        sharedPreferencesEditor.remove(PASS)
        sharedPreferencesEditor.apply()

        // Runs in viewModelScope, so the fetch is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try{
                val response = FlashManagerRepository.clientAPI().getMyFlash2(user)
                _loading.postValue(false)
                // Requires exactly 200. Any other response, including other 2xx codes, goes to the
                // error branch.
                if(response.isSuccessful && response.code() == 200){
                    // For user "abc123" and body " a|b ", the parser receives "abc123|a|b".
                    val res = "${user}|${response.body()?.trim()}"
                    Log.d(TAG, "Concat -> $res")
                    // If parsing yields null, the !! throws, and the catch below posts the error
                    // message.
                    val myFlashData = MyFlashData.getNewObject(res)!!
                    _data.postValue( MyFlashData(myFlashData.tid, myFlashData.dn, myFlashData.webAlias, myFlashData.name, myFlashData.email, myFlashData.photo))
                }else{
                    // loading was already cleared before the status check.
                    _error.postValue("Error al obtener la información del servidor")
                }
            }catch (e: Exception){
                _loading.postValue(false)
                _error.postValue("Error al obtener la información del servidor")
            }
        }
    }

    /**
     * Mutates and reposts the same object. An empty value and one shorter than six characters get
     * different messages. Fields that pass are left with their existing error text, so it is not
     * cleared. For example, username "abc" sets login_err2.
     */
    fun validateData(validateLoginData: ValidateLoginData, context: Context) {
        if (validateLoginData.username.isEmpty())
            validateLoginData.errorUser = context.getString(R.string.login_err1)
        else if (validateLoginData.username.length < 6)
            validateLoginData.errorUser = context.getString(R.string.login_err2)
        if (validateLoginData.password.isEmpty())
            validateLoginData.errorPass = context.getString(R.string.login_err3)
        else if (validateLoginData.password.length < 6)
            validateLoginData.errorPass = context.getString(R.string.login_err4)
        _validateLogin.postValue(validateLoginData)
    }

    // Flags a newer version when the remote config version differs from this build's
    fun validateVersion(){
        // Any difference from the hard-coded build version sets true, whether the remote value is
        // older or newer.
        isNewVersion.postValue(Constants.getVersionFromRC() != "4.0.1")
    }

    /**
     * Alternative login path that calls the REST credentials service instead of Auth0.
     */
    fun login(request: LoginRequest, context: Context) {
        _loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try{
                val response = FlashManagerRepository.clientAPILogin().login(request)
                _loading.postValue(false)
                if(response.isSuccessful && response.code() == 200){
                    // A null body is replaced with a locally built response, so it is checked like
                    // a server reply.
                    val res = response.body() ?: LoginResponse(false, "Local", 401)
                    if (res.success)
                        // Called from the IO coroutine; saveCredentials sets loading true again
                        // and launches its own coroutine.
                        saveCredentials(request.user, request.pass)
                    else if (res.message?.isNotEmpty() == true)
                        _error.postValue(context.getString(R.string.login_err5))
                    else
                        _error.postValue(context.getString(R.string.login_err5))
                }else{
                    _error.postValue(context.getString(R.string.login_err5))
                }
            }catch (e: Exception){
                // Covers network and conversion exceptions thrown by the call.
                _loading.postValue(false)
                _error.postValue("Error al conectar con el sevidor de Credenciales")
            }
        }
    }
}
