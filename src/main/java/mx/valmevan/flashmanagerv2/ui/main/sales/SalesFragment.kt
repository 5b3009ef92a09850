/*
 * Shows a table of sales for the tid held in Constants.myFlashData. When the view is created, the
 * fragment gets a SalesViewModel scoped to itself. It sends that view model's loading and error
 * LiveData to LoadingObserver and ErrorObserver, and it rebuilds the table each time a list is
 * posted. It then requests the data. createRow builds each row from four createCell text views:
 * date, numberFlash, description and cost.
 */
package mx.valmevan.flashmanagerv2.ui.main.sales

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
import mx.valmevan.flashmanagerv2.R
import mx.valmevan.flashmanagerv2.models.Description
import mx.valmevan.flashmanagerv2.ui.Constants

class SalesFragment : Fragment() {

    companion object {
        fun newInstance() = SalesFragment()
    }

    private lateinit var viewModel : SalesViewModel
    private lateinit var salesView: View
    private val logTag : String = SalesFragment::class.java.simpleName

    private fun createRow(description: Description): TableRow {
        // context!! throws if the fragment has no context. Rows are only built from the data
        // observer, which is bound to the view's lifecycle.
        val newRow = TableRow(context!!)
        newRow.gravity = Gravity.CENTER
        val rowLayoutParams = TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        // setMargins takes raw pixels, not dp, so the spacing changes with screen density.
        rowLayoutParams.setMargins(5,20,5,15)
        newRow.layoutParams = rowLayoutParams
        newRow.addView(createCell(description.date))
        newRow.addView(createCell(description.numberFlash))
        newRow.addView(createCell(description.description))
        newRow.addView(createCell(description.cost))
        return newRow
    }

    private fun createCell(text: String): AppCompatTextView {
        val newCell = AppCompatTextView(context!!)
        newCell.text = text
        // The integer resource is read as an sp size, so the row text follows the user's font
        // scale.
        newCell.setTextSize(TypedValue.COMPLEX_UNIT_SP,newCell.context.resources.getInteger(R.integer.text_size_history_row).toFloat())
        newCell.gravity = Gravity.CENTER
        newCell.setBackgroundResource(R.drawable.background_sales_cell)
        val cellLayoutParams = TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        newCell.setPadding(5, 20, 5, 15)
        newCell.layoutParams = cellLayoutParams
        return newCell
    }

    /**
     * Each posted list replaces the rows below the table's header row.
     */
    private fun addRows(data: List<Description>) {
        // Index 0 is the header, so everything after it is removed. For example, a header plus 5
        // rows gives childCount 6, and removeViews(1, 5) leaves only the header.
        salesView.findViewById<TableLayout>(R.id.SalesTableContent).apply { removeViews(1, childCount - 1) }
        for (item in data) {
            val newRow = createRow(item)
            // Rows are appended after the header in the order of the list.
            val historyLayout = salesView.findViewById<TableLayout>(R.id.SalesTableContent)
            historyLayout.addView(newRow)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the view itself. The view is
        // kept in salesView so addRows can find the table.
        salesView = inflater.inflate(R.layout.fragment_sales, container, false)
        return salesView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to this fragment lets the same SalesViewModel survive configuration changes.
        viewModel = ViewModelProvider(this).get(SalesViewModel::class.java)
        viewModel.getLoading().observe(viewLifecycleOwner, LoadingObserver)
        viewModel.getError().observe(viewLifecycleOwner, ErrorObserver)
        // Null values are ignored, so the table keeps its current rows.
        viewModel.getData().observe(viewLifecycleOwner, Observer {
            if(it != null)
                addRows(data = it)
        })
        // This runs on every onViewCreated, so recreating the view fetches the sales again. It
        // throws if myFlashData is null.
        viewModel.getSalesDetail(Constants.myFlashData!!.tid)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
