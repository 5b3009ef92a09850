/*
 * Provides a fragment that inflates whichever layout resource it was created with, so one class
 * can serve as any intro slide. newInstance stores the id in the arguments bundle, onCreate copies
 * it into layoutResId, and onCreateView inflates it.
 */
package mx.valmevan.flashmanagerv2.ui.splashscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

class Slider : Fragment() {

    @LayoutRes
    private var layoutResId = 0

    companion object {
        const val ARG_LAYOUT_RES_ID = "layoutResId"

        /**
         * Because the id travels in the arguments and not in a constructor, the framework can
         * restore it when it recreates the fragment.
         */
        fun newInstance(@LayoutRes layoutResId: Int): Slider {

            val args = Bundle()

            args.putInt(ARG_LAYOUT_RES_ID, layoutResId)
            val slider = Slider()
            slider.arguments = args

            return slider
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If there are no arguments or no key, layoutResId stays 0 when it reaches inflate.
        arguments?.let {
            if (it.containsKey(ARG_LAYOUT_RES_ID))
                layoutResId = it.getInt(ARG_LAYOUT_RES_ID)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutResId, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
