/*
 * Forwards each non-null loading flag from the prospects screen to the shared
 * MainViewModel.loading stream.
 */
package mx.valmevan.flashmanagerv2.ui.main.adtprospects

import androidx.lifecycle.Observer

import mx.valmevan.flashmanagerv2.ui.main.MainViewModel

internal object AdtProspectsLoadingObserver : Observer<Boolean> {

    override fun onChanged(loading: Boolean?) {
        loading?.let {
            MainViewModel.loading.postValue(it)
        }
    }
}
