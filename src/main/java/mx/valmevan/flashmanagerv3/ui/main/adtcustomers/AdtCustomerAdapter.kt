/*
 * Supplies RecyclerView rows for a list of ADT customers. It inflates `item_adtcustomer` for each
 * row and hands binding to the holder. New items are appended to the list it was given, with one
 * insert notice per item.
 */
package mx.valmevan.flashmanagerv3.ui.main.adtcustomers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mx.valmevan.flashmanagerv3.R
import mx.valmevan.flashmanagerv3.models.AdtCustomer

/**
 * The list is the caller's, changed in place by `addAdtCustomer`.
 */
class AdtCustomerAdapter(private val context: Context, private val listAdtCustomer: ArrayList<AdtCustomer>, private val adtCustomerEvent: AdtCustomerEvent): RecyclerView.Adapter<AdtCustomerAdapter.AdtCustomerViewHolder>() {

    interface AdtCustomerEvent{
        fun onAdtCustomerTouched(adtCustomer: AdtCustomer)
    }

    override fun getItemCount(): Int = listAdtCustomer.size

    override fun onBindViewHolder(holder: AdtCustomerViewHolder, position: Int) {
        holder.onBindItem(listAdtCustomer[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdtCustomerViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_adtcustomer, parent, false)
        return AdtCustomerViewHolder(view)
    }

    /**
     * Each item is appended before its notice, so `itemCount - 1` is its index; with 3 rows,
     * adding 2 notifies positions 3 then 4.
     */
    fun addAdtCustomer(list: List<AdtCustomer>){
        for (adt in list){
            listAdtCustomer.add(adt)
            notifyItemInserted(itemCount - 1)
        }
    }

    inner class AdtCustomerViewHolder(private val view: View): RecyclerView.ViewHolder(view) {

        fun onBindItem(adtCustomer: AdtCustomer) {
        }

    }

}
