package com.example.billboxit.shophome

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.example.billboxit.RequestModel.LoginModel
import com.example.billboxit.TestBackend
import com.example.billboxit.repository.BackEndApi
import com.example.billboxit.repository.WebServiceClient
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.example.billboxit.viewmodel.model.ResendOtp
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's own API client, pointed at the backend replacement. */
fun api(): BackEndApi {
    TestBackend.server
    return WebServiceClient.getClient().create(BackEndApi::class.java)
}

/**
 * Logs a seed customer in through the backend's OTP login and stores what LoginActivity stores
 * before it opens HomeActivity; returns the stored token ("Bearer <token>").
 */
fun loginCustomer(phone: String): String {
    val request = api().callApisendOtpForDelApp(ResendOtp(phone, "login", "", "")).execute().body()!!.data!!.otp_request_id
    val data = api().callApiLoginDelApp(LoginModel(request, TestBackend.server.lastOtp(phone), phone)).execute().body()!!.data!!
    val app = RuntimeEnvironment.getApplication()
    val token = "Bearer " + data.token
    SharedPrefsUtils.setStringPreference(app, Constants.TOKEN, token)
    SharedPrefsUtils.setStringPreference(app, Constants.USERID, data.user_details?._id ?: "")
    SharedPrefsUtils.setStringPreference(app, Constants.USERNAME, " " + data.user_details?.name)
    SharedPrefsUtils.setStringPreference(app, Constants.PH_NO, " " + data.user_details?.phoneNumber)
    SharedPrefsUtils.setStringPreference(app, Constants.UID, data.user_details?.userUID ?: "")
    return token
}

/** The device's position as the location stand-in gives it to HomeActivity (coarse location permitted). */
fun giveLocation(lat: Double = 9.9816, lng: Double = 76.2999) {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
    val location = Location(LocationManager.NETWORK_PROVIDER)
    location.latitude = lat
    location.longitude = lng
    location.time = System.currentTimeMillis()
    val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
    shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location)
}

/** Lets the main looper's clock run on, e.g. past the screens' postDelayed calls. */
fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** A finger tap on the list's row at this position (the lists take taps through RecyclerItemClickListenr). */
fun tapRow(list: RecyclerView, position: Int) {
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 480, 2000)
    val row = list.layoutManager!!.findViewByPosition(position)!!
    val x = row.left + row.width / 2f
    val y = row.top + row.height / 2f
    val time = SystemClock.uptimeMillis()
    list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
}

/** A field of a user record in the backend replacement's store (what it saved, e.g. "fcmToken"). */
fun backendUser(id: String, field: String): Any? {
    val store = BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(TestBackend.server)
    val users = store.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(store) as List<*>
    val user = users.first { u -> u!!.javaClass.getDeclaredField("id").apply { isAccessible = true }.get(u) == id }!!
    return user.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(user)
}

fun <T : Activity> started(activity: Activity, cls: Class<T>) =
    shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == cls.name }
