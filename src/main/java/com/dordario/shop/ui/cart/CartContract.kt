/*
 * Declares the cart model: listing the cart's products, and adding, removing or re-counting them.
 * Each call gives a single Rx result, and the changes answer with raw org.json values.
 */
package com.dordario.shop.ui.cart

import com.dordario.shop.businesslogic.cart.model.CartProductsResponse
import io.reactivex.Single
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONObject

interface CartContract {

    interface Model {
        fun getCartProducts(): Single<CartProductsResponse>
        /**
         * A null mOption adds a product that has no options, as CartManagerTest does for product
         * 40.
         */
        fun addToCart(productId: String, mOption: HashMap<String, String>?): Single<JSONArray>
        fun removeFromCart(productId: String): Single<JSONObject>
        fun updateQuantity(key: String, quantity: String): Single<JSONObject>
    }
}
