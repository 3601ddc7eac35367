package com.dordario.shop.ui.splash

import android.util.Log
import com.dordario.shop.businesslogic.BaseRequest
import com.dordario.shop.businesslogic.authentication.AuthManager
import com.dordario.shop.businesslogic.authentication.model.SettingsResponse
import com.dordario.shop.businesslogic.home.HomeManger
import com.dordario.shop.util.LocalSettings
import com.dordario.shop.util.LocaleUtils
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * Holds the view only between subscribe and unSubscribe. Results arriving outside that window
 * still apply token and locale but neither navigate nor offer a retry.
 */
class SplashScreenPresenter : SplashScreenContract.Presenter {

    private var view: SplashScreenContract.View? = null
    private val authManager = AuthManager()
    private val homeManger = HomeManger()

    override fun subscribe(view: SplashScreenContract.View) {
        this.view = view
    }

    override fun unSubscribe() {
        this.view = null
    }

    override fun getLoginToken() {
        authManager.getToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseRequest> {
                override fun onSuccess(t: BaseRequest) {
                    // Stored before fetching settings so the next launch skips the token request.
                    LocalSettings.setUserToken(t.token)
                    getSettings() // Get Settings
                }

                // The disposable is not kept, so unSubscribe only drops the view; the request
                // itself keeps running.
                override fun onSubscribe(d: Disposable) {

                }

                // On failure nothing navigates; the splash stays shown and offers to retry.
                override fun onError(e: Throwable) {
                    Log.e("App Presenter Err: ", "${e.message}")
                    view?.showError { getLoginToken() }
                }

            })
    }

    override fun getSettings() {
        homeManger.getSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<SettingsResponse> {
                override fun onSuccess(t: SettingsResponse) {
                    // A null or empty code keeps the current locale; "ar" becomes Locale("ar").
                    t.languagecode?.let {
                        if (it.isNotEmpty()) {
                            LocaleUtils.setLocale(Locale(it))
                        }
                    }
                    // Runs on the main thread because of observeOn. A null view after onDestroy skips
                    // navigation.
                    view?.navigateToNextScreen()
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {
                    Log.e("App Presenter Err: ", "${e.message}")
                    view?.showError { getSettings() }
                }

            })
    }
}
