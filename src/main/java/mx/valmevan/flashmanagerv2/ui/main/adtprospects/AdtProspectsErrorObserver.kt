/*
 * Forwards each non-null error message from the prospects screen to the shared MainViewModel.error
 * stream.
 */
package mx.valmevan.flashmanagerv2.ui.main.adtprospects

import androidx.lifecycle.Observer

import mx.valmevan.flashmanagerv2.ui.main.MainViewModel

internal object AdtProspectsErrorObserver : Observer<String> {

    override fun onChanged(error: String?) {
        error?.let {
            MainViewModel.error.postValue(it)
        }
    }
}
