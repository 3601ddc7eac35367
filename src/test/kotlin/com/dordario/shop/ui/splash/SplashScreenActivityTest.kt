/*
 * Runs SplashScreenActivity under Robolectric against a ShopServer that reports "ar" as the shop
 * language. The splash fetches a token only when none is stored, then fetches the settings,
 * applies the shop's locale and starts MainActivity. When a request fails it stays and shows a
 * dialog whose positive button repeats the work. The helpers poll the main looper because
 * responses arrive asynchronously.
 */
package com.dordario.shop.ui.splash

import ShopServer
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import com.dordario.shop.ui.main.MainActivity
import com.dordario.shop.util.LocalSettings
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {
    private val shop = MockWebServer()

    @Before
    fun startShop() {
        shop.setDispatcher(ShopServer("ar"))
        shop.start()
        System.setProperty("shop.url", shop.url("/").toString())
    }

    @After
    fun stopShop() {
        shop.shutdown()
        System.clearProperty("shop.url")
    }

    /** Waits for the splash to start an activity and returns it, or null when it starts none. */
    private fun startedBy(splash: Activity): Intent? {
        // Checks up to 50 times, 20 ms apart (about one second in all), and idles the main looper
        // before each check so that posted callbacks run.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(splash).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun launch() = startedBy(Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get())

    private fun retry() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Takes the next recorded request within 5 seconds and returns its route query parameter, or
     * null if no request came.
     */
    private fun route() = shop.takeRequest(5, TimeUnit.SECONDS)?.requestUrl?.queryParameter("route")

    @Test
    fun firstLaunchStoresTokenAppliesLocaleAndOpensMain() {
        assertEquals(MainActivity::class.java.name, launch()?.component?.className)
        assertEquals("api/token", route())
        assertEquals("api/settings", route())
        // The first launch must have stored the token that the server issued.
        val token = LocalSettings.getUserToken()!!
        // Both the default locale and the application's resource configuration now follow the
        // shop's "ar".
        assertEquals(Locale("ar"), Locale.getDefault())
        assertEquals("ar", RuntimeEnvironment.getApplication().resources.configuration.locales[0].language)

        // The second launch finds the stored token, so it asks only for settings. That makes three
        // requests in all, and the token stays the same.
        assertEquals(MainActivity::class.java.name, launch()?.component?.className)
        assertEquals("api/settings", route())
        assertEquals(3, shop.requestCount)
        assertEquals(token, LocalSettings.getUserToken())
    }

    @Test
    fun refusedRequestStaysOnSplash() {
        // The server never issued this token, so settings fails with 401. The splash stays, and no
        // token request is made.
        LocalSettings.setUserToken("never-issued")
        assertNull(launch())
        assertEquals(1, shop.requestCount)
        retry()
        // The first request taken is the launch's refused settings call, and the second is the
        // retry's, which fails the same way because the token is still unknown.
        assertEquals("api/settings", route())
        assertEquals("api/settings", route())
    }

    @Test
    fun retryAfterFailedTokenRequestOpensMain() {
        shop.setDispatcher(object : Dispatcher() {
            // Every request is cut off after it is read, so the token request fails on the client.
            override fun dispatch(request: RecordedRequest) = MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
        })
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertNull(startedBy(splash))
        // Restoring a working server before the retry lets the same splash instance reach
        // MainActivity.
        shop.setDispatcher(ShopServer("ar"))
        retry()
        assertEquals(MainActivity::class.java.name, startedBy(splash)?.component?.className)
    }

    @Test
    fun leavingAndReturningDuringRequestsStillOpensMain() {
        // The activity is paused and stopped straight after setup while its requests are in
        // flight, then idled for about half a second (25 × 20 ms).
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().pause().stop()
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // MainActivity is still expected after the activity comes back, whether the results
        // arrived while it was stopped or after it resumed.
        splash.restart().start().resume()
        assertEquals(MainActivity::class.java.name, startedBy(splash.get())?.component?.className)
    }
}
