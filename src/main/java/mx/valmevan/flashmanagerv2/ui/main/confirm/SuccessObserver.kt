/*
 * Relays each non-null purchase outcome to MainViewModel's successPurchase stream; true arrives
 * only after both purchase and activation succeed.
 */
package mx.valmevan.flashmanagerv2.ui.main.confirm

import androidx.lifecycle.Observer
import mx.valmevan.flashmanagerv2.ui.main.MainViewModel

internal class SuccessObserver: Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if (t != null) {
            MainViewModel.successPurchase.postValue(t)
        }
    }

    companion object {
        val instance: SuccessObserver = SuccessObserver()
    }
}
