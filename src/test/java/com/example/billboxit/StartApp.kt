/*
 * Starts the backend replacement and opens a first activity under Robolectric, taken from the
 * start.activity system property or else the splash screen. It then follows up to three activities
 * that the app starts on its own, printing each screen's visible texts. open builds and sets up an
 * activity, drains the main looper so posted work runs, then walks the view tree through
 * printTexts.
 */
package com.example.billboxit

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The README's start command: opens a launcher screen under Robolectric, with the backend
 * replacement running, follows the screens the app opens by itself and prints each one's texts.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // Reading the lazy server starts it and points the app's base URLs at it before any screen
        // makes a call.
        TestBackend.server
        val first = System.getProperty("start.activity") ?: "com.example.billboxit.view.ui.loginmodule.SplashActivity"
        var activity = open(first, null)
        repeat(3) {
            // Advances the paused main looper by 3 seconds so work posted with delays up to that
            // runs; if nothing new was started, the test ends there.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val next = shadowOf(activity).nextStartedActivity ?: return
            // The started intent is passed on, so the next screen receives the extras the previous
            // one set.
            activity = open(next.component!!.className, next)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(name: String, intent: android.content.Intent?): Activity {
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
        // Drains tasks posted during setup so their texts are in place before printing.
        shadowOf(Looper.getMainLooper()).idle()
        println("== ${activity.javaClass.simpleName}")
        printTexts(activity.window.decorView)
        return activity
    }

    private fun printTexts(view: View) {
        // A hidden view ends the walk for its whole subtree.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  [${view.javaClass.simpleName}] ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
