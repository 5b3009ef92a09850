/*
 * Shows FlashProduct entries in a RecyclerView, one button per product labelled with its name. The
 * adapter owns the ArrayList passed in and renders from it, and setItems refills that list. Each
 * row's click passes the bound product to the OnProductEvent callback given at construction.
 */
package mx.valmevan.flashmanagerv2.ui.main.products

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import mx.valmevan.flashmanagerv2.FlashProduct
import mx.valmevan.flashmanagerv2.R

class ProductsAdapter(private val context: Context,
                      private val list: ArrayList<FlashProduct>,
                      private val event: OnProductEvent):RecyclerView.Adapter<ProductsAdapter.ProductViewHolder>() {
    interface OnProductEvent{
        fun onSelectProduct(flashProduct: FlashProduct)
    }



    /**
     * Counts the backing list directly, so setItems can add one item at a time and read the
     * growing size.
     */
    override fun getItemCount() = list.size

    /**
     * Replaces the contents. The removal is reported first, then each added item with its own
     * insert notification at the current end.
     */
    fun setItems(listProducts: List<FlashProduct>){
        list.clear()
        notifyDataSetChanged()
        listProducts.forEach {
            list.add(it)
            // itemCount - 1 is the index of the item just appended: after the third add, itemCount
            // is 3, so position 2 is reported.
            notifyItemInserted(itemCount - 1)
        }
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        list[position].apply {
            holder.onBindItem(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.product_item, parent, false)
        return ProductViewHolder(view)
    }


    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun onBindItem(flashProduct: FlashProduct) {
            val button = itemView.findViewById<AppCompatButton>(R.id.product_button)
            button.text = flashProduct.name
            // A new listener is set on every bind, so a recycled holder reports the product it
            // shows now and not one it showed earlier.
            button.setOnClickListener(object: View.OnClickListener{
                override fun onClick(v: View) {
                    event.onSelectProduct(flashProduct)
                }
            })


        }
    }

}
