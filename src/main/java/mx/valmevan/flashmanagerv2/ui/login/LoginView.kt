/*
 * Runs the login screen, which works with a view model in three steps. Each edit to either field
 * is sent to the view model for validation, and the result switches the login button on or off. A
 * click sends the trimmed credentials to log in. Observers then turn loading state, error
 * messages, login data and a version check into dialogs or into navigation to the main screen.
 */
package mx.valmevan.flashmanagerv2.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import kotlinx.android.synthetic.main.activity_login_screen.*
import mx.valmevan.flashmanagerv2.R
import mx.valmevan.flashmanagerv2.models.ValidateLoginData
import mx.valmevan.flashmanagerv2.tools.afterTextChanged
import mx.valmevan.flashmanagerv2.ui.BaseView
import mx.valmevan.flashmanagerv2.ui.Constants
import mx.valmevan.flashmanagerv2.ui.main.MainView

class LoginView : BaseView() {
    private lateinit var viewModel: LoginViewModel

    private fun setLoginEnabled(enable: Boolean) {
        btnLogin.isEnabled = enable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_screen)
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        txtUser.afterTextChanged {validateForm()}
        txtPwd.afterTextChanged {validateForm()}
        // Starts disabled, and only a validation result with no user or password error enables it.
        btnLogin.isEnabled = false
        btnLogin.setOnClickListener {
            val user = txtUser.text.toString().trim()
            val pwd = txtPwd.text.toString().trim()
            viewModel.login(user, pwd, this)
        }
        // Index 0 is read as the user and index 1 as the password, so the list needs at least two
        // entries. Calling setText fires afterTextChanged, so validation runs before the observers
        // are attached. LiveData keeps the latest value and delivers it when observeViewModel
        // subscribes.
        val listOfCredentials = viewModel.recoverCredentials()
        if (listOfCredentials[0].isNotEmpty()) {
            txtUser.setText(listOfCredentials[0])
        }
        if (listOfCredentials[1].isNotEmpty()) {
            txtPwd.setText(listOfCredentials[1])
        }
        observeViewModel()
        viewModel.validateVersion()
    }

    private fun observeViewModel() {
        viewModel.validateLogin.observe(this, Observer{
            if(it !=null ) {
                // The user error is checked first, so only one field error shows at a time. For
                // example, if both errors are non-empty, only txtUser gets an error and the button
                // is disabled.
                if (it.errorUser.isNotEmpty()) {
                    txtUser.error = it.errorUser
                    setLoginEnabled(false)
                } else if (it.errorPass.isNotEmpty()) {
                    txtPwd.error = it.errorPass
                    setLoginEnabled(false)
                } else if(it.errorPass.isEmpty() && it.errorUser.isEmpty()) {
                    setLoginEnabled(true)
                } else if (it.errorPass.isEmpty()) {
                    txtPwd.error = null
                } else if (it.errorUser.isEmpty()) {
                    txtUser.error = null
                }
            }
        })
        viewModel.loading.observe(this, Observer{
            if (it != null) { super.showLoading(it) }
        })
        viewModel.error.observe(this, Observer{error ->
             if(error != null) {
                 // Messages are matched by substring in this order, so a message containing both
                 // "Network" and "Login" shows the network dialog.
                 if (error.contains("Network")) {
                     val title = getString(R.string.error_network_1)
                     val detail = getString(R.string.error_network_2)
                     super.showError(title, detail)
                 } else if (error.contains("Login")) {
                     val title = getString(R.string.error_login_1)
                     val detail = getString(R.string.error_login_2)
                     super.showError(title, detail)
                 } else {
                     val title = getString(R.string.error_gen)
                     super.showError(title, error)
                 }
            }
        })
        // The data is stored in Constants before the activity starts, so the next screen can read
        // it there as well as from the extras.
        viewModel.data.observe(this, Observer {
            it?.let{
                val intent = Intent( this, MainView::class.java)
                intent.putExtra("tid", it.tid)
                intent.putExtra("msisdn", it.dn)
                intent.putExtra("nombreBL", it.name)
                intent.putExtra("webalias", it.webAlias)
                intent.putExtra("emailBL", it.email)
                intent.putExtra("fotografia", it.photo)
                Constants.myFlashData = it
                startActivity(intent)
            }
        })
        // Only a true value shows the version dialog, while null or false is ignored.
        viewModel.isNewVersion().observe(this, Observer {
            if(it != null && it) {
                val title = getString(R.string.error_version)
                val detail = getString(R.string.error_version_2)
                super.showErrorVersion(title, detail)
            }
        })
    }
    private fun validateForm() {
        val user = txtUser.text.toString()
        val pwd = txtPwd.text.toString()
        // Sends the untrimmed field text whenever either field changes, and the result comes back
        // through validateLogin.
        viewModel.validateData(
            ValidateLoginData(user, pwd, "", ""),this
            )
    }
}
