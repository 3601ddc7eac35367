package com.dordario.shop.ui.splash

import ShopServer
import android.content.Intent
import android.os.Looper
import com.dordario.shop.ui.main.MainActivity
import com.dordario.shop.util.LocalSettings
import java.util.Locale
import okhttp3.mockwebserver.MockWebServer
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

    /** Launches the splash and returns the activity it starts, or null when it starts none. */
    private fun launch(): Intent? {
        val splash = shadowOf(Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get())
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            splash.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun route() = shop.takeRequest().requestUrl?.queryParameter("route")

    @Test
    fun firstLaunchStoresTokenAppliesLocaleAndOpensMain() {
        assertEquals(MainActivity::class.java.name, launch()?.component?.className)
        assertEquals("api/token", route())
        assertEquals("api/settings", route())
        val token = LocalSettings.getUserToken()!!
        assertEquals(Locale("ar"), Locale.getDefault())
        assertEquals("ar", RuntimeEnvironment.getApplication().resources.configuration.locales[0].language)

        assertEquals(MainActivity::class.java.name, launch()?.component?.className)
        assertEquals("api/settings", route())
        assertEquals(3, shop.requestCount)
        assertEquals(token, LocalSettings.getUserToken())
    }

    @Test
    fun refusedRequestStaysOnSplash() {
        LocalSettings.setUserToken("never-issued")
        assertNull(launch())
        assertEquals(1, shop.requestCount)
    }
}
