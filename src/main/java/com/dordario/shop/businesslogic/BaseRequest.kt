package com.dordario.shop.businesslogic

/**
 * The body of a request that carries only the user token; the token route answers in the same shape.
 */
data class BaseRequest(val token: String)
