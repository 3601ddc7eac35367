/*
 * Shows a list of home products as cards in a RecyclerView, each with a Picasso-loaded thumbnail,
 * an HTML-decoded title, a price with an optional struck-through original price, and cart and
 * wish-list toggles. The adapter keeps its own sets of toggled product IDs, so each toggle's state
 * survives view recycling. Each toggle change is reported through the two constructor callbacks.
 * setItems replaces the list and redraws every row. Tapping a card opens the detail screen for
 * that product's ID.
 */
package com.dordario.shop.ui.main.home

import android.app.Activity
import android.graphics.Paint
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton

import com.dordario.shop.R
import com.dordario.shop.businesslogic.home.model.HomeProduct
import com.dordario.shop.ui.product.ProductDetailView
import com.dordario.shop.util.Html
import com.squareup.picasso.Picasso

class ProductsAdapter(private val activity: Activity,
                      private val verticalOrientation: Boolean,
                      val onCartClicked: (Boolean, HomeProduct) -> Unit,
                      val onWishListClicked: (Boolean, HomeProduct) -> Unit)
    : RecyclerView.Adapter<ProductsAdapter.ProductsHolder>() {
    private var products: List<HomeProduct> = listOf();
    /**
     * Keyed by productId and never cleared by setItems, so a product keeps its toggle state when
     * the list is replaced; rows sharing an ID share state.
     */
    private val inCart = mutableSetOf<String>()
    private val inWishList = mutableSetOf<String>()

    fun setItems(items: List<HomeProduct>) {
        products = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.home_product_item, parent, false)
        // Width is fixed once per inflated view: fill the parent for a vertical list, wrap the
        // card for a horizontal one.
        if (verticalOrientation) {
            view.findViewById<CardView>(R.id.card_container).layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            view.findViewById<CardView>(R.id.card_container).layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        return ProductsHolder(view)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: ProductsHolder, position: Int) {
        Picasso.with(activity)
                .load(products[position].thumb)
                .into(holder.ivProduct)
        // OR-ing the strike-through flag is idempotent, so rebinding a recycled holder changes
        // nothing extra; the flag stays set even while the view is hidden.
        holder.tvDiscountPrice.paintFlags = holder.tvDiscountPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.tvProductTitle.text = Html.fromHtml(products[position].name)
        holder.tvProductPrice.text = products[position].price
        // A special of "false", in any letter case, means no sale: the old-price line becomes
        // INVISIBLE, so it keeps its layout space, and the sale badge is GONE. Otherwise, with
        // price "20" and special "15", the struck line shows 20 and the main price shows 15.
        if (products[position].special.equals("false",true)){
            holder.tvDiscountPrice.visibility=View.INVISIBLE
            holder.sale.visibility =  View.GONE

        }
        else{
            holder.tvDiscountPrice.visibility=View.VISIBLE
            holder.sale.visibility =  View.VISIBLE

            holder.tvDiscountPrice.text = products[position].price
            holder.tvProductPrice.text = products[position].special
        }
        // The callback receives the new checked state and the product at this bound position.
        // A recycled holder first shows this product's own state, without reporting it.
        holder.addToCart.setOnCheckedChangeListener(null)
        holder.addToCart.isChecked = products[position].productId in inCart
        holder.addToCart.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) inCart.add(products[position].productId) else inCart.remove(products[position].productId)
            if (isChecked)
                onCartClicked.invoke(true, products[position])
            else
                onCartClicked.invoke(false, products[position])
        }
        holder.addToWishList.setOnCheckedChangeListener(null)
        holder.addToWishList.isChecked = products[position].productId in inWishList
        holder.addToWishList.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) inWishList.add(products[position].productId) else inWishList.remove(products[position].productId)
            if (isChecked)
                onWishListClicked.invoke(true, products[position])
            else
                onWishListClicked.invoke(false, products[position])
        }
        holder.itemView.setOnClickListener {
            ProductDetailView.start(activity,products[position].productId);

        }
    }

    /**
     * Each view is looked up on first access and then cached for the holder's lifetime, so
     * repeated binds skip findViewById.
     */
    class ProductsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDiscountPrice: TextView by lazy { itemView.findViewById<TextView>(R.id.tvProductListItemDiscountPrice) }
        val ivProduct: ImageView by lazy { itemView.findViewById<ImageView>(R.id.ivProduct) }
        val tvProductTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.tvProductTitle) }
        val tvProductPrice: TextView by lazy { itemView.findViewById<TextView>(R.id.tvProductPrice) }
        val addToCart: ToggleButton by lazy { itemView.findViewById<ToggleButton>(R.id.lbAddToCart) }
        val addToWishList: ToggleButton by lazy { itemView.findViewById<ToggleButton>(R.id.lbAddToWishList) }
        val sale: FrameLayout by lazy { itemView.findViewById<FrameLayout>(R.id.saleContent) }

    }
}
