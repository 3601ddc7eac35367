/*
 * Holds a user's form input, and every field may be null.
 */
package com.dordario.shop.businesslogic.authentication

data class User(val email: String?, val password: String?, val firstName: String?, val lastName: String?)
