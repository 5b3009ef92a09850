package mx.valmevan.flashmanagerv2.ui.main.sales

import androidx.lifecycle.Observer
import mx.valmevan.flashmanagerv2.ui.main.MainViewModel

// Forwards the fragment's error messages to the shared MainViewModel
object ErrorObserver : Observer<String> {
    override fun onChanged(error: String?) {
        // Null values are dropped, and postValue allows calls from any thread.
        error?.let { MainViewModel.error.postValue(it) }
    }
}
