/*
 * Wraps Hawk storage for the login status, the logged-in customer and the auth token, using keys
 * from Const; each setter returns the result of Hawk.put.
 */
package com.dordario.shop.util

import com.dordario.shop.businesslogic.authentication.model.Customer
import com.orhanobut.hawk.Hawk

object LocalSettings {
    fun setUserLoginStatus(status: Boolean): Boolean {
        return Hawk.put(Const.USER_LOGIN_STATUS, status)
    }

    fun getUserLoginStatus(): Boolean? {
        return Hawk.get<Boolean>(Const.USER_LOGIN_STATUS)
    }


    fun setLoggedUser(user: Customer): Boolean {
        return Hawk.put(Const.USER_KEY, user)
    }

    fun getLoggedUser(): Customer {
        return Hawk.get<Customer>(Const.USER_KEY)
    }

    fun deleteLoggedUser(): Boolean {
        return Hawk.delete(Const.USER_KEY)
    }

    fun setUserToken(token: String): Boolean {
        return Hawk.put(Const.TOKEN, token)
    }

    /**
     * The splash screen treats a null result here as no token and requests a new one.
     */
    fun getUserToken(): String? {
        return Hawk.get(Const.TOKEN)
    }


}
