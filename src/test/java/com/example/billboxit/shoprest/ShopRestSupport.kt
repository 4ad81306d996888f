package com.example.billboxit.shoprest

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.example.billboxit.TestBackend
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The seed customer (stubs/backend/seed.json), logged in through the backend's OTP API. */
object Customer {
    const val PHONE = "919800000001"
    const val ID = "u1"
    private val http = OkHttpClient()

    fun call(method: String, path: String, body: String? = null, auth: String? = null): JsonObject {
        val b = Request.Builder().url(TestBackend.server.root() + "api/" + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
        if (auth != null) b.header("Authorization", auth)
        http.newCall(b.build()).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Logs in and stores what LoginActivity stores for a customer; returns the Authorization value. */
    fun login(): String {
        val id = call("POST", "auth/sendotp", """{"mobile":"$PHONE","otp_type":"login"}""")
            .getAsJsonObject("data")["otp_request_id"].asString
        val otp = TestBackend.server.lastOtp(PHONE)
        return store(call("POST", "auth/login", """{"phone_number":"$PHONE","otp":"$otp","otp_request_id":"$id"}"""))
    }

    /** Signs a new customer up through the backend's API and stores the session like a login does. */
    fun signUp(phone: String, name: String): String {
        val id = call("POST", "auth/sendotp", """{"mobile":"$phone","otp_type":"register","user_type":"customer"}""")
            .getAsJsonObject("data")["otp_request_id"].asString
        return store(call("POST", "register", """{"user_type":"customer","mobile":"$phone","name":"$name",""" +
            """"otp_request_id":"$id","otp":"${TestBackend.server.lastOtp(phone)}"}"""))
    }

    private fun store(answer: JsonObject): String {
        val data = answer.getAsJsonObject("data")
        val user = data.getAsJsonObject("user_details")
        val token = "Bearer " + data["token"].asString
        val ctx = RuntimeEnvironment.getApplication()
        SharedPrefsUtils.setStringPreference(ctx, Constants.TOKEN, token)
        SharedPrefsUtils.setStringPreference(ctx, Constants.USERID, user["_id"].asString)
        SharedPrefsUtils.setStringPreference(ctx, Constants.UID, user["userUID"].asString)
        SharedPrefsUtils.setStringPreference(ctx, Constants.USERNAME, " " + user["name"].asString)
        SharedPrefsUtils.setStringPreference(ctx, Constants.PH_NO, " " + user["phoneNumber"].asString)
        return token
    }
}

/** All shown texts under a view. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun Activity.texts(): List<String> = texts(window.decorView)

/** A tap on a list row, as a finger would do it (the lists use touch listeners, not click listeners). */
fun RecyclerView.tapRow(position: Int) {
    val row = findViewHolderForAdapterPosition(position)!!.itemView
    val x = row.left + row.width / 2f
    val y = row.top + row.height / 2f
    val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0)
    val up = MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0)
    dispatchTouchEvent(down)
    dispatchTouchEvent(up)
}
