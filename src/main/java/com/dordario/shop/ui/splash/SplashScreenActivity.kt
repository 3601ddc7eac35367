/*
 * Shows a full-screen splash while the presenter prepares startup: with a stored token it loads
 * settings directly, otherwise it first fetches a token. The presenter calls back
 * navigateToNextScreen on success or showError with a retry lambda on failure. The view is
 * attached in onCreate and detached in onDestroy.
 */
package com.dordario.shop.ui.splash

import android.app.AlertDialog
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.dordario.shop.R
import com.dordario.shop.ui.BaseView
import com.dordario.shop.ui.main.MainActivity
import com.dordario.shop.util.LocalSettings

class SplashScreenActivity : BaseView(), SplashScreenContract.View {
    lateinit var presenter: SplashScreenContract.Presenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        presenter = SplashScreenPresenter()

        presenter.subscribe(this)
        // A stored token skips the token request; getLoginToken saves the new token and then calls
        // getSettings itself.
        if (LocalSettings.getUserToken() != null)
            presenter.getSettings()
        else
            presenter.getLoginToken()
    }

    /**
     * Detaching here means a response arriving after the screen is destroyed skips navigation.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unSubscribe()
    }

    override fun navigateToNextScreen() {
        MainActivity.start(this)
    }

    override fun showError(retry: () -> Unit) {
        // Because the dialog is not cancelable, retry is the only way to dismiss it.
        AlertDialog.Builder(this).setMessage(R.string.splash_error).setCancelable(false)
            .setPositiveButton(R.string.retry) { _, _ -> retry() }.show()
    }

}
