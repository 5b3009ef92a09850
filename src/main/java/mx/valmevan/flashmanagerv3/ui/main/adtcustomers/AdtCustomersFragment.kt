/*
 * Screen for ADT customers. `onCreateView` inflates the layout and builds the adapter.
 * `onActivityCreated` then gets the view model, forwards its loading and error values into the
 * shared `MainViewModel` LiveData, and requests the customers for the current TID.
 */
package mx.valmevan.flashmanagerv3.ui.main.adtcustomers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import mx.valmevan.flashmanagerv3.R
import mx.valmevan.flashmanagerv3.models.AdtCustomer
import mx.valmevan.flashmanagerv3.ui.Constants
import mx.valmevan.flashmanagerv3.ui.main.MainViewModel

class AdtCustomersFragment: Fragment() {

    companion object {
        fun newInstance() = AdtCustomersFragment()
    }

    private lateinit var viewModel: AdtCustomersViewModel
    private lateinit var adtView: View
    private lateinit var adapter: AdtCustomerAdapter

    /**
     * Runs after `onCreateView`, so the view and adapter already exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(AdtCustomersViewModel::class.java)
        // Observers use the fragment as lifecycle owner, so they are removed when it is destroyed.
        viewModel.error.observe(this, ErrorObserver)
        viewModel.loading.observe(this, LoadingObserver)

        // Throws if `Constants.myFlashData` is null.
        viewModel.getAdtCustomers(Constants.myFlashData!!.tid)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        adtView = inflater.inflate(R.layout.fragment_adt_customer, container, false)
        // `context!!` needs the fragment to be attached.
        adapter = AdtCustomerAdapter(context!!, arrayListOf(), object : AdtCustomerAdapter.AdtCustomerEvent{
            override fun onAdtCustomerTouched(adtCustomer: AdtCustomer) {
            }

        })
        return adtView
    }

    /**
     * A singleton with no fragment reference, so every instance of this screen shares it; null
     * values are skipped.
     */
    object LoadingObserver : Observer<Boolean> {
        override fun onChanged(value: Boolean?) {
            if (value != null)
                MainViewModel.loading.postValue(value)
        }
    }

    object ErrorObserver : Observer<String> {
        override fun onChanged(value: String?) {
            if (value != null)
                MainViewModel.error.postValue(value)
        }
    }
}
