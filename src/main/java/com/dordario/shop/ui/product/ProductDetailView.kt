/*
 * The product detail screen. start opens it from an activity and passes the product id as a string
 * extra under Const.productId, as a click on a product row does.
 */
package com.dordario.shop.ui.product

import android.app.Activity
import android.content.Intent
import com.dordario.shop.ui.BaseView
import com.dordario.shop.util.Const

class ProductDetailView : BaseView() {

    companion object {
        fun start(activity: Activity, productId: String) {
            activity.startActivity(Intent(activity, ProductDetailView::class.java).putExtra(Const.productId, productId))
        }
    }
}
