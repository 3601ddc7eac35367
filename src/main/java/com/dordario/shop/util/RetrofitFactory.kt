/*
 * Builds a new Retrofit instance on every invoke, with Gson conversion, RxJava2 call adapters and
 * the client from ApiUtils; the base URL comes from the shop.url system property when set.
 */
package com.dordario.shop.util

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

internal object RetrofitFactory : () -> Retrofit {
    override fun invoke(): Retrofit = Retrofit.Builder().baseUrl(System.getProperty("shop.url", "https://shop.example/"))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(ApiUtils.getOkHttpClient())
        .build()
}
