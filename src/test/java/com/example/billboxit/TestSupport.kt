package com.example.billboxit

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.example.billboxit.view.ui.utils.Constants
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The backend replacement, started once on a free port, with the app's base URLs pointed at it. */
object TestBackend {
    val server: BackendServer by lazy {
        val started = BackendServer.start(0)
        Constants.mBaseUrl = started.root() + "api/"
        Constants.mBaseUrlStayHome = started.root() + "stayhome/"
        started
    }
}

/** Runs the main looper until the condition holds (the server answers on OkHttp's threads). */
fun waitFor(timeoutMs: Long = 15000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(20)
    }
}

/** The seed customer (stubs/backend/seed.json). */
const val CUSTOMER_PHONE = "919800000001"

private val http = OkHttpClient()

/**
 * Sets up or checks data straight on the backend replacement (not through the app): one JSON call,
 * a POST with a body or a GET without, on its "api" or "stayhome" side.
 */
fun backend(path: String, body: String? = null, token: String? = null, side: String = "api"): JsonObject {
    val request = Request.Builder().url(TestBackend.server.root() + side + "/" + path)
    if (token != null) request.header("Authorization", token)
    if (body != null) request.post(body.toRequestBody("application/json".toMediaType()))
    http.newCall(request.build()).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
}

/** A real login on the backend (auth/sendotp, the OTP it sent, auth/login); answers its data (token, user_details). */
fun otpLogin(phone: String, userType: String = ""): JsonObject {
    val id = backend("auth/sendotp", """{"mobile":"$phone","otp_type":"login","user_type":"$userType"}""")
        .getAsJsonObject("data")["otp_request_id"].asString
    val otp = TestBackend.server.lastOtp(phone)
    return backend("auth/login", """{"otp_request_id":"$id","otp":"$otp","phone_number":"$phone"}""").getAsJsonObject("data")
}

/** The Authorization value ("Bearer <token>") the app stores after a login of this account. */
fun tokenOf(phone: String, userType: String = "") = "Bearer " + otpLogin(phone, userType)["token"].asString

/** A customer signed up on the backend (auth/sendotp, register); answers its data (token, user_details). */
fun signUp(phone: String, name: String, location: String = ""): JsonObject {
    val id = backend("auth/sendotp", """{"mobile":"$phone","otp_type":"register","user_type":"customer"}""")
        .getAsJsonObject("data")["otp_request_id"].asString
    return backend("register", """{"user_type":"customer","mobile":"$phone","name":"$name","location":[$location],""" +
        """"otp_request_id":"$id","otp":"${TestBackend.server.lastOtp(phone)}"}""").getAsJsonObject("data")
}

/** The app's preferences file (SharedPrefsUtils). */
/** Logs a customer in through the backend's OTP login and stores what LoginActivity stores for one; gives the token. */
fun loginCustomer(phone: String = CUSTOMER_PHONE): String = storeCustomer(otpLogin(phone))

/** Stores a customer's session (a login's or sign-up's data) as LoginActivity does; gives the token. */
fun storeCustomer(data: JsonObject): String {
    val user = data.getAsJsonObject("user_details")
    val token = "Bearer " + data["token"].asString
    storePrefs(Constants.TOKEN to token, Constants.USERID to user["_id"].asString, Constants.UID to user["userUID"].asString,
        Constants.USERNAME to " " + user["name"].asString, Constants.PH_NO to " " + user["phoneNumber"].asString)
    return token
}

fun prefs(): SharedPreferences = RuntimeEnvironment.getApplication().getSharedPreferences("billboxit_prefs", Context.MODE_PRIVATE)

/** Stores settings as the app does: Ints as Ints, anything else as its string. */
fun storePrefs(vararg pairs: Pair<String, Any>) {
    val edit = prefs().edit()
    for ((k, v) in pairs) if (v is Int) edit.putInt(k, v) else edit.putString(k, v.toString())
    edit.commit()
}

fun pref(key: String, default: String? = ""): String? = prefs().getString(key, default)

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** All shown texts under a view. */
fun View.texts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

fun Activity.texts(): List<String> = window.decorView.texts()

/** The rows of a list, after laying it out tall enough for all of them. */
fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 40000)
    return (0 until childCount).map { getChildAt(it) }
}

fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()
