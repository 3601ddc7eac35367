/*
 * One product to add: id, quantity as text, optional option map.
 */
package com.dordario.shop.businesslogic.cart

import java.util.HashMap

data class AddToCartProduct(val product_id: String, val quantity: String, val option: HashMap<String, String>?)
