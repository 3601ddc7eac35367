package com.dordario.shop.businesslogic.cart.model

import java.util.HashMap

/**
 * The property names must match the keys in the cart products response.
 */
data class CartProductsResponse(val products: List<CartProduct>)

data class CartProduct(val key: String, val product_id: String, val quantity: String, val option: HashMap<String, String>?)
