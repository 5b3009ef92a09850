/*
 * Relays each non-null loading flag into the shared MainViewModel.loading LiveData and drops
 * nulls.
 */
package mx.valmevan.flashmanagerv3.ui.main.notifications

import androidx.lifecycle.Observer
import mx.valmevan.flashmanagerv3.ui.main.MainViewModel

internal object LoadingObserver : Observer<Boolean> {
    override fun onChanged(loading: Boolean?) {
        if (loading != null) {
            MainViewModel.loading.postValue(loading)
        }
    }
}
