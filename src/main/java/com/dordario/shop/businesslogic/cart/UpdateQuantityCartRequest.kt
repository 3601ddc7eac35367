/*
 * Token, cart entry key and the new quantity, sent as text.
 */
package com.dordario.shop.businesslogic.cart

data class UpdateQuantityCartRequest(val token: String, val key: String, val quantity:String)
