/*
 * Forwards each non-null error message from this screen to the shared MainViewModel.error
 * LiveData.
 */
package mx.valmevan.flashmanagerv3.ui.main.customers

import androidx.lifecycle.Observer
import mx.valmevan.flashmanagerv3.ui.main.MainViewModel

internal object ErrorObserver: Observer<String> {
   override fun onChanged(t: String?) {
        if (t!= null) {
            MainViewModel.error.postValue(t)
        }
    }
}
