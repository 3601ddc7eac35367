/*
 * Opens Hawk storage and gives LocaleUtils the application context when the process starts, before
 * any activity runs.
 */
package com.dordario.shop

import android.app.Application
import com.dordario.shop.util.LocaleUtils
import com.orhanobut.hawk.Hawk

class ShopApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Hawk.init(this).build()
        LocaleUtils.context = this
    }
}
