/*
 * Shows a list of FlashProduct items in a RecyclerView as one button per product, labelled with
 * the product name. Tapping a button hands that product to the OnProductEvent listener given at
 * construction. The list passed to the constructor is the adapter's own backing store, and
 * setItems changes it in place.
 */
package mx.valmevan.flashmanagerv3.ui.main.products

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import mx.valmevan.flashmanagerv3.FlashProduct
import mx.valmevan.flashmanagerv3.R

class ProductsAdapter(private val context: Context,
                      private val products: ArrayList<FlashProduct>,
                      private val listener: OnProductEvent) : RecyclerView.Adapter<ProductsAdapter.ProductViewHolder>() {

    interface OnProductEvent {
        fun onSelectProduct(flashProduct: FlashProduct)
    }

    override fun getItemCount(): Int {
       return products.size
    }

    /**
     * Replaces the contents: one full-change notice after clearing, then one insert notice per
     * added product, so an empty input leaves an empty list after a single refresh.
     */
    fun setItems(listProducts: List<FlashProduct>) {
        products.clear()
        notifyDataSetChanged()
        listProducts.forEach {
            products.add(it)
            // After each add, itemCount - 1 is the new product's index: with three products the
            // notices are for positions 0, 1 and 2.
            notifyItemInserted(itemCount - 1)
        }
    }

    override fun onBindViewHolder(holder: ProductsAdapter.ProductViewHolder, position: Int) {
        holder.onBindItem(products[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsAdapter.ProductViewHolder {
        return ProductViewHolder(LayoutInflater.from(context).inflate(R.layout.product_item, parent, false))
    }

    inner class ProductViewHolder(view: View): RecyclerView.ViewHolder(view) {
        /**
         * The click listener is set again on every bind, so a recycled view reports the product it
         * currently shows, not the one it showed before.
         */
        fun onBindItem(flashProduct: FlashProduct) {
            itemView.findViewById<AppCompatButton>(R.id.product_button).apply {
                text = flashProduct.name
                setOnClickListener {
                    listener.onSelectProduct(flashProduct)
                }
            }
        }
    }
}
