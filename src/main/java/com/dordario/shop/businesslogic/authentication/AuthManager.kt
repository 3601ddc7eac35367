package com.dordario.shop.businesslogic.authentication

import com.dordario.shop.businesslogic.BaseRequest
import com.dordario.shop.util.ApiUtils

import io.reactivex.Single

/**
 * Manager, for authentication operations
 */
class AuthManager {

    /*
     *   Ask the shop for a new user token
     */
    fun getToken(): Single<BaseRequest> {
        return ApiUtils.retrofit.create(AuthApi::class.java).getToken()
    }
}
