/*
 * Binds two HomeProducts, one on sale and one not, through ProductsAdapter into holders under a
 * real RecyclerView in a Robolectric MainActivity. It then checks each row's text and visibility,
 * and that checking a box reaches the cart or wish-list callback. It also checks that rebinding a
 * holder restores the checked state without firing a callback, and that a row click opens
 * ProductDetailView with the product id.
 */
package com.dordario.shop.ui.main.home

import android.graphics.Paint
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.dordario.shop.businesslogic.home.model.HomeProduct
import com.dordario.shop.ui.main.MainActivity
import com.dordario.shop.ui.product.ProductDetailView
import com.dordario.shop.util.Const
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductsAdapterTest {

    @Test
    fun bindsRowsReportsTogglesAndOpensDetail() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val cartClicks = mutableListOf<Pair<Boolean, HomeProduct>>()
        val wishListClicks = mutableListOf<Pair<Boolean, HomeProduct>>()
        // The two lambdas record every (checked, product) pair the adapter reports, so the test
        // can compare the calls in order.
        val adapter = ProductsAdapter(activity, true, { b, p -> cartClicks += b to p }, { b, p -> wishListClicks += b to p })
        val onSale = HomeProduct("40", "http://localhost/40.png", "Tom &amp; Jerry", "$20", "$15")
        // A special of "FALSE" in capitals still counts as no sale, as the plain row's assertions
        // show.
        val plain = HomeProduct("41", "http://localhost/41.png", "Plain", "$10", "FALSE")
        adapter.setItems(listOf(onSale, plain))
        val parent = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // createViewHolder and bindViewHolder are RecyclerView's public entry points, so the
        // adapter's own overrides run just as they would in a scrolling list.
        val (saleRow, plainRow) = (0..1).map { adapter.createViewHolder(parent, 0).apply { adapter.bindViewHolder(this, it) } }

        // The title is HTML-decoded, so "&amp;" shows as "&".
        assertEquals("Tom & Jerry", saleRow.tvProductTitle.text.toString())
        // On sale, the price field shows the special price, and the struck-through discount field
        // shows the old price.
        assertEquals("$15", saleRow.tvProductPrice.text.toString())
        assertEquals("$20", saleRow.tvDiscountPrice.text.toString())
        assertTrue(saleRow.tvDiscountPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals(View.VISIBLE, saleRow.tvDiscountPrice.visibility)
        assertEquals(View.VISIBLE, saleRow.sale.visibility)
        assertEquals("$10", plainRow.tvProductPrice.text.toString())
        // Without a sale, the old price is INVISIBLE, so it keeps its space, while the sale badge
        // is GONE and takes none.
        assertEquals(View.INVISIBLE, plainRow.tvDiscountPrice.visibility)
        assertEquals(View.GONE, plainRow.sale.visibility)

        saleRow.addToCart.isChecked = true
        plainRow.addToWishList.isChecked = true
        plainRow.addToWishList.isChecked = false
        assertEquals(listOf(true to onSale), cartClicks)
        assertEquals(listOf(true to plain, false to plain), wishListClicks)
        // Rebinding the sale holder to the plain product unchecks the cart box, and binding it
        // back to the sale product checks it again. Neither rebind fires the cart callback, as the
        // unchanged cartClicks list confirms.
        adapter.bindViewHolder(saleRow, 1)
        assertFalse(saleRow.addToCart.isChecked)
        adapter.bindViewHolder(saleRow, 0)
        assertTrue(saleRow.addToCart.isChecked)
        assertEquals(listOf(true to onSale), cartClicks)

        // A click on the row itself, not on a checkbox, starts the detail screen, and Robolectric
        // records the started intent.
        plainRow.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ProductDetailView::class.java.name, started.component?.className)
        assertEquals("41", started.getStringExtra(Const.productId))
    }
}
