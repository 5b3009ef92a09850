/*
 * A fragment that inflates whatever layout resource it is given, so one class can serve as every
 * slide. newInstance stores the layout id in the arguments bundle. onCreate copies it into
 * layoutRes before onCreateView inflates that layout.
 */
package mx.valmevan.flashmanagerv3.ui.splashscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

class Slider : Fragment() {

    /**
     * Stays 0 unless the arguments carry the layout key.
     */
    @LayoutRes
    private var layoutRes = 0

    companion object {
        const val ARG_LAYOUT_RES_ID = "layoutResId"

        fun newInstance(@LayoutRes layoutResId: Int): Slider {
            val fragment = Slider()
            val args = Bundle()
            args.putInt(ARG_LAYOUT_RES_ID, layoutResId)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey(ARG_LAYOUT_RES_ID)) {
                this@Slider.layoutRes = it.getInt(ARG_LAYOUT_RES_ID)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(this.layoutRes, container, false)
    }
}
