package com.dordario.shop.businesslogic.cart

import com.dordario.shop.businesslogic.BaseRequest
import com.dordario.shop.businesslogic.cart.model.CartProductsResponse
import com.dordario.shop.ui.cart.CartContract
import com.dordario.shop.util.ApiUtils
import com.dordario.shop.util.LocalSettings

import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONArray
import org.json.JSONObject

/**
 * Manager, for cart operations
 */
class CartManager : CartContract.Model {

    /*
     *   Get all cart products
     */
    override fun getCartProducts(): Single<CartProductsResponse> {
        // The !! throws when no user token is stored. It throws right here, before any Single
        // exists, so subscribers never receive that error.
        val query = BaseRequest(LocalSettings.getUserToken()!!)
        // A new API proxy is created on every call and none is kept between calls.
        return ApiUtils.retrofit.create(CartApi::class.java).getCartProductsInfo(query)
    }


    /*
     * Add to cart operation
     */
    override fun addToCart(productId: String, mOption: HashMap<String, String>?): Single<JSONArray> {
        // The quantity is always "1" here. Use updateQuantity to set another amount.
        val product = AddToCartProduct(productId, "1", mOption)          // Default quantity is 1
        val products = ArrayList<AddToCartProduct>()
        products.add(product)

        val query = AddToCartRequest(LocalSettings.getUserToken()!!, products)
        return ApiUtils.retrofit.create(CartApi::class.java).addToCart(query)
    }

    /*
    *  Remove from cart operation
    */
    override fun removeFromCart(productId: String): Single<JSONObject> {
        // The product id is sent in the request's key field.
        val query = RemoveFromCartRequest(LocalSettings.getUserToken()!!, productId)
        return ApiUtils.retrofit.create(CartApi::class.java).removeFromCart(query)
    }

    /*
    *  Update product quantity from cart operation
    */
    override fun updateQuantity(key: String, quantity: String): Single<JSONObject> {
        val query = UpdateQuantityCartRequest(LocalSettings.getUserToken()!!, key, quantity)
        return ApiUtils.retrofit.create(CartApi::class.java).updateQuantity(query)
    }
}
