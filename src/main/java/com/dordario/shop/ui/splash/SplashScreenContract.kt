/*
 * Contract between the splash view and its presenter. The presenter is bound by subscribe until
 * unSubscribe and loads the token and the settings. The view then either moves on or offers a
 * retry callback.
 */
package com.dordario.shop.ui.splash

interface SplashScreenContract {

    interface View {
        fun navigateToNextScreen()
        fun showError(retry: () -> Unit)
    }

    interface Presenter {
        fun subscribe(view: View)
        fun unSubscribe()
        fun getLoginToken()
        fun getSettings()
    }
}
