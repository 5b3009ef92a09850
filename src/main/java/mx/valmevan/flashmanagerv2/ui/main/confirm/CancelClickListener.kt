/*
 * Returns to the main screen when clicked by posting MAIN to MainViewModel's shared fragment
 * switch; one stateless instance is shared through the companion.
 */
package mx.valmevan.flashmanagerv2.ui.main.confirm

import android.view.View
import mx.valmevan.flashmanagerv2.ui.main.MainView
import mx.valmevan.flashmanagerv2.ui.main.MainViewModel

internal class CancelClickListener: View.OnClickListener {
    override fun onClick(v: View?) {
        MainViewModel.changeFragment.postValue(MainView.FragmentShow.MAIN)
    }

    companion object {
        val instance: CancelClickListener = CancelClickListener()
    }
}
