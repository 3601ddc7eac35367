package com.dordario.shop.businesslogic.home

import com.dordario.shop.businesslogic.BaseRequest
import com.dordario.shop.businesslogic.authentication.model.SettingsResponse
import com.dordario.shop.util.ApiUtils
import com.dordario.shop.util.LocalSettings

import io.reactivex.Single

/**
 * Manager, for the shop's home data
 */
class HomeManger {

    /*
     *   Get the shop settings with the stored user token
     */
    fun getSettings(): Single<SettingsResponse> {
        val query = BaseRequest(LocalSettings.getUserToken()!!)
        return ApiUtils.retrofit.create(HomeApi::class.java).getSettings(query)
    }
}
