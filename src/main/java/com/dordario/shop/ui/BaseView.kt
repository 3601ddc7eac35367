package com.dordario.shop.ui

import android.app.Activity

/**
 * The base of the app's activities.
 */
open class BaseView : Activity()
