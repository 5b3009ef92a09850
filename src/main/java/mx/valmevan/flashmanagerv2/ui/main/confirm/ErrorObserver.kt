/*
 * Forwards each non-null error message from the confirm screen into MainViewModel's shared error
 * stream; nulls are dropped.
 */
package mx.valmevan.flashmanagerv2.ui.main.confirm

import androidx.lifecycle.Observer
import mx.valmevan.flashmanagerv2.ui.main.MainViewModel

internal class ErrorObserver : Observer<String> {
    override fun onChanged(t: String?) {
        if (t != null) {
            MainViewModel.error.postValue(t)
        }
    }

    companion object {
        val instance: ErrorObserver = ErrorObserver()
    }
}
