package com.dordario.shop.util

import okhttp3.OkHttpClient
import retrofit2.Retrofit

object ApiUtils {
    private val client by lazy { OkHttpClient() }

    /**
     * Each read builds a new Retrofit instance from RetrofitFactory.
     */
    val retrofit: Retrofit
        get() = RetrofitFactory()

    fun getOkHttpClient(): OkHttpClient {
        return client
    }
}
