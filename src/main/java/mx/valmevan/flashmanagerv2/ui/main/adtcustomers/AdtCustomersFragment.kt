/*
 * Shows the list of ADT customers. onCreateView inflates the layout, builds the adapter around an
 * empty list and attaches it to the RecyclerView. onActivityCreated runs later: it obtains the
 * view model, observes it, and requests customers for the stored tid. Because of that order the
 * adapter already exists when the data observer first fires. Error and loading values from this
 * screen's view model are relayed into MainViewModel's shared LiveData so the hosting screen can
 * react to them.
 */
package mx.valmevan.flashmanagerv2.ui.main.adtcustomers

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
import mx.valmevan.flashmanagerv2.models.AdtCustomer
import mx.valmevan.flashmanagerv2.ui.Constants
import mx.valmevan.flashmanagerv2.ui.main.MainViewModel

class AdtCustomersFragment : Fragment() {

    companion object {
        fun newInstance() = AdtCustomersFragment()
    }



    private lateinit var viewModel: AdtCustomersViewModel;

    private lateinit var adapter : AdtCustomerAdapter;

    private lateinit var adtView : View;

    /**
     * The observers are bound to the fragment's lifecycle. The data observer appends rather than
     * replaces, so each emission adds rows.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProvider(this).get(AdtCustomersViewModel::class.java);
        viewModel.getError().observe(this,ErrorObserver);
        viewModel.getLoading().observe(this,LoadingObserver);
        viewModel.getData().observe(this, Observer { list -> list?.let { adapter.addAdtCustomer(it) } });

        // Constants.myFlashData must already be set, because the non-null assertion throws if it
        // is null.
        viewModel.getAdtCustomers(Constants.myFlashData!!.tid);

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        adtView = inflater.inflate(R.layout.fragment_adt_customer, container, false)
        // The fragment is attached during onCreateView, so the context is available here. The
        // empty ArrayList becomes the adapter's own backing list.
        adapter = AdtCustomerAdapter(
            this.context!!,
            ArrayList<AdtCustomer>(),
            object : AdtCustomerAdapter.AdtCustomerEvent{
                override fun onAdtCustomerTouched(adtCustomer: AdtCustomer) {

                }

            }
        );
        val recyclerView = adtView.findViewById<RecyclerView>(R.id.adtCustomerRecyclerView);
        recyclerView.layoutManager = LinearLayoutManager(context);
        recyclerView.adapter = adapter;
        return adtView;
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * These are singleton objects with no reference to the fragment. They forward only non-null
     * values, using postValue into the static fields.
     */
    private object ErrorObserver : Observer<String>{
        override fun onChanged(error: String?) {
            if (error != null)
                MainViewModel.error.postValue(error);
        }

    }

    private object LoadingObserver : Observer<Boolean>{
        override fun onChanged(loading: Boolean?) {
            if (loading != null)
                MainViewModel.loading.postValue(loading);

        }
    }



}
