package com.example.billboxit.stayhome

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.billboxit.TestBackend
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The seed's ward of the councillor (u3) and its volunteers. */
const val DISTRICT = "KL-EKM"
const val LOCAL_BODY = "Kochi Corporation"
const val COUNCILLOR_PHONE = "919800000010"
const val VOLUNTEER_PHONE = "919800000011"
const val CUSTOMER_PHONE = "919800000001"

private val http = OkHttpClient()

/** A call to the backend replacement's stay-home side, answered as JSON. */
fun call(method: String, path: String, json: String? = null, auth: String? = null): JSONObject {
    val b = Request.Builder().url(TestBackend.server.root() + "stayhome/" + path)
    if (auth != null) b.header("Authorization", auth)
    b.method(method, json?.toRequestBody("application/json".toMediaType()))
    http.newCall(b.build()).execute().use { return JSONObject(it.body!!.string()) }
}

/** A real login (auth/otp, the OTP the server sent, auth/login); gives the TOKEN the app stores. */
fun login(phone: String, userType: String): String {
    val id = call("POST", "auth/otp", """{"mobile":"$phone","otp_type":"login","referral_id":"","user_type":"$userType"}""")
        .getJSONObject("data").getString("otp_request_id")
    val otp = TestBackend.server.lastOtp(phone)
    return "Bearer " + call("POST", "auth/login", """{"otp_request_id":"$id","otp":"$otp","mobile":"$phone","user_type":"$userType"}""")
        .getJSONObject("data").getString("token")
}

/** Stores what a login stores: strings as they are, Ints with setIntegerPreference. */
fun storePrefs(vararg pairs: Pair<String, Any>) {
    val app = RuntimeEnvironment.getApplication()
    for ((k, v) in pairs) {
        if (v is Int) SharedPrefsUtils.setIntegerPreference(app, k, v) else SharedPrefsUtils.setStringPreference(app, k, v.toString())
    }
}

fun pref(key: String): String? =
    SharedPrefsUtils.getStringPreference(RuntimeEnvironment.getApplication(), key, "")

/** The preferences a councillor's login stores (LoginActivity): token, name and ward. */
fun councillorPrefs() = storePrefs(Constants.TOKEN to login(COUNCILLOR_PHONE, "councillor"),
    Constants.USERNAME to " Mary Joseph", Constants.DISTRICT to DISTRICT, Constants.LOCALBODY to LOCAL_BODY, Constants.WARD to 1)

/** Runs the main looper a little further, so posted selections and layouts happen. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

/** Picks a spinner row the way a tap does: the selection reaches the screen's listener. */
fun Spinner.pick(position: Int) {
    setSelection(position)
    settle()
}

fun Spinner.indexOf(text: String): Int = (0 until adapter.count).first { adapter.getItem(it).toString() == text }

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
    settle()
}

/** The texts of the rows a RecyclerView shows, after a layout pass. */
fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 20000)
    return (0 until childCount).map { getChildAt(it) }
}

fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

/** The message of the latest alert dialog still showing, or null. */
fun dialogMessage(): String? {
    val d = latestDialog() as? AlertDialog ?: return null
    return if (d.isShowing) d.findViewById<TextView>(android.R.id.message)?.text?.toString() else null
}

fun clickDialog(which: Int = DialogInterface.BUTTON_POSITIVE) {
    (latestDialog() as AlertDialog).getButton(which).performClick()
    settle()
}

fun Activity.nextStarted(): Intent? = shadowOf(this).nextStartedActivity

/** The visible texts inside a row. */
fun View.visibleTexts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).visibleTexts() }
    else -> emptyList()
}

/** The first clickable view of a row (the row itself or a child). */
fun View.clickable(): View = if (hasOnClickListeners()) this
    else (this as android.view.ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) }.filter { it.visibility == View.VISIBLE }.first { it.hasOnClickListenersDeep() }.clickable() }

private fun View.hasOnClickListenersDeep(): Boolean = hasOnClickListeners() ||
    (this is android.view.ViewGroup && (0 until childCount).any { getChildAt(it).hasOnClickListenersDeep() })

