/*
 * Shows a growing list of prospects in a RecyclerView, with one row per prospect holding only its
 * name. The fragment supplies the backing list and an event callback. Each batch passed to
 * addAdtProspects is appended, and rows are bound from that same list by position.
 */
package mx.valmevan.flashmanagerv2.ui.main.adtprospects

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mx.valmevan.flashmanagerv2.R
import mx.valmevan.flashmanagerv2.models.AdtProspect

class AdtProspectAdapter(private val context: Context, private val listAdtProspect : ArrayList<AdtProspect>, private val adtProspectEvent : AdtProspectEvent) : RecyclerView.Adapter<AdtProspectAdapter.AdtProspectViewHolder>(){

    /**
     * Appends after the existing rows and signals one insertion per item. With 2 rows and a batch
     * of 3, it notifies positions 2, 3 and 4 in turn, because itemCount grows after each add.
     */
    fun addAdtProspects(list: List<AdtProspect>) {
        for(prospect in list) {
            listAdtProspect.add(prospect)
            notifyItemInserted(itemCount - 1)
        }
    }

    override fun getItemCount() = listAdtProspect.size

    override fun onBindViewHolder(holder: AdtProspectViewHolder, position: Int) = holder.onBindItem(listAdtProspect[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdtProspectViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_adtprospect, parent, false)
        return AdtProspectViewHolder(view)
    }

    inner class AdtProspectViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun onBindItem(adtProspect: AdtProspect) {
            view.findViewById<TextView>(R.id.adtProspectName).text = adtProspect.name
        }
    }

    interface AdtProspectEvent{
        fun onAdtProspectTouchEvent(adtProspect: AdtProspect)
    }
}
