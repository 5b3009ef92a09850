package mx.valmevan.flashmanagerv2.ui.main.sales

import androidx.lifecycle.Observer
import mx.valmevan.flashmanagerv2.ui.main.MainViewModel

// Forwards the fragment's loading state to the shared MainViewModel
object LoadingObserver : Observer<Boolean> {
    override fun onChanged(loading: Boolean?) {
        // Null values are dropped, and postValue allows calls from any thread.
        loading?.let { MainViewModel.loading.postValue(it) }
    }
}
