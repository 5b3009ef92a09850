/*
 * Relays each non-null loading flag to MainViewModel's shared loading stream so the main screen
 * shows purchase progress; nulls are dropped.
 */
package mx.valmevan.flashmanagerv2.ui.main.confirm

import androidx.lifecycle.Observer
import mx.valmevan.flashmanagerv2.ui.main.MainViewModel

internal class LoadingObserver: Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if (t != null) {
            MainViewModel.loading.postValue(t)
        }
    }

    companion object {
        val instance: LoadingObserver = LoadingObserver()
    }
}
