/*
 * Gives the app's activities one reusable loading dialog and two error dialogs with only an OK
 * button, built from view bindings. Subclasses call showLoading(true) before work and
 * showLoading(false) after it.
 */
package mx.valmevan.flashmanagerv2.ui

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import mx.valmevan.flashmanagerv2.databinding.ErrorLoginBinding
import mx.valmevan.flashmanagerv2.databinding.ErrorLoginConnectionBinding
import mx.valmevan.flashmanagerv2.databinding.LoadingBinding

/**
 * Base of the app's activities: a loading dialog and the error dialogs they share.
 */
open class BaseView : AppCompatActivity() {

    /**
     * Created on the first showLoading(true) and reused after that, so repeated calls show the
     * same dialog instead of stacking new ones.
     */
    private var loadingDialog: AlertDialog? = null

    /**
     * true shows the loading layout as a dialog that cannot be cancelled; false dismisses it.
     */
    fun showLoading(show: Boolean) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = AlertDialog.Builder(this)
                    .setView(LoadingBinding.inflate(layoutInflater).root)
                    .setCancelable(false)
                    .create()
            }
            loadingDialog?.show()
        } else {
            // If no dialog has been created yet, this does nothing.
            loadingDialog?.dismiss()
        }
    }

    fun showError(title: String, message: String) {
        val binding = ErrorLoginBinding.inflate(layoutInflater)
        binding.errLine1.text = title
        binding.errLine2.text = message
        AlertDialog.Builder(this)
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun showErrorVersion(title: String, message: String) {
        val binding = ErrorLoginConnectionBinding.inflate(layoutInflater)
        // The version dialog's layout has one text line, so the title and message are joined with
        // a newline.
        binding.errLine1.text = "$title\n$message"
        AlertDialog.Builder(this)
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
