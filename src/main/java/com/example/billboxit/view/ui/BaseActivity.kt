/*
 * Supplies shared UI helpers to activities that extend BaseActivity: a status bar tint, one
 * tracked progress loader, pop-ups with only an OK button, and a side-menu dialog anchored to the
 * top. The loader is the only state kept between calls, so hideProgressLoader acts on whatever the
 * latest showProgressLoader stored. The side menu reads the saved user name and phone number from
 * shared preferences, and its logout path clears them before opening ProfileChooserActivity.
 */
package com.example.billboxit.view.ui

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.example.billboxit.R
import com.example.billboxit.view.ui.stayHome.Activities.ProfileChooserActivity
import com.example.billboxit.view.ui.stayHome.Interface.DialogCallBack
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.example.billboxit.view.ui.utils.Utils

open class BaseActivity : AppCompatActivity() {
    /**
     * Null until the first showProgressLoader call, and it can still be null when passed to
     * Utils.hideProgressDialog.
     */
    private var mProgressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun changeStatusBarColor() {
        // Below API 23 the light status bar flag is not set, and only the colour changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            // Assigning this one flag replaces any other system UI visibility flags already set on
            // the decor view.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.statusBarColor = ContextCompat.getColor(this, R.color.grey_status_bar)
    }

    fun showProgressLoader(context: Context) {
        // Each call builds a new dialog and overwrites the field, so hideProgressLoader only
        // reaches the latest one; a loader still showing from an earlier call is hidden first.
        Utils.hideProgressDialog(mProgressDialog)
        mProgressDialog = ProgressDialog(context, R.style.AppCompatAlertDialogStyle)
        mProgressDialog?.isIndeterminate = false
        // The back key and outside taps cannot close the loader, so it stays up until hidden in
        // code.
        mProgressDialog?.setCancelable(false)
        Utils.showProgressDialog(mProgressDialog, "",getString(R.string.please_wait))
    }

    fun hideProgressLoader() {
        Utils.hideProgressDialog(mProgressDialog)
    }


    /**
     * The OK button only dismisses the dialog, and a null message leaves the dialog with no text.
     */
    fun showPopUpMessage(context: Context, message: String?) {
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok)
                ) { dialog, which -> dialog.dismiss() }.create().show()
    }

    /**
     * Unlike the other overload, OK calls dialogCallback after dismissing; closing with the back
     * key or an outside tap does not reach the callback.
     */
    fun showPopUpMessage(context: Context, message: String, dialogCallback: DialogCallBack) {
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok)
            ) { dialog, _ ->
                dialog.dismiss()
                dialogCallback.onDialogDismiss()
            }
            .create()
            .show()
    }

    fun showSideMenu(mContext: Context?) {
        // mContext must not be null, because the !! throws NullPointerException otherwise.
        val dialog = Dialog(mContext!!)
        val window = dialog.window!!
        window.setGravity(Gravity.TOP)
        // Anchors the dialog to the top of the screen and sizes it to its content.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

        dialog.setTitle(null)
        dialog.setContentView(R.layout.side_menu_dialog)

        // These lookups have to follow setContentView, since the dialog has no views to find
        // before it.
        val closeButton = dialog.findViewById<ImageView>(R.id.ic_close_button)
        val privacyPolicyLayout = dialog.findViewById<LinearLayout>(R.id.privacy_policy)
        val logoutLayout = dialog.findViewById<LinearLayout>(R.id.logout_linear)
        val nameView = dialog.findViewById<TextView>(R.id.name)
        val phNoView = dialog.findViewById<TextView>(R.id.ph_no)

        // If a value was never saved, the empty default is used and the text view shows nothing.
        val username = SharedPrefsUtils.getStringPreference(mContext, Constants.USERNAME, "")
        nameView.text = username

        val phNo = SharedPrefsUtils.getStringPreference(mContext, Constants.PH_NO, "")
        phNoView.text = phNo

        closeButton.setOnClickListener {
            dialog.dismiss()
        }

        privacyPolicyLayout.setOnClickListener {
            // The menu closes before the browser opens, so it is not still showing when the user
            // returns.
            dialog.dismiss()
            // Open specific URL using ACTION_VIEW intent
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://app.example/privacy-policy.html")
            // This throws ActivityNotFoundException if no installed app handles the view intent.
            startActivity(intent)
        }

        logoutLayout.setOnClickListener {
            dialog.dismiss()
            // This confirmation dialog cannot be cancelled, so only Yes or No closes it.
            AlertDialog.Builder(mContext)
                .setMessage("Are you sure you want to log out?")
                .setCancelable(false)
                .setPositiveButton("Yes") { _, _ ->
                    SharedPrefsUtils.clearPreferences(mContext)
                    // The preferences are cleared before navigating, so the name and phone number
                    // are already gone when the next screen starts.
                    val intent = Intent(mContext, ProfileChooserActivity::class.java)
                    startActivity(intent)
                    finish()  // Close the current activity
                    // This finishes this activity and the ones below it in the task that share its
                    // affinity.
                    finishAffinity()  // Close the app task completely
                }
                .setNegativeButton("No", null)
                .show()
        }

        // Unlike the logout prompt, this menu can be closed with the back key or an outside tap.
        dialog.setCancelable(true)
        // A transparent window background means only the layout's own views are drawn.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

}
