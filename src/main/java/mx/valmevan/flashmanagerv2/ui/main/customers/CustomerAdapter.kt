/*
 * Shows a list of customer phone numbers and fills in each row with details fetched from the
 * remote API when the row is bound. onBindViewHolder hands the number to its holder, which shows a
 * spinner, cancels that row's earlier request and launches a new one in the adapter-wide IO scope.
 * bindCustomerInfo then moves to the main thread and writes either the parsed details or a
 * fallback built from the bare number. Rows grow through addCustomers, and taps on a row's link or
 * info text go to the CustomerEvent listener.
 */
package mx.valmevan.flashmanagerv2.ui.main.customers

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mx.valmevan.flashmanagerv2.R
import mx.valmevan.flashmanagerv2.models.Customer
import mx.valmevan.flashmanagerv2.rest.FlashManagerRepository
import mx.valmevan.flashmanagerv2.tools.FlagSelector

/**
 * addCustomers changes listCustomers in place, so the caller's ArrayList and the adapter's rows
 * are the same object.
 */
class CustomerAdapter(
    private val context: Context,
    private val listCustomers: ArrayList<String>,
    private val customerEvent: CustomerEvent
) : RecyclerView.Adapter<CustomerAdapter.CustomerViewHolder>() {

    private val tag = CustomerAdapter::class.java.simpleName

    // Holds every row's detail request, so cancelDetails can end them all.
    private val detailScope = CoroutineScope(Dispatchers.IO)

    /** Cancels the pending detail requests; called when the list's view is destroyed. */
    fun cancelDetails() = detailScope.cancel()

    inner class CustomerViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        // The request for the number this row showed before; a rebind cancels it.
        private var detailJob: Job? = null

        // The number and spinner appear at once; the request's result replaces them later on the
        // main thread.
        fun onBindItem(customer: String) {
            view.findViewById<AppCompatTextView>(R.id.customerNumber).text = customer
            view.findViewById<ProgressBar>(R.id.customerLoading).visibility = View.VISIBLE
            // Without this cancel, a slow reply for the number a recycled row showed before could
            // land after the new number's reply and overwrite it.
            detailJob?.cancel()
            detailJob = detailScope.launch(Dispatchers.IO) {
                try {
                    val response = FlashManagerRepository
                        .clientAPI()
                        .getCustomerDetail(customer)
                    // Only a successful 200 response is parsed; the empty number is passed because
                    // the parsed Customer carries its own numbers.
                    if (response.isSuccessful && response.code() == 200) {
                        val value = response.body()!!.trim()
                        val newCustomer = Customer.getNewObject(value)
                        Log.d(tag, "Customer Chido: $newCustomer")
                        bindCustomerInfo(view, newCustomer, "")
                    } else
                        bindCustomerInfo(view, null, customer)
                } catch (exception: Exception) {
                    Log.d(tag, "Ocurrió un fucking error alv: ${exception.printStackTrace()}")
                    bindCustomerInfo(view, null, customer)
                }
            }
        }
    }

    /**
     * A null customer means the details are unavailable, and number drives the flag and the
     * recharge tap; with a customer, number is ignored.
     */
    private suspend fun bindCustomerInfo(view: View, customer: Customer?, number: String) {
        Log.d(tag, "Adding info from : $customer")
        // View and Glide updates have to run on the main thread, so the result is posted back
        // there from the IO coroutine, within its job, so a cancelled request writes nothing.
        withContext(Dispatchers.Main) {
            view.findViewById<ProgressBar>(R.id.customerLoading).visibility = View.GONE
            if (customer == null) {
                Glide.with(context)
                    .load(FlagSelector.getFlagToShow(number))
                    .fitCenter()
                    .into(view.findViewById<AppCompatImageView>(R.id.customerFlag))
                view.findViewById<AppCompatTextView>(R.id.customerLink).setOnClickListener {
                    // Recharge still works without details: the Customer holds only the number,
                    // and its other seven fields are empty.
                    customerEvent.onRechargeEvent(
                        Customer(
                            number,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            ""
                        )
                    )
                }
                // A recycled row drops the details and alerts of the customer it showed before.
                listOf(R.id.customerNumber2, R.id.customerPlan, R.id.customerDate, R.id.customerBalance, R.id.customerValidity)
                    .forEach { view.findViewById<AppCompatTextView>(it).text = "" }
                listOf(R.id.customerAlert, R.id.customerAlert2, R.id.customerAlert3, R.id.customerAlert4)
                    .forEach { view.findViewById<AppCompatImageView>(it).visibility = View.GONE }
            } else {
                // The flag comes from numberOne here, not from the number the row was bound with.
                Glide.with(context)
                    .load(FlagSelector.getFlagToShow(customer.numberOne))
                    .fitCenter()
                    .into(view.findViewById<AppCompatImageView>(R.id.customerFlag))
                // This overwrites the number set in onBindItem with numberOne from the response.
                view.findViewById<AppCompatTextView>(R.id.customerNumber).text =
                    customer.numberOne
                view.findViewById<AppCompatTextView>(R.id.customerNumber2).text =
                    customer.numberTwo
                view.findViewById<AppCompatTextView>(R.id.customerPlan).text =
                    customer.activePlan
                view.findViewById<AppCompatTextView>(R.id.customerLink).setOnClickListener {
                    customerEvent.onRechargeEvent(customer)
                }
                // A non-numeric days value becomes 0, and because 0 <= 3, the customerAlert4 icon
                // is then shown.
                val dias = try {
                    Integer.parseInt(customer.days)
                } catch (ex: Exception) {
                    0
                }
                //Visibilidad de alertas
                view.findViewById<AppCompatImageView>(R.id.customerAlert).visibility =
                    if (customer.portability == "true") View.VISIBLE else View.GONE
                // Shown when either check fails: plan "Sin plan" with validity "30", or any plan
                // with validity "N/A", makes it visible.
                view.findViewById<AppCompatImageView>(R.id.customerAlert2).visibility =
                    if (customer.activePlan != "Sin plan" && customer.validity != "N/A") View.GONE else View.VISIBLE
                // This is an exact text match, so a balance of "0" or "0.00" leaves the alert
                // hidden.
                view.findViewById<AppCompatImageView>(R.id.customerAlert3).visibility =
                    if (customer.balance == "0.0") View.VISIBLE else View.GONE
                view.findViewById<AppCompatImageView>(R.id.customerAlert4).visibility =
                    if (dias <= 3) View.VISIBLE else View.GONE
                view.findViewById<AppCompatTextView>(R.id.customerTV3).setOnClickListener {
                    customerEvent.onWhatIsItTouchEvent(customer)
                }
                view.findViewById<AppCompatTextView>(R.id.customerDate).text =
                    customer.activationDate
                view.findViewById<AppCompatTextView>(R.id.customerBalance).text =
                    "$" + customer.balance
                view.findViewById<AppCompatTextView>(R.id.customerValidity).text =
                    customer.validity
            }
        }
    }

    /**
     * With clear set, the old rows are dropped and a full refresh is signalled before the new
     * items are appended.
     */
    fun addCustomers(list: List<String>, clear: Boolean) {
        if (clear) {
            listCustomers.clear()
            notifyDataSetChanged()
        }
        list.forEach {
            listCustomers.add(it)
            // itemCount is read after the add, so it points at the new item: three rows plus two
            // items gives insertions at 3 and then 4.
            notifyItemInserted(itemCount - 1)
        }
    }

    override fun getItemCount(): Int {
        return listCustomers.size
    }

    /**
     * Every bind, even a rebind of the same position, starts a new detail request for that number.
     */
    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        holder.onBindItem(listCustomers[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerViewHolder {
        return CustomerViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.customer_item,
                parent, false
            )
        )
    }

    /**
     * The host supplies this listener; rows call it from the click handlers set in
     * bindCustomerInfo.
     */
    interface CustomerEvent {
        fun onRechargeEvent(customer: Customer)
        fun onWhatIsItTouchEvent(customer: Customer)
    }

}
