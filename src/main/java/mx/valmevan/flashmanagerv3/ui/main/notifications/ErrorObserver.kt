/*
 * Relays each non-null error string into the shared MainViewModel.error LiveData and drops nulls.
 */
package mx.valmevan.flashmanagerv3.ui.main.notifications

import androidx.lifecycle.Observer
import mx.valmevan.flashmanagerv3.ui.main.MainViewModel

internal object ErrorObserver : Observer<String> {
    override fun onChanged(error: String?) {
        if (error != null) {
            MainViewModel.error.postValue(error)
        }
    }
}
