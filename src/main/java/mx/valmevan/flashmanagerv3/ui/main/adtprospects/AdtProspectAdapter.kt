/*
 * A RecyclerView adapter that shows AdtProspect rows, inflating item_adtprospect for each one and
 * passing each row's item to its holder's onBindItem. The adapter stores the ArrayList it is given
 * as its only data, so addAdtProspects grows that same list and signals each new row. An
 * AdtProspectEvent listener is taken at construction alongside the list.
 */
package mx.valmevan.flashmanagerv3.ui.main.adtprospects

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mx.valmevan.flashmanagerv3.R
import mx.valmevan.flashmanagerv3.models.AdtProspect

class AdtProspectAdapter(
    private val context: Context,
    private val listAdtProspect: ArrayList<AdtProspect>,
    private val adtProspectEvent: AdtProspectEvent
) : RecyclerView.Adapter<AdtProspectAdapter.AdtProspectViewHolder>() {

    override fun getItemCount() = listAdtProspect.size

    override fun onBindViewHolder(holder: AdtProspectViewHolder, position: Int) {
        val adtProspect = listAdtProspect[position]
        holder.onBindItem(adtProspect)
    }

    /**
     * Each item is appended and then announced at itemCount - 1, the new last index; adding two
     * items to a list of three notifies positions 3 and then 4. An empty list changes nothing.
     */
    fun addAdtProspects(list : List<AdtProspect>) {
        for (adtProspect in list) {
            listAdtProspect.add(adtProspect)
            notifyItemInserted(itemCount - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdtProspectViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        // Passing parent with false takes the parent's layout params without attaching the view,
        // since RecyclerView attaches rows itself.
        val view = layoutInflater.inflate(R.layout.item_adtprospect, parent, false)
        return AdtProspectViewHolder(view)
    }

    inner class AdtProspectViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun onBindItem(adtProspect: AdtProspect) {


        }

    }

    interface AdtProspectEvent {

        fun onAdtProspectTouchEvent(adtProspect: AdtProspect)

    }

}
