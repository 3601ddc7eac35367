/*
 * The main screen activity. start opens it from any Context, and the splash ends on it once the
 * token and settings are loaded.
 */
package com.dordario.shop.ui.main

import android.content.Context
import android.content.Intent
import com.dordario.shop.ui.BaseView

class MainActivity : BaseView() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }
}
