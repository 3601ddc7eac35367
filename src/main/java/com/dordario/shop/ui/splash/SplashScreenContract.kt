package com.dordario.shop.ui.splash

interface SplashScreenContract {

    interface View {
        fun navigateToNextScreen()
    }

    interface Presenter {
        fun subscribe(view: View)
        fun unSubscribe()
        fun getLoginToken()
        fun getSettings()
    }
}
