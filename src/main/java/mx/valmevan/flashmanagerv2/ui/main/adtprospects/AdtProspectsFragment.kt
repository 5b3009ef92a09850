/*
 * Hosts the prospects list screen. onCreateView inflates the layout and attaches an adapter over
 * an empty list, and onActivityCreated then obtains the view model, wires its streams and starts
 * the fetch. Errors and loading flags go to the shared observers, while each prospects emission is
 * appended to the adapter.
 */
package mx.valmevan.flashmanagerv2.ui.main.adtprospects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import mx.valmevan.flashmanagerv2.R
import mx.valmevan.flashmanagerv2.models.AdtProspect
import mx.valmevan.flashmanagerv2.ui.Constants

class AdtProspectsFragment : Fragment() {

    private lateinit var viewModel: AdtProspectsViewModel
    private lateinit var adtView : View
    private lateinit var adapter : AdtProspectAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(AdtProspectsViewModel::class.java)
        viewModel.error.observe(this, AdtProspectsErrorObserver)
        viewModel.loading.observe(this, AdtProspectsLoadingObserver)
        // Relies on adapter already being set by onCreateView, which the fragment lifecycle calls
        // before onActivityCreated; a null emission is skipped.
        viewModel.prospects.observe(this, Observer { list -> list?.let { adapter.addAdtProspects(it) } })
        // Throws if Constants.myFlashData is null here, so it must be set before this fragment is
        // shown.
        viewModel.getProspects(Constants.myFlashData!!.tid)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        adtView = inflater.inflate(R.layout.fragment_adt_prospect, container, false)

        // The list starts empty, and rows arrive only through addAdtProspects.
        adapter = AdtProspectAdapter(context!!, listAdtProspect = ArrayList(), adtProspectEvent = object: AdtProspectAdapter.AdtProspectEvent{
            override fun onAdtProspectTouchEvent(adtProspect: AdtProspect) {
                // Touch events are ignored.
            }
        })
        val recyclerView = adtView.findViewById<RecyclerView>(R.id.adtProspectRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        return adtView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = AdtProspectsFragment()
    }
}
