/*
 * Tests CartManager against ShopServer running in a MockWebServer. Before each test the server
 * starts, its base URL goes into the shop.url system property, and a real token is fetched and
 * stored. Afterwards the server stops and the property is cleared. Every Single is blocked on, so
 * the requests run in order.
 */
package com.dordario.shop.businesslogic.cart

import ShopServer
import com.dordario.shop.businesslogic.authentication.AuthManager
import com.dordario.shop.businesslogic.cart.model.CartProduct
import com.dordario.shop.util.LocalSettings
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class CartManagerTest {
    private val shop = MockWebServer()
    private val cart = CartManager()

    @Before
    fun startShopWithToken() {
        shop.setDispatcher(ShopServer("en"))
        shop.start()
        System.setProperty("shop.url", shop.url("/").toString())
        // Without a stored token that the server issued, ShopServer answers every cart route with
        // 401.
        LocalSettings.setUserToken(AuthManager().getToken().blockingGet().token)
    }

    @After
    fun stopShop() {
        shop.shutdown()
        System.clearProperty("shop.url")
    }

    @Test
    fun changesAndListsTheCart() {
        cart.addToCart("40", null).blockingGet()
        cart.addToCart("42", hashMapOf("218" to "5")).blockingGet()
        // Adding 40 again raises its quantity to 2 instead of adding a second row.
        cart.addToCart("40", null).blockingGet()
        cart.updateQuantity("42", "3").blockingGet()
        // Products come back in the order they were first added, and 42 keeps its option map and
        // its updated count of 3.
        assertEquals(
            listOf(CartProduct("40", "40", "2", null), CartProduct("42", "42", "3", hashMapOf("218" to "5"))),
            cart.getCartProducts().blockingGet().products
        )
        cart.removeFromCart("40").blockingGet()
        assertEquals(listOf("42"), cart.getCartProducts().blockingGet().products.map { it.key })
    }

    @Test
    fun updateOfKeyNotInCartReachesOnError() {
        // ShopServer answers 404 for a key that is not in the cart, and this reaches the Single's
        // onError as an HttpException.
        cart.updateQuantity("99", "1").test().assertError { it is HttpException && it.code() == 404 }
    }
}
