/*
 * Shows the sales history for the current flash data's tid as a table, one row per sale. On view
 * creation it gets a fragment-scoped SalesViewModel and subscribes to its three LiveData streams
 * under the view lifecycle, then asks it to fetch sales. Loading and error values are forwarded to
 * the shared MainViewModel streams. Each data list rebuilds the table's rows: createRow turns one
 * Description into a row and createCell turns each of its four fields into a styled, centered
 * cell.
 */
package mx.valmevan.flashmanagerv3.ui.main.sales

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import mx.valmevan.flashmanagerv3.R
import mx.valmevan.flashmanagerv3.models.Description
import mx.valmevan.flashmanagerv3.ui.Constants
import mx.valmevan.flashmanagerv3.ui.main.MainViewModel

class SalesFragment : Fragment() {

    companion object {
        fun newInstance() = SalesFragment()
    }

    private lateinit var viewModel: SalesViewModel
    private lateinit var salesView: View
    private val tag = this::class.java.simpleName

    /**
     * Builds one row whose columns are, in order, date, numberFlash, description and cost, so the
     * header row's columns must follow that order. Margins are raw pixels, not dp.
     */
    private fun createRow(description: Description) : TableRow{
        // context!! throws if the fragment is detached. It is reached only through the data
        // observer, which is bound to the view lifecycle.
        val tableRow = TableRow(context!!)
        tableRow.gravity = Gravity.CENTER
        val layoutParams = TableLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(5,20,5,15)
        tableRow.layoutParams = layoutParams
        tableRow.addView(createCell(description.date))
        tableRow.addView(createCell(description.numberFlash))
        tableRow.addView(createCell(description.description))
        tableRow.addView(createCell(description.cost))
        return tableRow
    }

    private fun createCell(text: String): AppCompatTextView {
        val textView = AppCompatTextView(context!!)
        textView.text = text
        // The integer resource is read as an sp value, so the text scales with the user's font
        // setting.
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            textView.context.resources.getInteger(R.integer.text_size_history_row).toFloat()
        )
        textView.gravity = Gravity.CENTER
        textView.setBackgroundResource(R.drawable.background_sales_cell)
        val layoutParams = TableRow.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Padding is in raw pixels and matches the row margins.
        textView.setPadding(5,20,5,15)
        textView.layoutParams = layoutParams
        return textView
    }

    private fun showSales(data: List<Description>) {
        // Each data emission replaces the rows below the table's header row.
        salesView.findViewById<TableLayout>(R.id.SalesTableContent).apply { removeViews(1, childCount - 1) }
        for (info in data){
            salesView.findViewById<TableLayout>(R.id.SalesTableContent).addView(createRow(info))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        salesView = inflater.inflate(R.layout.fragment_sales, container, false)
        return salesView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the ViewModel to this fragment, so it outlives view
        // recreation. Each onViewCreated still starts a new fetch.
        viewModel = ViewModelProvider(this).get(SalesViewModel::class.java)
        viewModel.loading.observe(viewLifecycleOwner, LoadingObserver)
        viewModel.error.observe(viewLifecycleOwner, ErrorObserver)
        viewModel.data.observe(viewLifecycleOwner, Observer {
            // Null emissions are skipped so the current rows stay in place.
            if(it == null) return@Observer
            showSales(it)
        })
        // Constants.myFlashData must be set before this view is created, or the !! throws.
        viewModel.getSalesDetail(Constants.myFlashData!!.tid)
    }

    /**
     * A stateless singleton that passes each non-null loading flag to the shared
     * MainViewModel.loading. It uses postValue, so the update is applied on the main thread later.
     */
    private object LoadingObserver : Observer<Boolean> {
        override fun onChanged(loading: Boolean?) {
            if (loading == null) return
            MainViewModel.loading.postValue(loading)
        }
    }

    /**
     * Passes each non-null error message to the shared MainViewModel.error, again through
     * postValue.
     */
    private object ErrorObserver : Observer<String> {
        override fun onChanged(error: String?) {
            if (error == null) return
            MainViewModel.error.postValue(error)

        }
    }
}
