/*
 * Shows two vertical lists on one screen, plans and bundles, each backed by its own
 * ProductsAdapter. onCreateView inflates the layout and wires both adapters. onActivityCreated,
 * which runs after it, creates the ViewModel, starts both fetches for MainViewModel.dn and
 * observes the results. Each non-null result is pushed into the matching adapter. Choosing a
 * product in either list posts it to MainViewModel.productSelect and stores it in
 * Constants.productPurchased. Loading state is forwarded to MainViewModel.loading, and errors are
 * observed but not shown.
 */
package mx.valmevan.flashmanagerv3.ui.main.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mx.valmevan.flashmanagerv3.FlashProduct
import mx.valmevan.flashmanagerv3.R
import mx.valmevan.flashmanagerv3.ui.Constants
import mx.valmevan.flashmanagerv3.ui.main.MainViewModel

class ProductsFragment : Fragment() {

    companion object {
        fun newInstance() = ProductsFragment()
    }

    private lateinit var viewModel: ProductsViewModel
    private lateinit var productsView: View
    private lateinit var adapterPlans: ProductsAdapter
    private lateinit var adapterBundle: ProductsAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ViewModelProvider(this) scopes the ViewModel to this fragment. Both fetches are issued
        // again each time onActivityCreated runs.
        viewModel = ViewModelProvider(this).get(ProductsViewModel::class.java)
        viewModel.getPlans(MainViewModel.dn)
        viewModel.getBundles(MainViewModel.dn)

        // The observers use adapterPlans and adapterBundle, which are lateinit. They must already
        // be assigned in onCreateView, or the first emission throws.
        viewModel.plans.observe(this, Observer {
            if (it != null) {
                adapterPlans.setItems(it)
            }
        })

        viewModel.bundles.observe(this, Observer {
            if (it != null) {
                adapterBundle.setItems(it)
            }
        })

        // LoadingObserver and ErrorObserver are singleton objects, so the same instances are
        // registered every time this method runs.
        viewModel.loading.observe(this, LoadingObserver)
        viewModel.errors.observe(this, ErrorObserver)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        productsView = inflater.inflate(R.layout.fragment_plan, container, false)

        // activity!! throws if the fragment is not attached when the view is created.
        adapterBundle = ProductsAdapter(activity!!, ArrayList(), object : ProductsAdapter.OnProductEvent {
            override fun onSelectProduct(flashProduct: FlashProduct) {
                // postValue delivers the selection later on the main thread, while
                // Constants.productPurchased is assigned right away. The bundle and plan listeners
                // behave the same.
                MainViewModel.productSelect.postValue(flashProduct)
                Constants.productPurchased = flashProduct
            }
        })

        adapterPlans = ProductsAdapter(activity!!, ArrayList(), object : ProductsAdapter.OnProductEvent {
            override fun onSelectProduct(flashProduct: FlashProduct) {
                MainViewModel.productSelect.postValue(flashProduct)
                Constants.productPurchased = flashProduct
            }
        })

        // rec_planes shows plans and rec_paquetes shows bundles. Each needs its own
        // LinearLayoutManager, because a layout manager serves only one RecyclerView.
        productsView.findViewById<RecyclerView>(R.id.rec_planes).apply {
            layoutManager = LinearLayoutManager(activity!!).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = adapterPlans
            isNestedScrollingEnabled = true
        }

        productsView.findViewById<RecyclerView>(R.id.rec_paquetes).apply {
            layoutManager = LinearLayoutManager(activity!!).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = adapterBundle
            isNestedScrollingEnabled = true
        }

        return productsView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private object LoadingObserver: Observer<Boolean> {
        override fun onChanged(loading: Boolean?) {
            // Null values are dropped, so MainViewModel.loading only ever receives true or false.
            if (loading != null) {
                MainViewModel.loading.postValue(loading)
            }
        }
    }

    private object ErrorObserver: Observer<String> {
        override fun onChanged(error: String?) {
            // Errors are not shown on this screen
        }
    }
}
