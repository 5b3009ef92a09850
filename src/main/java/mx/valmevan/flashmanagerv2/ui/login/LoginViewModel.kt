/*
 * Drives the login screen: it checks the typed credentials, signs in through either an Auth0
 * password grant or a REST login endpoint, and on success stores the user id and fetches the
 * user's profile. Results reach the UI only through LiveData: loading brackets each network call,
 * error carries a message, data carries the profile, and validateLogin returns the checked form.
 * Both login paths end in saveCredentials, which writes preferences and then starts the profile
 * request on the IO dispatcher. Updates use postValue, so the Auth0 callback and IO coroutines can
 * call them from their own threads.
 */
package mx.valmevan.flashmanagerv2.ui.login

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
import mx.valmevan.flashmanagerv2.FlashManagerApp
import mx.valmevan.flashmanagerv2.R
import mx.valmevan.flashmanagerv2.models.LoginRequest
import mx.valmevan.flashmanagerv2.models.LoginResponse
import mx.valmevan.flashmanagerv2.models.MyFlashData
import mx.valmevan.flashmanagerv2.models.ValidateLoginData
import mx.valmevan.flashmanagerv2.rest.FlashManagerRepository
import mx.valmevan.flashmanagerv2.ui.Constants

/**
 * Preference keys used by recoverCredentials and saveCredentials; this class reads and removes
 * PASS but never writes it.
 */
const val USER = "tid"
const val PASS = "pwd"

class LoginViewModel : ViewModel() {
    private val tag = LoginViewModel::class.java.simpleName
    private val loadingData = MutableLiveData<Boolean>()
    private val validateLoginData = MutableLiveData<ValidateLoginData>()
    private val errorMessage = MutableLiveData<String>()
    private val flashData = MutableLiveData<MyFlashData>()
    private val newVersionData = MutableLiveData<Boolean>()

    val loading: LiveData<Boolean>
        get() = loadingData

    val validateLogin: LiveData<ValidateLoginData>
        get() = validateLoginData

    val error: LiveData<String>
        get() = errorMessage

    val data: LiveData<MyFlashData>
        get() = flashData

    /**
     * Returns the mutable holder itself, not a read-only LiveData view; validateVersion fills it.
     */
    fun isNewVersion() = newVersionData

    fun login(user: String, pass: String, context: Context) {
        Log.d(tag, "TO LOGIN IS -> $user")
        loadingData.postValue(true)
        val account = Auth0(context)
        account.isOIDCConformant = true
        account.isLoggingEnabled = false
        val client = AuthenticationAPIClient(account)
        val audience = String.format("https://%s/userinfo", context.getString(R.string.com_auth0_domain))
        Log.d(tag, "Will authenticate on $audience")

        // On failure, loading is cleared and the generic login_err5 text is shown. On success, the
        // Credentials payload is ignored and saveCredentials continues the flow, keeping loading
        // true until the profile request ends.
        client.login(user, pass, "salesforce-community")
                .setAudience(audience)
                .setGrantType("password")
                .start(object : BaseCallback<Credentials, AuthenticationException> {
                    override fun onFailure(error: AuthenticationException) {
                        loadingData.postValue(false)
                        errorMessage.postValue(context.getString(R.string.login_err5))
                    }

                    override fun onSuccess(payload: Credentials?) {
                        saveCredentials(user, pass)
                    }
                })
    }

    /**
     * Returns the user then the password, with an empty string for a missing key; because
     * saveCredentials removes PASS, the second entry is empty after any save.
     */
    fun recoverCredentials(): List<String> {
        val userCredentials = mutableListOf<String>()
        val sharedPreferences = FlashManagerApp.instance.sharedPreferences
        userCredentials.add(sharedPreferences.getString(USER, "") ?: "")
        userCredentials.add(sharedPreferences.getString(PASS, "") ?: "")
        return userCredentials.toList()
    }

    fun saveCredentials(user: String, pass: String) {
        loadingData.postValue(true)
        val sharedPreferencesEditor = FlashManagerApp.instance.sharedPreferencesEditor
        sharedPreferencesEditor.putString(USER, user)
        // The password is not kept; one stored by an earlier version is removed.
        sharedPreferencesEditor.remove(PASS)
        sharedPreferencesEditor.apply()
        // The profile request starts only after the preference edits are applied.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = FlashManagerRepository.clientAPI().getMyFlash2(user)
                loadingData.postValue(false)
                // Both checks must pass, so a 201 or 204 still goes to the error branch.
                if (response.isSuccessful && response.code() == 200) {
                    // Joins the user id and the trimmed body with a pipe before parsing; a null
                    // body turns into the text "user|null".
                    val wsResponse = "$user|${response.body()?.trim()}"
                    Log.d(tag, "Concat -> $wsResponse")
                    // If getNewObject returns null, obj!! throws, and the catch below reports it
                    // as a server error.
                    val obj = MyFlashData.getNewObject(wsResponse)
                    val myFlashData = MyFlashData(
                            obj!!.tid,
                            obj.dn,
                            obj.webAlias,
                            obj.name,
                            obj.email,
                            obj.photo
                    )
                    flashData.postValue(myFlashData)
                } else {
                    errorMessage.postValue("Error al obtener la información del servidor")
                }
            } catch (e: Exception) {
                loadingData.postValue(false)
                errorMessage.postValue("Error al obtener la información del servidor")
            }
        }
    }

    /**
     * Mutates the given object and posts that same instance. The length rule applies only to
     * non-empty input, so "abc" gets login_err2 and "" gets login_err1.
     */
    fun validateData(validateLoginData: ValidateLoginData, context: Context) {
        if (validateLoginData.username.isEmpty()) {
            validateLoginData.errorUser = context.getString(R.string.login_err1)
        } else if (validateLoginData.username.length < 6) {
            validateLoginData.errorUser = context.getString(R.string.login_err2)
        }
        if (validateLoginData.password.isEmpty()) {
            validateLoginData.errorPass = context.getString(R.string.login_err3)
        } else if (validateLoginData.password.length < 6) {
            validateLoginData.errorPass = context.getString(R.string.login_err4)
        }
        this.validateLoginData.postValue(validateLoginData)
    }

    fun validateVersion() {
        // Any remote-config value other than "4.0.0" is reported as a new version.
        newVersionData.postValue(Constants.getVersionFromRC() != "4.0.0")
    }

    /**
     * Login through the REST endpoint. Loading is cleared as soon as a response arrives, and
     * saveCredentials sets it again for the profile fetch.
     */
    fun login(data: LoginRequest, context: Context) {
        loadingData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = FlashManagerRepository.clientAPILogin().login(data)
                loadingData.postValue(false)
                if (response.isSuccessful && response.code() == 200) {
                    // A null body is replaced by a failing response, so it lands in the error
                    // branches.
                    val resp: LoginResponse = response.body() ?: LoginResponse(false, "Local", 401)
                    if (resp.success) {
                        saveCredentials(data.user, data.pass)
                    } else if (resp.message != null && resp.message.isNotEmpty()) {
                        errorMessage.postValue(context.getString(R.string.login_err5))
                    } else {
                        errorMessage.postValue(context.getString(R.string.login_err5))
                    }
                } else {
                    errorMessage.postValue(context.getString(R.string.login_err5))
                }
            } catch (e: Exception) {
                loadingData.postValue(false)
                errorMessage.postValue("Error al conectar con el sevidor de Credenciales")
            }
        }
    }
}
