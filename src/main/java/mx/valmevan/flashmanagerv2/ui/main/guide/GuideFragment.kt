/*
 * Shows the guide screen, a layout with no data bound to it. onCreateView inflates fragment_guide
 * without attaching it to the container and keeps it in guideView. onActivityCreated runs after
 * that and fetches a GuideViewModel scoped to this fragment.
 */
package mx.valmevan.flashmanagerv2.ui.main.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import mx.valmevan.flashmanagerv2.R

class GuideFragment : Fragment() {

    companion object {
        fun newInstance() = GuideFragment()
    }

    private lateinit var guideView: View

    private lateinit var viewModel: GuideViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(GuideViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        guideView = inflater.inflate(R.layout.fragment_guide, container, false)

        return guideView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
