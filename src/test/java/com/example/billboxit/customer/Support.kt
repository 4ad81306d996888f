package com.example.billboxit.customer

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.example.billboxit.TestBackend
import com.example.billboxit.waitFor
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.shadows.ShadowDialog
import kotlin.random.Random

/** The app's preferences file (SharedPrefsUtils). */
fun prefs(): SharedPreferences = RuntimeEnvironment.getApplication()
    .getSharedPreferences("billboxit_prefs", Context.MODE_PRIVATE)

/** Sets up data straight on the backend replacement (not the app): one JSON call on its api side. */
fun api(path: String, body: String? = null, token: String? = null): JsonObject {
    val request = Request.Builder().url(TestBackend.server.root() + "api/" + path)
    if (token != null) request.header("Authorization", token)
    if (body != null) request.post(body.toRequestBody("application/json".toMediaType()))
    OkHttpClient().newCall(request.build()).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
}

/** A session token of a seed account, as the login endpoints hand it out. */
fun tokenOf(phone: String): String {
    val id = api("auth/sendotp", """{"mobile":"$phone","otp_type":"login"}""")
        .getAsJsonObject("data").get("otp_request_id").asString
    val otp = TestBackend.server.lastOtp(phone)
    return "Bearer " + api("auth/login", """{"otp_request_id":"$id","otp":"$otp","phone_number":"$phone"}""")
        .getAsJsonObject("data").get("token").asString
}

const val CUSTOMER = "919800000001"
const val ADMIN = "919800000021"
const val AGENT = "919800000022"

/** A customer signed up on the backend for one test (so the seed's customers stay as they are). */
class Customer(val phone: String, val token: String, val uid: String)

fun newCustomer(name: String = "Board Customer"): Customer {
    val phone = "919" + Random.nextInt(100000000, 999999999)
    val id = api("auth/otp", """{"mobile":"$phone","otp_type":"register","user_type":"customer"}""")
        .getAsJsonObject("data").get("otp_request_id").asString
    val data = api("register", """{"name":"$name","location":["9.98","76.28"],"mobile":"$phone","otp_request_id":"$id",
        "otp":"${TestBackend.server.lastOtp(phone)}","user_type":"customer"}""").getAsJsonObject("data")
    return Customer(phone, "Bearer " + data.get("token").asString, data.getAsJsonObject("user_details").get("userUID").asString)
}

/** A new pending order of this customer at the seed shop; answers its order id and number. */
fun newOrder(customer: Customer = newCustomer(), productId: String = "p2"): Pair<String, String> {
    val cart = api("user/cart/additem", """{"product_id":"$productId"}""", customer.token)
        .getAsJsonObject("data").get("cart_id").asString
    val order = api("user/cart/order", """{"order":[{"_id":"$cart"}]}""", customer.token)
        .getAsJsonObject("data").getAsJsonArray("orders")[0].asJsonObject
    return order.get("_id").asString to order.get("orderNumber").asString
}

/** The first shown view under this one whose text (trimmed) is this, of the given kind. */
fun View.withText(text: String, kind: Class<out TextView> = TextView::class.java): View? {
    if (kind.isInstance(this) && (this as TextView).text.toString().trim() == text && isShown) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).withText(text, kind)?.let { return it }
    return null
}

/** The shown button with this text. */
fun View.button(text: String) = withText(text, android.widget.Button::class.java)

/** The row of the list that shows this text, after laying out every row. */
fun RecyclerView.rowWith(text: String): View? {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 40000)
    for (i in 0 until childCount) if (getChildAt(i).withText(text) != null) return getChildAt(i)
    return null
}

/** The dialog on top, once it shows this message (or any text of it). */
fun dialogShowing(text: String): Dialog {
    waitFor { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.window!!.decorView.withText(text) != null } == true }
    return ShadowDialog.getLatestDialog()
}
