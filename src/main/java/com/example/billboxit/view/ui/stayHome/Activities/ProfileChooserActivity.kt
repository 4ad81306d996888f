/*
 * Shows six role choices, and tapping one opens AuthLandingPage with a "user_type" extra that
 * carries the matching MWConstants.UserTypes value. onCreate sets the layout, wires the six click
 * listeners and then checks for an app update through the Play in-app update API. mContext must be
 * set before that check, because the update manager is built from it. When the check finds an
 * immediate update that is allowed, the update flow starts with request code 1000.
 */
package com.example.billboxit.view.ui.stayHome.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.billboxit.R
import com.example.billboxit.view.ui.stayHome.Utilities.MWConstants
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class ProfileChooserActivity : AppCompatActivity() {

    /**
     * Set at the start of onCreate. Reading it before then throws
     * UninitializedPropertyAccessException, which is why googlePlayInAppUpdate runs only after the
     * assignment.
     */
    private lateinit var mContext: Context
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext=this@ProfileChooserActivity
        setContentView(R.layout.activity_profile_chooser)

        // Must follow setContentView, because findViewById looks only in the inflated layout. An
        // id missing from that layout would return null and crash on setOnClickListener.
        initClickListners()
        googlePlayInAppUpdate()
    }

    /**
     * The six listeners differ only in the view id and the user_type value. None of them calls
     * finish(), so this chooser stays in the back stack under AuthLandingPage.
     */
    private fun initClickListners() {
        findViewById<TextView>(R.id.health_volunteer).setOnClickListener {
            val intent = Intent(applicationContext, AuthLandingPage::class.java)
            intent.putExtra("user_type",MWConstants.UserTypes.VOLUNTEER)
            startActivity(intent)
        }
        findViewById<TextView>(R.id.asha_worker).setOnClickListener{
            val intent = Intent(applicationContext, AuthLandingPage::class.java)
            intent.putExtra("user_type",MWConstants.UserTypes.ASHA_WORKER)
            startActivity(intent)
        }
        findViewById<TextView>(R.id.kudumbasree).setOnClickListener{
            val intent = Intent(applicationContext, AuthLandingPage::class.java)
            intent.putExtra("user_type",MWConstants.UserTypes.KUDUMBASHREE)
            startActivity(intent)
        }
        findViewById<TextView>(R.id.palliative_volunteer).setOnClickListener{
            val intent = Intent(applicationContext, AuthLandingPage::class.java)
            intent.putExtra("user_type",MWConstants.UserTypes.PALLIATIVE_VOLUNTEER)
            startActivity(intent)
        }
        findViewById<TextView>(R.id.student_palliative).setOnClickListener{
            val intent = Intent(applicationContext, AuthLandingPage::class.java)
            intent.putExtra("user_type",MWConstants.UserTypes.STUDENT_PALLIATIVE)
            startActivity(intent)
        }
        findViewById<TextView>(R.id.yuva).setOnClickListener{
            val intent = Intent(applicationContext, AuthLandingPage::class.java)
            intent.putExtra("user_type",MWConstants.UserTypes.YUVA)
            startActivity(intent)
        }
    }

    /**
     * The lookup runs asynchronously and only a success listener is attached, so a failed lookup
     * starts nothing. An update flow starts only when an update is available and the IMMEDIATE
     * type is allowed. A flexible-only update is skipped.
     */
    private fun googlePlayInAppUpdate() {
        // Creates instance of the manager.
        val appUpdateManager = AppUpdateManagerFactory.create(mContext)

        // Returns a task that yields the current update info.
        val appUpdateInfoTask = appUpdateManager.getAppUpdateInfo()

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                // Request the update.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    1000
                )

            }
        }
    }
}
