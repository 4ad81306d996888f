/*
 * Confirmation page shown after registration. Both the register button and Back open
 * ProfileChooserActivity and then finish this page.
 */
package com.example.billboxit.view.ui.stayHome.Activities

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.example.billboxit.R
import com.example.billboxit.view.ui.BaseActivity

class RegistrationSuccessPage : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration_success_page)
        initClickListners()
    }

    private fun initClickListners() {
        // Calling finish() after startActivity removes this page, so pressing Back in the chooser
        // does not return here.
        findViewById<TextView>(R.id.register).setOnClickListener {
            val intent = Intent(this@RegistrationSuccessPage, ProfileChooserActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * After the base Back handling, this also opens the chooser, so Back always lands on
     * ProfileChooserActivity and not on the screen that was before this page.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this,ProfileChooserActivity::class.java))
        finish()

    }
}
