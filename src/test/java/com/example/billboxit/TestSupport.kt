package com.example.billboxit

import android.os.Looper
import backend.BackendServer
import com.example.billboxit.view.ui.utils.Constants
import org.robolectric.Shadows.shadowOf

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
