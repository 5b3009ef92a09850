/*
 * Binds a growing list of AdtCustomer items into RecyclerView rows, each showing the customer's
 * name in the item_adtcustomer layout. The adapter writes to the list it is given, which it gets
 * only through addAdtCustomer, and it declares a callback interface for touch events.
 */
package mx.valmevan.flashmanagerv2.ui.main.adtcustomers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mx.valmevan.flashmanagerv2.R
import mx.valmevan.flashmanagerv2.models.AdtCustomer

class AdtCustomerAdapter (private val context : Context, private val listAdtCustomer : ArrayList<AdtCustomer>, private val adtCustomerEvent : AdtCustomerEvent) : RecyclerView.Adapter<AdtCustomerAdapter.AdtCustomerViewHolder>(){

    /**
     * Appends and notifies one item at a time. After appending to a list of 3 items, itemCount - 1
     * is 3, which is the new row's index. Nothing is cleared, so a list that is delivered again is
     * added a second time.
     */
    public fun addAdtCustomer(list : List<AdtCustomer>){
        for (adtCustomer in list){
            listAdtCustomer.add(adtCustomer);
            notifyItemInserted(itemCount - 1)
        }
    }

    override fun getItemCount(): Int {
        return listAdtCustomer.size;
    }

    override fun onBindViewHolder(holder: AdtCustomerViewHolder, position: Int) {
        val adtCustomer = listAdtCustomer[position];
        holder.onBindItem(adtCustomer);
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdtCustomerViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_adtcustomer, parent, false);
        return AdtCustomerViewHolder(view);
    }

    /**
     * Looks up the name TextView by id on each bind instead of caching it.
     */
    inner class AdtCustomerViewHolder(private val view : View) : RecyclerView.ViewHolder(view){

        fun onBindItem(adtCustomer: AdtCustomer){
            view.findViewById<TextView>(R.id.adtCustomerName).text = adtCustomer.name
        }

    }

    /**
     * The fragment supplies an implementation that receives the touched customer.
     */
    interface AdtCustomerEvent{
        fun onAdtCustomerTouched(adtCustomer: AdtCustomer)
    }

}
