/*
 * A Retrofit route that asks for a new user token with a JSON POST to api/token, sending no body,
 * and reads the reply as a BaseRequest.
 */
package com.dordario.shop.businesslogic.authentication

import com.dordario.shop.businesslogic.BaseRequest

import io.reactivex.Single

import retrofit2.http.Headers
import retrofit2.http.POST

interface AuthApi {

    @Headers("Content-Type: application/json")
    @POST("index.php?route=api/token")
    fun getToken(): Single<BaseRequest>
}
