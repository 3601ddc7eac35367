/*
 * Pairs the user token with the product entries to add.
 */
package com.dordario.shop.businesslogic.cart

data class AddToCartRequest(val token: String, val product: List<AddToCartProduct>)
