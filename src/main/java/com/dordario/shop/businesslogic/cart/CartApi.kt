/*
 * Retrofit endpoints for the cart; each call posts a JSON body with the user token and yields one
 * Single response.
 */
package com.dordario.shop.businesslogic.cart

import com.dordario.shop.businesslogic.BaseRequest
import com.dordario.shop.businesslogic.cart.model.CartProductsResponse

import io.reactivex.Single

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface CartApi {

    /**
     * Takes only the user token and returns every product in the cart.
     */
    @Headers("Content-Type: application/json")
    @POST("index.php?route=api/cart/products")
    fun getCartProductsInfo(@Body body: BaseRequest): Single<CartProductsResponse>

    /**
     * Unlike remove and update, the add reply is read as a JSON array.
     */
    @Headers("Content-Type: application/json")
    @POST("index.php?route=api/cart/add")
    fun addToCart(@Body body: AddToCartRequest): Single<JSONArray>

    @Headers("Content-Type: application/json")
    @POST("index.php?route=api/cart/remove")
    fun removeFromCart(@Body body: RemoveFromCartRequest): Single<JSONObject>

    @Headers("Content-Type: application/json")
    @POST("index.php?route=api/cart/updatequantity")
    fun updateQuantity(@Body body: UpdateQuantityCartRequest): Single<JSONObject>
}
