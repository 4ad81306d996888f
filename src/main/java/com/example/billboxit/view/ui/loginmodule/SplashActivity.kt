package com.example.billboxit.view.ui.loginmodule

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager

import androidx.lifecycle.ViewModelProviders

import com.example.billboxit.R
import com.example.billboxit.view.ui.BaseActivity
import com.example.billboxit.view.ui.stayHome.Activities.ProfileChooserActivity
import com.example.billboxit.view.ui.stayHome.Activities.VolunteerHomePage
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.example.billboxit.viewmodel.viewmodelprovider.NearFragmentViewModel

/**
 * Description this activity shows the splash screen using handle
 * @property SPLASH_DELAY delay in the splash screen is defined
 * @property mDelayHandler [Handler] type object is declared
 * @property mRunnable description of [Runnable] class
 */
class SplashActivity : BaseActivity() {
    private var mDelayHandler: Handler? = null
    private lateinit var viewModel: NearFragmentViewModel
    private val SPLASH_DELAY: Long = 2500

    private val mRunnable: Runnable = Runnable {

        // If the activity is already finishing, it skips navigation so no next screen is started.
        if (!isFinishing) {
            val userTokenVolunteer = SharedPrefsUtils.getStringPreference(
                this,
                Constants.TOKEN,""
            )
            // An empty token sends the user to ProfileChooserActivity. Any other value goes
            // straight to VolunteerHomePage.
            if(userTokenVolunteer==""){
            val intent = Intent(applicationContext, ProfileChooserActivity::class.java)
            startActivity(intent)
            finish()}else{
                val intent = Intent(applicationContext, VolunteerHomePage::class.java)
                startActivity(intent)
                finish()
            }

        }
    }

    /**
     * Description this is main method of splash activity for initialize the view of sp splash screen
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        viewModel = ViewModelProviders.of(this).get(NearFragmentViewModel::class.java)

        // Created in onCreate, this Handler posts to the main thread, so the runnable can start
        // activities.
        mDelayHandler = Handler()
        mDelayHandler?.postDelayed(mRunnable, SPLASH_DELAY)
        getNotification()

    }

    public override fun onDestroy() {

        // Removing the pending runnable stops navigation after destroy and releases the handler's
        // hold on this activity.
        mDelayHandler?.removeCallbacks(mRunnable)
        super.onDestroy()
    }

    private fun getNotification( ) {
    }
}
