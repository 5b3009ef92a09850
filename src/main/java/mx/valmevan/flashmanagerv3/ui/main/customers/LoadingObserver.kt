/*
 * Forwards each non-null loading flag from this screen to the shared MainViewModel.loading
 * LiveData.
 */
package mx.valmevan.flashmanagerv3.ui.main.customers

import androidx.lifecycle.Observer
import mx.valmevan.flashmanagerv3.ui.main.MainViewModel

internal object LoadingObserver : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if (t != null) {
            MainViewModel.loading.postValue(t)
        }
    }
}
