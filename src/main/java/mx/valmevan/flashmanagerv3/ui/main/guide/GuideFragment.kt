/*
 * Inflates the fragment_guide layout as this fragment's view and obtains a GuideViewModel scoped
 * to the fragment once the activity exists; the view model holds no state and nothing is bound to
 * it.
 */
package mx.valmevan.flashmanagerv3.ui.main.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import mx.valmevan.flashmanagerv3.R

class GuideFragment : Fragment() {
    private lateinit var guideView: View
    private lateinit var viewModel: GuideViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Keyed to this fragment's ViewModelStore, so the same instance is returned across
        // configuration changes.
        viewModel = ViewModelProvider(this).get(GuideViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        guideView = inflater.inflate(R.layout.fragment_guide, container, false)
        return guideView
    }

    companion object {
        fun newInstance(): GuideFragment = GuideFragment()
    }
}
