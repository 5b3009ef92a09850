/*
 * Receives nullable error messages but takes no action on them, because onChanged has an empty
 * body.
 */
package mx.valmevan.flashmanagerv2.ui.main.products

import androidx.lifecycle.Observer

internal object ErrorObserver: Observer<String?> {
    override fun onChanged(error: String?) {

    }
}
