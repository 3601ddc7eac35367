/*
 * Token plus the cart key of the entry to remove.
 */
package com.dordario.shop.businesslogic.cart

data class RemoveFromCartRequest(val token: String, val key: String)
