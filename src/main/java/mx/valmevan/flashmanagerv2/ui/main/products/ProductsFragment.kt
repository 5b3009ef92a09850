/*
 * Builds a screen with two vertical product lists, plans and bundles, each backed by its own
 * ProductsAdapter. onCreateView inflates the layout and creates both adapters. onActivityCreated
 * runs after that, so the adapters exist when the ProductsViewModel observers fill them. Fetches
 * use MainViewModel.dn. Loading flags are forwarded through LoadingObserver, and error messages go
 * to ErrorObserver. Tapping a product in either list posts it to MainViewModel.productSelect and
 * also stores it in Constants.productPurchased.
 */
package mx.valmevan.flashmanagerv2.ui.main.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mx.valmevan.flashmanagerv2.FlashProduct
import mx.valmevan.flashmanagerv2.R
import mx.valmevan.flashmanagerv2.ui.Constants
import mx.valmevan.flashmanagerv2.ui.main.MainViewModel

class ProductsFragment : Fragment() {

    companion object {
        fun newInstance() = ProductsFragment()
    }

    /**
     * Scoped to this fragment, so the same instance and its last posted lists are returned while
     * the fragment's ViewModelStore lasts.
     */
    private lateinit var viewModel: ProductsViewModel
    private lateinit var productsView: View
    private lateinit var adapterPlans: ProductsAdapter
    private lateinit var adapterBundle: ProductsAdapter
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ProductsViewModel::class.java)
        viewModel.apply {
            // Both requests start before observing. LiveData gives an observer the latest value
            // when it becomes active, so an early result is still delivered.
            getPlans(MainViewModel.dn)
            getBundles(MainViewModel.dn)
            plans.observe(this@ProductsFragment, Observer { products ->
                if (products != null){
                    adapterPlans.setItems(products)
                }
            })

            bundles.observe(this@ProductsFragment, Observer { bundles ->
                if (bundles != null){
                    adapterBundle.setItems(bundles)
                }
            })

            loading.observe(this@ProductsFragment, LoadingObserver)
            errors.observe(this@ProductsFragment, ErrorObserver)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        productsView = inflater.inflate(R.layout.fragment_plan, container, false)
        // Both adapters get identical callbacks. Any selection, plan or bundle, ends up in the
        // same two shared places.
        adapterBundle = ProductsAdapter(activity!!, arrayListOf(), object : ProductsAdapter.OnProductEvent{
            override fun onSelectProduct(flashProduct: FlashProduct) {
                MainViewModel.productSelect.postValue(flashProduct)
                Constants.productPurchased = flashProduct
            }

        })

        adapterPlans = ProductsAdapter(activity!!, arrayListOf(), object : ProductsAdapter.OnProductEvent{
            override fun onSelectProduct(flashProduct: FlashProduct) {
                MainViewModel.productSelect.postValue(flashProduct)
                Constants.productPurchased = flashProduct
            }
        })

        productsView.findViewById<RecyclerView>(R.id.rec_planes).apply {
            layoutManager = LinearLayoutManager(activity!!).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = adapterPlans
            // Nested scrolling is left on for both lists, so each RecyclerView can pass its scroll
            // to a scrolling parent in the layout.
            isNestedScrollingEnabled = true
        }

        productsView.findViewById<RecyclerView>(R.id.rec_paquetes).apply {
            layoutManager = LinearLayoutManager(activity!!).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = adapterBundle
            isNestedScrollingEnabled = true
        }
        return productsView
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
