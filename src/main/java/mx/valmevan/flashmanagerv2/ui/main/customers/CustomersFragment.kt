/*
 * Shows the customer strings fetched for Constants.myFlashData's tid as a paged list with a search
 * box. The view model's data emission fills listCustomer. addCustomerPage then copies up to 15
 * entries at a time into the adapter from either listCustomer or filteredCustomers, resuming at
 * the adapter's item count. Scrolling to the end asks for the next page, while a submitted query
 * rebuilds filteredCustomers and restarts paging at zero. Loading and error states, recharge taps
 * and help taps are posted to shared LiveData on MainViewModel instead of being handled here.
 */
package mx.valmevan.flashmanagerv2.ui.main.customers

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.fragment_customers.view.*
import mx.valmevan.flashmanagerv2.PREFIX_COL
import mx.valmevan.flashmanagerv2.PREFIX_MEX
import mx.valmevan.flashmanagerv2.R
import mx.valmevan.flashmanagerv2.models.Customer
import mx.valmevan.flashmanagerv2.tools.HideKeyBoard
import mx.valmevan.flashmanagerv2.ui.Constants
import mx.valmevan.flashmanagerv2.ui.custom.VerticalSpace
import mx.valmevan.flashmanagerv2.ui.main.MainViewModel
import java.util.Locale

class CustomersFragment : Fragment() {
    private lateinit var viewModel: CustomersViewModel
    private lateinit var viewCustomers: View
    private lateinit var customerAdapter: CustomerAdapter
    /**
     * Set only by a drag and cleared when a page is requested, so onScrolled calls caused by
     * layout or programmatic scrolling never load pages.
     */
    private var userScrolled = false
    private lateinit var linearLM: LinearLayoutManager
    /**
     * Picks filteredCustomers over listCustomer in addCustomerPage, and stays true until an empty
     * or "*" query is submitted.
     */
    private var isSearching = false
    /**
     * Used up by the first onScrolled call, which moves the list back to its top once.
     */
    private var initialScrollPending = true
    private var listCustomer = arrayListOf<String>()
    private var filteredCustomers = arrayListOf<String>()
    private val tag = CustomersFragment::class.java.simpleName

    companion object {
        fun newInstance(): CustomersFragment {
            return CustomersFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment, not to the activity.
        viewModel = ViewModelProvider(this)[CustomersViewModel::class.java]

        // Null values are dropped; anything else is relayed to MainViewModel's shared LiveData.
        viewModel.getError().observe(viewLifecycleOwner, Observer { error ->
            error?.let { MainViewModel.error.postValue(it) }
        })

        viewModel.getLoading().observe(viewLifecycleOwner, Observer { loading ->
            loading?.let { MainViewModel.loading.postValue(it) }
        })

        // Each emission replaces listCustomer, so a repeated fetch does not add its entries again.
        // The first page is then drawn starting at the adapter's current count.
        viewModel.getData().observe(viewLifecycleOwner, object : Observer<List<String>> {
            override fun onChanged(t: List<String>?) {
                t?.let {
                    listCustomer.clear()
                    listCustomer.addAll(it)
                    addCustomerPage(false)
                }
            }
        })

        // Starts the fetch, and throws if Constants.myFlashData is null when the fragment's
        // activity is created.
        viewModel.getCustomers(Constants.myFlashData!!.tid)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        viewCustomers = inflater.inflate(R.layout.fragment_customers, container, false)

        // The context!! calls require the fragment to be attached when its view is created.
        linearLM = LinearLayoutManager(context!!)
        linearLM.orientation = LinearLayoutManager.VERTICAL

        viewCustomers.customerRecyclerView.apply {
            layoutManager = linearLM
        }

        // The adapter starts empty, and rows reach it only through addCustomerPage.
        customerAdapter = CustomerAdapter(context!!, arrayListOf(),
            object : CustomerAdapter.CustomerEvent {
                override fun onRechargeEvent(customer: Customer) {
                    MainViewModel.rechargeNumber.postValue(customer)
                }

                override fun onWhatIsItTouchEvent(customer: Customer) {
                    MainViewModel.showAlertDialog.postValue(true)
                }
            }
        )

        viewCustomers.customerRecyclerView.apply {
            adapter = customerAdapter
            setHasFixedSize(false)
            isNestedScrollingEnabled = true
        }

        viewCustomers.customerRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // For example, with 30 items, the first visible item at position 22 and 8 children
                // on screen, 30 - 22 - 8 = 0, so the next page is requested.
                val pastVisibleItems = linearLM.findFirstVisibleItemPosition()
                val visibleItemCount = linearLM.childCount
                val totalItemCount = linearLM.itemCount

                // Load the next page once the user has scrolled to the end of the list
                if (userScrolled && totalItemCount - pastVisibleItems - visibleItemCount == 0) {
                    userScrolled = false
                    addCustomerPage(false)
                }

                if (initialScrollPending) {
                    initialScrollPending = false
                    linearLM.scrollToPosition(0)
                }
            }
        })

        viewCustomers.customerRecyclerView.addItemDecoration(VerticalSpace(30))

        // The object implements both the framework and the AppCompat query listener, so it fits
        // whichever SearchView type the layout uses.
        viewCustomers.customerSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener,
            androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                HideKeyBoard.hide(activity!!)
                Log.d(tag, "Buscar -> $query")
                applyFilter(query ?: "")
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Returning false keeps the widget's default handling, and filtering happens only
                // on submit.
                return false
            }
        })

        return viewCustomers
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The rows' detail requests end with the view they write to.
        customerAdapter.cancelDetails()
    }

    /**
     * "COLOMBIA", and "MÉXICO" or "MEXICO", are compared case-insensitively in the default locale
     * and keep entries that start with the matching prefix. Any other non-empty query keeps
     * entries containing it, with case-sensitive matching. An empty query or "*" shows the full
     * list again.
     */
    private fun applyFilter(query: String) {
        if (query.isNullOrEmpty() || query == "*") {
            isSearching = false
        } else {
            if (query.toUpperCase(Locale.getDefault()) == "COLOMBIA") {
                isSearching = true
                filteredCustomers.clear()
                listCustomer.forEach {
                    if (it.startsWith(PREFIX_COL)) filteredCustomers.add(it)
                }
            } else if (query.toUpperCase(Locale.getDefault()) == "MÉXICO" || query.toUpperCase(Locale.getDefault()) == "MEXICO") {
                isSearching = true
                filteredCustomers.clear()
                listCustomer.forEach {
                    if (it.startsWith(PREFIX_MEX)) filteredCustomers.add(it)
                }
            } else {
                isSearching = true
                filteredCustomers.clear()
                listCustomer.forEach {
                    if (it.contains(query)) filteredCustomers.add(it)
                }
            }
        }
        // Passing true resets fromIndex to 0 and tells the adapter to replace its rows, because
        // the active list has changed under it.
        addCustomerPage(true)
        linearLM.scrollToPosition(0)
    }


    /**
     * Appends the next page of the active list. fromIndex is the adapter's item count, so the
     * adapter must hold exactly a leading part of that list. If 15 or fewer entries remain,
     * everything through the end is added. When none remain, nothing is added.
     */
    private fun addCustomerPage(clearView: Boolean) {
        // For example, with 40 entries and 15 already shown, rest is 25, so entries 15 to 29 are
        // added. On the next call rest is 10, so entries 30 to 39 are added.
        var fromIndex = if (clearView) 0 else linearLM.itemCount
        val list: List<String> = if (isSearching) filteredCustomers else listCustomer
        val rest = list.size - fromIndex
        // A new search that matches nothing still clears the rows of the previous one.
        if (rest > 0 || clearView) {
            val toIndex = if (rest > 15) {
                fromIndex + 15
            } else {
                list.size
            }

            customerAdapter.addCustomers(list.subList(fromIndex, toIndex), clearView)
        }
    }

}
