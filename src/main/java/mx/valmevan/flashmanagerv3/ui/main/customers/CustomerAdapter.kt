/*
 * Shows customer numbers in a RecyclerView and fills each row with details fetched for its number.
 * Binding a row shows the number and a loading indicator, then starts a request in the adapter's
 * shared IO scope. When the request ends, bindCustomerDetails writes either the parsed details
 * with their alerts or, on a failed response or exception, a fallback with only the flag and the
 * recharge link. Taps on a row's recharge link or info label go to the CustomerEvent given at
 * construction. addCustomers appends numbers, optionally after clearing, and cancelDetails ends
 * every pending request.
 */
package mx.valmevan.flashmanagerv3.ui.main.customers

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.customer_item.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mx.valmevan.flashmanagerv3.R
import mx.valmevan.flashmanagerv3.models.Customer
import mx.valmevan.flashmanagerv3.rest.FlashManagerRepository
import mx.valmevan.flashmanagerv3.tools.FlagSelector

/**
 * addCustomers changes this list in place, so the caller's ArrayList reflects each add and clear.
 */
class CustomerAdapter(private val context: Context, private val listCustomers: ArrayList<String>, private val customerEvent: CustomerEvent) : RecyclerView.Adapter<CustomerAdapter.CustomerViewHolder>() {

    private val logTag = CustomerAdapter::class.java.simpleName

    // Holds every row's detail request, so cancelDetails can end them all.
    private val detailScope = CoroutineScope(Dispatchers.IO)

    /** Cancels the pending detail requests; called when the list's view is destroyed. */
    fun cancelDetails() = detailScope.cancel()

    override fun getItemCount() = listCustomers.size

    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        holder.onBindItem(listCustomers[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.customer_item, parent, false)
        return CustomerViewHolder(itemView)
    }

    inner class CustomerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val rootView = view

        // The request for the number this row showed before; a rebind cancels it.
        private var detailJob: Job? = null

        fun onBindItem(customer: String) {
            rootView.customerNumber.text = customer
            rootView.customerLoading.visibility = View.VISIBLE
            detailJob?.cancel()
            // The request is keyed by the bound number rather than the position, so a result
            // belongs to what the row showed when it was bound.
            detailJob = detailScope.launch(Dispatchers.IO) {
                try {
                    val response = FlashManagerRepository.clientAPI().getCustomerDetail(customer)
                    // isSuccessful accepts any 2xx code, so the extra check sends a 204, for
                    // example, to the fallback path.
                    if (response.isSuccessful && response.code() == 200) {
                        // A null body throws here, and the catch below turns that into the
                        // fallback binding.
                        val value = response.body()!!
                        val infoCustomer = Customer.getNewObject(value.trim())
                        Log.d(logTag, "Customer Chido: $infoCustomer")
                        // The number argument is empty because the details path takes its numbers
                        // from the parsed customer.
                        bindCustomerDetails(rootView, infoCustomer, "")
                    } else {
                        bindCustomerDetails(rootView, null, customer)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d(logTag, "Ocurrió un fucking error alv: $e")
                    // Any failure, including a parse error, leaves the row with the flag and the
                    // recharge link for the bound number.
                    bindCustomerDetails(rootView, null, customer)
                }
            }
        }

    }

    interface CustomerEvent {
        fun onRechargeEvent(customer: Customer)
        fun onWhatIsItTouchEvent(customer: Customer)
    }

    // Without customer details only the flag and the recharge link for the given number are set,
    // and the other details are cleared
    suspend fun bindCustomerDetails(view: View, customer: Customer?, number: String) {
        Log.d(logTag, "Adding info from : " + customer)
        // View changes must run on the main thread, so this work runs on Main within the IO
        // coroutine's job that fetched the details; a cancelled request writes nothing.
        withContext(Dispatchers.Main){
            view.customerLoading.visibility = View.GONE
            if (customer == null) {
                // With no details, the flag is picked from the number the row was bound with.
                Glide.with(context).load(FlagSelector.getFlagToShow(number)).fitCenter().into(view.customerFlag)
                view.customerLink.setOnClickListener {
                    // The fallback recharge event carries a Customer with only the number set and
                    // the other seven arguments empty.
                    customerEvent.onRechargeEvent(Customer(number,"","","","","","",""))
                }
                // A recycled row drops the details and alerts of the customer it showed before.
                listOf(view.customerNumber2, view.customerPlan, view.customerDate, view.customerBalance, view.customerValidity).forEach { it.text = "" }
                listOf(view.customerAlert, view.customerAlert2, view.customerAlert3, view.customerAlert4).forEach { it.visibility = View.GONE }
            } else {
                Glide.with(context).load(FlagSelector.getFlagToShow(customer.numberOne)).fitCenter().into(view.customerFlag)
                // The row's number is replaced by numberOne from the details, which need not match
                // the text set at bind time.
                view.customerNumber.text = customer.numberOne
                view.customerNumber2.text = customer.numberTwo

                view.customerPlan.text = customer.activePlan
                view.customerLink.setOnClickListener {
                    customerEvent.onRechargeEvent(customer)
                }

                // A days value that is not an integer becomes 0. For example, "2" gives 2, "10"
                // gives 10, and "abc" gives 0.
                val days = try {
                    customer.days.toInt()
                } catch (e: Exception) {
                    0
                }

                view.customerAlert.visibility = if (customer.portability == "true") View.VISIBLE else View.GONE

                // These checks compare exact strings. Alert 3 shows only for a balance of exactly
                // "0.0", so "0" or "0.00" leave it hidden.
                view.customerAlert2.visibility = if (customer.activePlan == "Sin plan" || customer.validity == "N/A") View.VISIBLE else View.GONE

                view.customerAlert3.visibility = if (customer.balance == "0.0") View.VISIBLE else View.GONE

                // Because unparsable days become 0, they also show this alert, as "2" does, while
                // "10" hides it.
                view.customerAlert4.visibility = if (days <= 3) View.VISIBLE else View.GONE

                view.customerTV3.setOnClickListener {
                    customerEvent.onWhatIsItTouchEvent(customer)
                }

                view.customerDate.text = customer.activationDate
                // The balance gets a leading dollar sign, so "15.5" is shown as "$15.5".
                view.customerBalance.text = "$${customer.balance}"
                view.customerValidity.text = customer.validity
            }
        }
    }

    /**
     * With clear set, the list is emptied and fully redrawn before appending. Example: with 3 rows
     * and no clear, adding 2 numbers notifies inserts at 3 and then 4.
     */
    fun addCustomers(list: List<String>, clear: Boolean) {
        if (clear){
            listCustomers.clear()
            notifyDataSetChanged()
        }
        for (customer in list) {
            listCustomers.add(customer)
            // itemCount is read after the add, so itemCount - 1 is the index of the number just
            // appended.
            this.notifyItemInserted(this.itemCount - 1);
        }
    }

}
