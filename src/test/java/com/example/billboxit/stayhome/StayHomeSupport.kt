package com.example.billboxit.stayhome

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.example.billboxit.latestDialog
import com.example.billboxit.storePrefs
import com.example.billboxit.tokenOf
import com.example.billboxit.view.ui.utils.Constants
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The seed's ward of the councillor (u3) and its volunteers. */
const val DISTRICT = "KL-EKM"
const val LOCAL_BODY = "Kochi Corporation"
const val COUNCILLOR_PHONE = "919800000010"
const val VOLUNTEER_PHONE = "919800000011"

/** The preferences a councillor's login stores (LoginActivity): token, name and ward. */
fun councillorPrefs() = storePrefs(Constants.TOKEN to tokenOf(COUNCILLOR_PHONE, "councillor"),
    Constants.USERNAME to " Mary Joseph", Constants.DISTRICT to DISTRICT, Constants.LOCALBODY to LOCAL_BODY, Constants.WARD to 1)

/** Runs the main looper a little further, so posted selections and layouts happen. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

/**
 * Picks a spinner row the way a tap does: the selection reaches the screen's listener once (the
 * one-argument setSelection of Robolectric's spinner shadow would call the listener a second time).
 */
fun Spinner.pick(position: Int) {
    setSelection(position, false)
    settle()
}

fun Spinner.indexOf(text: String): Int = (0 until adapter.count).first { adapter.getItem(it).toString() == text }

fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
    settle()
}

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

/** The first clickable view of a row (the row itself or a child). */
fun View.clickable(): View = if (hasOnClickListeners()) this
    else (this as android.view.ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) }.filter { it.visibility == View.VISIBLE }.first { it.hasOnClickListenersDeep() }.clickable() }

private fun View.hasOnClickListenersDeep(): Boolean = hasOnClickListeners() ||
    (this is android.view.ViewGroup && (0 until childCount).any { getChildAt(it).hasOnClickListenersDeep() })
