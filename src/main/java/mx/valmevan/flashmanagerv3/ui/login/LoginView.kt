/*
 * Runs the login screen. Typing in either field sends both values to LoginViewModel for
 * validation, and the result turns field errors and the login button on or off. Pressing the
 * button sends a LoginRequest. LiveData observers then show a loading indicator, error dialogs and
 * a version warning, or open MainView with the user's data. Saved credentials are filled into the
 * fields during onCreate.
 */
package mx.valmevan.flashmanagerv3.ui.login

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider

import mx.valmevan.flashmanagerv3.R
import mx.valmevan.flashmanagerv3.models.LoginRequest
import mx.valmevan.flashmanagerv3.models.ValidateLoginData
import mx.valmevan.flashmanagerv3.tools.afterTextChanged
import mx.valmevan.flashmanagerv2.ui.BaseView
import mx.valmevan.flashmanagerv3.ui.Constants
import mx.valmevan.flashmanagerv3.ui.main.MainView

class LoginView : BaseView() {

    private lateinit var viewModel: LoginViewModel

    /**
     * The button is looked up again on each call rather than kept in a field.
     */
    private fun setLoginButtonEnabled(enable: Boolean){
        val btnLogin = findViewById<AppCompatButton>(R.id.btnLogin)
        btnLogin.isEnabled = enable
    }

    private fun observeViewModel(){

        viewModel.validateLogin.observe(this, {it ->

            if(it!=null){

                // Only the first matching branch runs. While a user error exists, the password
                // error is not shown. The button is enabled only when both error strings are
                // empty.
                if(it.errorUser.isNotEmpty()){
                    val txtUser = findViewById<AppCompatEditText>(R.id.txtUser)
                    txtUser.error = it.errorUser
                    setLoginButtonEnabled(false)
                }else if(it.errorPass.isNotEmpty()){
                    val txtPwd = findViewById<AppCompatEditText>(R.id.txtPwd)
                    txtPwd.error = it.errorPass
                    setLoginButtonEnabled(false)
                }else if(it.errorPass.isEmpty() && it.errorUser.isEmpty()){
                    setLoginButtonEnabled(true)
                }else if(it.errorPass.isEmpty()){
                    val txtPwd = findViewById<AppCompatEditText>(R.id.txtPwd)
                    txtPwd.error = null
                }else if(it.errorUser.isEmpty()){
                    val txtUser = findViewById<AppCompatEditText>(R.id.txtUser)
                    txtUser.error = null
                }

            }
        })

        viewModel.loading.observe(this, {

            if(it!=null){
                showLoading(it)
            }

        })

        viewModel.error.observe(this, {

            if(it!=null){

                val errorTitle: String
                val errorMessage: String

                // The error text is classified by substring. "Network" is checked before "Login",
                // so a message containing both gets the network texts. Any other message is shown
                // as-is under a generic title.
                if (it.contains("Network")){
                    errorTitle = getString(R.string.error_network_1)
                    errorMessage = getString(R.string.error_network_2)
                    showError(errorTitle, errorMessage)
                }
                else if(it.contains("Login")){
                    errorTitle = getString(R.string.error_login_1)
                    errorMessage = getString(R.string.error_login_2)
                    showError(errorTitle, errorMessage)
                }else {
                    errorTitle = getString(R.string.error_gen)
                    errorMessage = it
                    showError(errorTitle, errorMessage)
                }

            }

        })

        // After a successful login, the fields are passed as intent extras and the whole object is
        // also kept in the shared Constants holder.
        viewModel.data.observe(this, {

            if(it!=null){

                val intent = Intent(this, MainView::class.java)

                intent.putExtra("tid", it.tid)
                intent.putExtra("msisdn", it.dn)
                intent.putExtra("nombreBL", it.name)
                intent.putExtra("webalias", it.webAlias)
                intent.putExtra("emailBL", it.email)
                intent.putExtra("fotografia", it.photo)

                // Assigned before startActivity, so the shared value is already set when MainView
                // is launched.
                Constants.myFlashData = it

                startActivity(intent)
            }

        })

        viewModel.isNewVersion.observe(this, {

            // Only an explicit true shows the version dialog. False and null are ignored.
            if(it!=null && it){
                val errorTitle = getString(R.string.error_version)
                val errorMessage = getString(R.string.error_version_2)
                showErrorVersion(errorTitle, errorMessage)
            }

        })

    }

    /**
     * The raw, untrimmed text is validated. The two empty strings fill the error slots, and the
     * outcome arrives through the validateLogin observer.
     */
    private fun validateFields(){

        val txtUser = findViewById<AppCompatEditText>(R.id.txtUser)
        val user = txtUser.text.toString()

        val txtPwd = findViewById<AppCompatEditText>(R.id.txtPwd)
        val pwd = txtPwd.text.toString()

        val fields = ValidateLoginData(
            user,
            pwd,
            "",
            ""
        )
        viewModel.validateData(fields, this)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login_screen)

        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        val txtUser = findViewById<AppCompatEditText>(R.id.txtUser)
        // Every text change, including setText below, triggers validation of both fields.
        txtUser.afterTextChanged { validateFields() }

        val txtPwd = findViewById<AppCompatEditText>(R.id.txtPwd)
        txtPwd.afterTextChanged { validateFields() }

        val btnLogin = findViewById<AppCompatButton>(R.id.btnLogin)
        // Starts disabled. Only the validateLogin observer enables it, once both errors are empty.
        btnLogin.isEnabled = false
        btnLogin.setOnClickListener {

            // Trimmed here, unlike in validateFields, so leading or trailing spaces pass
            // validation but are not sent.
            val user = findViewById<AppCompatEditText>(R.id.txtUser)
                .text
                .toString()
                .trim()

            val pwd = findViewById<AppCompatEditText>(R.id.txtPwd)
                .text
                .toString()
                .trim()

            // The first argument is fixed. Only the user and password come from the fields.
            val loginRequest = LoginRequest(
                "MX", user, pwd
            )

            viewModel.login(loginRequest, this)

        }

        // Index 0 holds the user and index 1 the password. Filling them fires validateFields
        // before the observers exist, but LiveData hands the latest value to observers when they
        // are registered.
        val credentials = viewModel.recoverCredentials()

        if(credentials[0].isNotEmpty()){
            txtUser.setText(credentials[0])
        }

        if(credentials[1].isNotEmpty()){
            txtPwd.setText(credentials[1])
        }

        observeViewModel()

        // Called after the observers are registered, so the isNewVersion observer receives the
        // result.
        viewModel.validateVersion()

    }

}
