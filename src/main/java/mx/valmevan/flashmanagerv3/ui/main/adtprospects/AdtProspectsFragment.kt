/*
 * Sets up the ADT prospects screen. onCreateView inflates the layout and builds an adapter over a
 * new empty list. onActivityCreated then gets the fragment's view model and relays its error and
 * loading LiveData into the shared MainViewModel values. After that it starts the prospect request
 * for the current tid, so the relays are already registered when the request's first loading value
 * is posted.
 */
package mx.valmevan.flashmanagerv3.ui.main.adtprospects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import mx.valmevan.flashmanagerv3.R
import mx.valmevan.flashmanagerv3.models.AdtProspect
import mx.valmevan.flashmanagerv3.ui.Constants
import mx.valmevan.flashmanagerv3.ui.main.MainViewModel

class AdtProspectsFragment : Fragment() {

    private lateinit var adtView : View

    private lateinit var viewModel: AdtProspectsViewModel

    private lateinit var adapter: AdtProspectAdapter

    companion object {

        fun newInstance() = AdtProspectsFragment()

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ViewModelProvider(this) scopes the view model to this fragment, so it is kept across
        // configuration changes instead of being recreated.
        viewModel = ViewModelProvider(this).get(AdtProspectsViewModel::class.java)

        viewModel.getError().observe(this, ErrorObserver.errorObserver)
        viewModel.getLoading().observe(this, LoadingObserver.loadingObserver)

        // The !! throws NullPointerException if Constants.myFlashData has not been set before this
        // point.
        viewModel.getProspects(Constants.myFlashData!!.tid)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        adtView = inflater.inflate(R.layout.fragment_adt_prospect, container, false)

        // context!! throws if the fragment is not attached when the view is created.
        adapter = AdtProspectAdapter(context!!, ArrayList(), object : AdtProspectAdapter.AdtProspectEvent {
            override fun onAdtProspectTouchEvent(adtProspect: AdtProspect) {

            }
        })

        return adtView
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Forwards each non-null message to MainViewModel.error with postValue and drops nulls; one
     * shared instance lives in the companion.
     */
    private class ErrorObserver: Observer<String> {

        override fun onChanged(msg: String?) {
            if(msg != null) MainViewModel.error.postValue(msg)
        }

        companion object {
            val errorObserver = ErrorObserver()
        }

    }

    /**
     * Relays non-null loading flags to MainViewModel.loading in the same way, through a single
     * shared instance.
     */
    private class LoadingObserver: Observer<Boolean> {

        override fun onChanged(loading: Boolean?) {
            if(loading != null) MainViewModel.loading.postValue(loading)
        }

        companion object {
            val loadingObserver = LoadingObserver()
        }

    }

}
