package com.dordario.shop.util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The application sets context when it starts.
 */
object LocaleUtils {
    lateinit var context: Context

    /**
     * Makes the locale the default and the locale of the app's resources.
     */
    fun setLocale(locale: Locale) {
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
