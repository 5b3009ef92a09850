/*
 * Copies each non-null loading flag it observes into the shared MainViewModel.loading value, using
 * postValue so the update can come from any thread.
 */
package mx.valmevan.flashmanagerv2.ui.main.products

import androidx.lifecycle.Observer
import mx.valmevan.flashmanagerv2.ui.main.MainViewModel

internal object LoadingObserver: Observer<Boolean> {
    override fun onChanged(loading: Boolean?) {
        if (loading != null){
            MainViewModel.loading.postValue(loading)
        }
    }
}
