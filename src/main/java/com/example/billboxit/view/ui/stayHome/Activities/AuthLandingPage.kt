/*
 * Landing screen for one user type that offers either login or registration. onCreate first reads
 * the "user_type" extra, then sets the title from it, then wires the buttons. Both buttons forward
 * the same user type: login opens OTPRequestActivity with action "login", and register opens
 * VolunteerRegistration. The back card closes the screen.
 */
package com.example.billboxit.view.ui.stayHome.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.example.billboxit.R
import com.example.billboxit.view.ui.stayHome.Utilities.MWConstants

class AuthLandingPage : AppCompatActivity() {

    private lateinit var mContext: Context
    /**
     * Stays null when the caller sent no "user_type" extra. It is still forwarded as-is to the
     * next screens.
     */
    private var mUserType: String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        setContentView(R.layout.activity_auth_landing_page)
        // Must run before initUI and the click listeners, since both read mUserType.
        getIntentExtras()
        initUI()
        initClickListners()
    }

    private fun initUI() {
        // The when has no else branch, so a null or unrecognised type leaves the title text from
        // the layout unchanged.
        when (mUserType) {
            MWConstants.UserTypes.VOLUNTEER -> findViewById<TextView>(R.id.title_text_view).text =
                "Health volunteer"
            MWConstants.UserTypes.ASHA_WORKER -> findViewById<TextView>(R.id.title_text_view).text =
                "ASHA worker"
            MWConstants.UserTypes.KUDUMBASHREE -> findViewById<TextView>(R.id.title_text_view).text =
                "Kudumbashree"
            MWConstants.UserTypes.PALLIATIVE_VOLUNTEER -> findViewById<TextView>(R.id.title_text_view).text = "Palliative Volunteer"
            MWConstants.UserTypes.YUVA -> findViewById<TextView>(R.id.title_text_view).text = "Yuva"
            MWConstants.UserTypes.STUDENT_PALLIATIVE -> findViewById<TextView>(R.id.title_text_view).text = "Student Palliative"
        }
    }

    private fun getIntentExtras() {
        mUserType = intent.getStringExtra("user_type")
    }

    private fun initClickListners() {
        findViewById<CardView>(R.id.back_card_view).setOnClickListener { finish() }

        findViewById<TextView>(R.id.login).setOnClickListener {
            // This local intent shadows the activity's own intent property inside the lambda.
            val intent = Intent(mContext,OTPRequestActivity::class.java)
            intent.putExtra("action", "login")
            intent.putExtra("user_type", mUserType)
            startActivity(intent)
        }

        findViewById<TextView>(R.id.register).setOnClickListener {
            val intent = Intent(mContext,VolunteerRegistration::class.java)
            intent.putExtra("user_type", mUserType)
            startActivity(intent)
        }

    }
}
