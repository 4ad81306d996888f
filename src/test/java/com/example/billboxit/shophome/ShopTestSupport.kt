package com.example.billboxit.shophome

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.example.billboxit.TestBackend
import com.example.billboxit.repository.BackEndApi
import com.example.billboxit.repository.WebServiceClient
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone

/** The app's own API client, pointed at the backend replacement. */
fun api(): BackEndApi {
    TestBackend.server
    return WebServiceClient.getClient().create(BackEndApi::class.java)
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

/**
 * Lays the list out on a tall screen, then taps the row at this position with a finger (the lists
 * take taps through RecyclerItemClickListenr); position -1 only lays it out.
 */
fun tapRow(list: RecyclerView, position: Int) {
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 480, 2000)
    if (position < 0) return
    val row = list.layoutManager!!.findViewByPosition(position)!!
    val x = row.left + row.width / 2f
    val y = row.top + row.height / 2f
    val time = SystemClock.uptimeMillis()
    list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
}

/** The backend replacement's store; it answers one request at a time, holding this lock. */
fun backendStore(): Any = BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(TestBackend.server)

/** The backend replacement forgets this login, as when the session has expired. */
fun endSession(token: String) {
    val store = backendStore()
    synchronized(store) { (store.javaClass.getDeclaredField("tokens").apply { isAccessible = true }.get(store) as MutableMap<*, *>).remove(token.removePrefix("Bearer ")) }
}

/** The requests of the app's API client still under way (their answers not yet posted to the main looper). */
fun callsUnderWay() = (WebServiceClient.getClient().callFactory() as OkHttpClient).dispatcher.runningCallsCount()

/** A field of a user record in the backend replacement's store (what it saved, e.g. "fcmToken"). */
fun backendUser(id: String, field: String): Any? {
    val store = backendStore()
    val users = store.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(store) as List<*>
    val user = users.first { u -> u!!.javaClass.getDeclaredField("id").apply { isAccessible = true }.get(u) == id }!!
    return user.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(user)
}

/** The next screen the activity started, past HomeActivity's request for the location permission. */
fun nextStarted(activity: Activity): Intent? {
    var next = shadowOf(activity).nextStartedActivity
    while (next?.action == "android.content.pm.action.REQUEST_PERMISSIONS") next = shadowOf(activity).nextStartedActivity
    return next
}

fun <T : Activity> started(activity: Activity, cls: Class<T>) =
    nextStarted(activity)?.takeIf { it.component?.className == cls.name }

/**
 * Runs block with seed shop s1 (Fresh Mart) open from open to close (minutes of the day, every day)
 * in the backend replacement, and the device's clock showing now (minutes of the day, local time, set
 * through the default time zone) in this locale; puts all three back after.
 */
fun <T> freshMartAt(now: Int, open: Int = 480, close: Int = 1320, locale: Locale = Locale.getDefault(), block: () -> T): T {
    fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }
    val store = TestBackend.server.field("store").get(TestBackend.server)
    val shop = (store.field("shops").get(store) as List<*>).first { it!!.field("id").get(it) == "s1" }!!
    val days = (shop.field("timing").get(shop) as Map<*, *>).values.map { it!! }
    val saved = days.map { listOf(it.field("open").getInt(it), it.field("close").getInt(it)) }
    val zone = TimeZone.getDefault()
    val language = Locale.getDefault()
    val day = 86_400_000L
    val offset = Math.floorMod(now * 60_000L - System.currentTimeMillis(), day).let { if (it > day / 2) it - day else it }
    days.forEach { it.field("open").setInt(it, open); it.field("close").setInt(it, close) }
    TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "test"))
    Locale.setDefault(locale)
    try {
        return block()
    } finally {
        TimeZone.setDefault(zone)
        Locale.setDefault(language)
        days.forEachIndexed { i, it -> it.field("open").setInt(it, saved[i][0]); it.field("close").setInt(it, saved[i][1]) }
    }
}
