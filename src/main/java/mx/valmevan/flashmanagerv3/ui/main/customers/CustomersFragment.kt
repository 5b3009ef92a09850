/*
 * Shows the customer entries, which are plain strings, in a list that grows fifteen rows at a
 * time, and narrows that list with a submitted search. Each data emission from the view model
 * replaces listCustomers, and appendCustomers then hands the next slice to the adapter, taken from
 * listCustomers or filteredCustomers depending on isSearching. A finger drag followed by a scroll
 * that reaches the last row loads one more slice. A submitted query rebuilds filteredCustomers and
 * restarts paging at the top. The data observer relies on linearLayoutManager and customerAdapter,
 * which onCreateView sets up before onActivityCreated runs.
 */
package mx.valmevan.flashmanagerv3.ui.main.customers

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
import mx.valmevan.flashmanagerv3.PREFIX_COL
import mx.valmevan.flashmanagerv3.PREFIX_MEX
import mx.valmevan.flashmanagerv3.R
import mx.valmevan.flashmanagerv3.models.Customer
import mx.valmevan.flashmanagerv2.tools.HideKeyBoard
import mx.valmevan.flashmanagerv3.ui.Constants
import mx.valmevan.flashmanagerv2.ui.custom.VerticalSpace
import mx.valmevan.flashmanagerv3.ui.main.MainViewModel
import java.util.Locale

class CustomersFragment : Fragment() {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it lives as long as the
     * fragment, not just its view.
     */
    private lateinit var viewModel: CustomersViewModel
    private lateinit var viewCustomers: View
    private lateinit var customerAdapter: CustomerAdapter
    /**
     * Set by a drag and cleared by the page load in onScrolled, so one drag loads at most one
     * page.
     */
    private var userScrolled = false
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Chooses which list appendCustomers pages through; filterCustomers sets it.
     */
    private var isSearching = false
    private val logTag = CustomersFragment::class.java.simpleName
    /**
     * True only until the first onScrolled callback, whatever caused it, which then jumps to
     * position 0 once.
     */
    private var needsScrollToTop = true
    /**
     * Holds the whole list from the latest data emission; filteredCustomers holds the subset kept
     * by the last non-empty search.
     */
    private val listCustomers = ArrayList<String>()
    private val filteredCustomers = ArrayList<String>()

    companion object {
        fun newInstance() = CustomersFragment()

    }

    /**
     * For example, "colombia" uppercases to "COLOMBIA" and keeps the entries starting with
     * PREFIX_COL, and "Mexico" or "México" keeps those starting with PREFIX_MEX. Any other text
     * keeps entries that contain it. An empty query or "*" ends the search and reshows the full
     * list from index 0.
     */
    private fun filterCustomers(query: String) {
        if (query.isNotEmpty() && query != "*") {
            if (query.toUpperCase(Locale.getDefault()) == "COLOMBIA") {
                isSearching = true
                filteredCustomers.clear()
                listCustomers.forEach {
                    if (it.startsWith(PREFIX_COL)) {
                        filteredCustomers.add(it)
                    }
                }
                appendCustomers(true)
            } else if (query.toUpperCase(Locale.getDefault()) == "MÉXICO" || query.toUpperCase(Locale.getDefault()) == "MEXICO") {
                isSearching = true
                filteredCustomers.clear()
                listCustomers.forEach {
                    if (it.startsWith(PREFIX_MEX)) {
                        filteredCustomers.add(it)
                    }
                }
                appendCustomers(true)
            } else {
                isSearching = true
                filteredCustomers.clear()
                listCustomers.forEach {
                    // Case-sensitive, unlike the country keywords, which are compared after
                    // uppercasing.
                    if (it.contains(query)) {
                        filteredCustomers.add(it)
                    }
                }
                appendCustomers(true)
            }
        } else {
            // filteredCustomers is left as it is; with isSearching false, appendCustomers ignores
            // it.
            isSearching = false
            appendCustomers(true)
        }
        // Every submit, including one that ends the search, returns the list to the top.
        linearLayoutManager.scrollToPosition(0)
    }

    /**
     * With clear true, paging restarts at index 0 and the adapter contents are replaced. Otherwise
     * it continues from the adapter's current item count. For example, 20 entries with 15 shown
     * gives rest 5, so subList(15, 20) is appended.
     */
    private fun appendCustomers(clear: Boolean) {
        val fromIndex = if (clear) {
            0
        } else {
            linearLayoutManager.itemCount
        }
        // When the adapter already shows every entry, rest is zero or negative, and without clear
        // nothing is passed.
        val rest = (if (isSearching) filteredCustomers.size else listCustomers.size) - fromIndex
        // A new search that matches nothing still clears the rows of the previous one.
        if (rest > 0 || clear) {
            // When more than 15 remain, only one page starting at fromIndex is passed. When 15 or
            // fewer remain, everything left is passed.
            if (rest > 15) {
                val list = if (isSearching) {
                    // fromIndex + 15 stays in bounds because rest is greater than 15 here.
                    filteredCustomers.subList(fromIndex, fromIndex + 15)
                } else {
                    listCustomers.subList(fromIndex, fromIndex + 15)
                }
                customerAdapter.addCustomers(list, clear)
            } else {
                val list = if (isSearching) {
                    filteredCustomers.subList(fromIndex, filteredCustomers.size)
                } else {
                    listCustomers.subList(fromIndex, listCustomers.size)
                }
                customerAdapter.addCustomers(list, clear)
            }
        }
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
     * getCustomers starts a new request on each call.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(CustomersViewModel::class.java)
        // Errors and loading go through shared observer objects that pass them on to
        // MainViewModel.
        viewModel.error.observe(viewLifecycleOwner, ErrorObserver)
        viewModel.loading.observe(viewLifecycleOwner, LoadingObserver)
        viewModel.data.observe(viewLifecycleOwner, object : Observer<List<String>> {
            override fun onChanged(data: List<String>?) {
                if (data != null) {
                    // Each emission replaces the full list, and the next page is shown from the
                    // adapter's current count.
                    listCustomers.clear()
                    listCustomers.addAll(data)
                    // On the first emission the adapter is empty, so with 40 entries rows 0 to 14
                    // are shown.
                    appendCustomers(false)
                }
            }
        })
        // The !! throws if myFlashData is null when the screen opens.
        viewModel.getCustomers(Constants.myFlashData!!.tid)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewCustomers = inflater.inflate(R.layout.fragment_customers, container, false)
        // context!! throws if the fragment is not attached to a context at this point.
        linearLayoutManager = LinearLayoutManager(context!!)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        viewCustomers.customerRecyclerView.layoutManager = linearLayoutManager
        customerAdapter =
            CustomerAdapter(
                context!!,
                ArrayList(),
                object : CustomerAdapter.CustomerEvent {
                    override fun onRechargeEvent(customer: Customer) {
                        // Both row events are posted to MainViewModel's shared LiveData instead of
                        // being handled here.
                        MainViewModel.rechargeNumber.postValue(customer)
                    }

                    override fun onWhatIsItTouchEvent(customer: Customer) {
                        MainViewModel.showAlertDialog.postValue(true)
                    }
                }
            )
        viewCustomers.customerRecyclerView.adapter = customerAdapter
        viewCustomers.customerRecyclerView.setHasFixedSize(false)
        viewCustomers.customerRecyclerView.isNestedScrollingEnabled = true
        viewCustomers.customerRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only finger drags arm paging, so programmatic scrolls never load more.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // True when the last item is on screen. For example, 15 items, first visible
                // position 10 and 5 children give 15 - 10 - 5 = 0.
                val nextPage =
                    ((linearLayoutManager.itemCount - linearLayoutManager.findFirstVisibleItemPosition() - linearLayoutManager.childCount) == 0)
                if (userScrolled && nextPage) {
                    userScrolled = false
                    appendCustomers(false)
                }
                if (needsScrollToTop) {
                    needsScrollToTop = false
                    linearLayoutManager.scrollToPosition(0)
                }
            }
        })
        viewCustomers.customerRecyclerView.addItemDecoration(VerticalSpace(30))
        // The listener object implements both the framework and the appcompat OnQueryTextListener
        // interfaces. Only a submit filters; typing returns false and filters nothing.
        viewCustomers.customerSearchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener, androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                HideKeyBoard.hide(activity!!)
                Log.d(logTag, "Buscar -> $query")
                // A null query is treated as empty, which ends the search.
                filterCustomers(query ?: "")
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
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

}
