package com.dordario.shop.businesslogic.authentication.model

/**
 * The logged-in customer; the property names must match the keys the shop sends.
 */
data class Customer(val customer_id: String, val firstname: String, val lastname: String, val email: String)
