package com.dordario.shop.businesslogic.home.model

/**
 * A special of "false" means the product is not on sale.
 */
data class HomeProduct(val productId: String, val thumb: String, val name: String, val price: String, val special: String)
