/*
 * A stand-in for the shop server, which can't be had here: a small working replacement of its JSON
 * API (token, settings and the four cart routes) for okhttp's MockWebServer. Each issued token has
 * its own cart, kept in memory.
 */
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class ShopServer(private val languagecode: String) : Dispatcher() {
    private val carts = ConcurrentHashMap<String, MutableMap<String, JSONObject>>()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val route = request.requestUrl?.queryParameter("route")
        if (route == "api/token") {
            val token = UUID.randomUUID().toString()
            carts[token] = LinkedHashMap()
            return json(JSONObject().put("token", token))
        }
        val body = JSONObject(request.body.readUtf8().ifEmpty { "{}" })
        val cart = carts[body.optString("token")] ?: return MockResponse().setResponseCode(401)
        synchronized(cart) {
            val found = when (route) {
                "api/settings" -> return json(JSONObject().put("languagecode", languagecode))
                "api/cart/products" -> return json(JSONObject().put("products", JSONArray(cart.values)))
                "api/cart/add" -> {
                    val products = body.getJSONArray("product")
                    for (i in 0 until products.length()) {
                        val product = products.getJSONObject(i)
                        val key = product.getString("product_id")
                        val item = cart.getOrPut(key) {
                            JSONObject().put("key", key).put("product_id", key).put("quantity", "0")
                                .put("option", product.optJSONObject("option"))
                        }
                        item.put("quantity", (item.getInt("quantity") + product.getInt("quantity")).toString())
                    }
                    true
                }
                "api/cart/remove" -> cart.remove(body.getString("key")) != null
                "api/cart/updatequantity" -> cart[body.getString("key")]?.put("quantity", body.getString("quantity")) != null
                else -> false
            }
            return if (found) json(JSONObject().put("success", true)) else MockResponse().setResponseCode(404)
        }
    }

    private fun json(body: JSONObject) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())
}
