/*
 * A Retrofit route that sends the user token as the JSON body of a POST to api/settings and reads
 * the reply as a SettingsResponse.
 */
package com.dordario.shop.businesslogic.home

import com.dordario.shop.businesslogic.BaseRequest
import com.dordario.shop.businesslogic.authentication.model.SettingsResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface HomeApi {

    @Headers("Content-Type: application/json")
    @POST("index.php?route=api/settings")
    fun getSettings(@Body body: BaseRequest): Single<SettingsResponse>
}
