package com.example.billboxit.view.ui.loginmodule

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.example.billboxit.R

import kotlinx.android.synthetic.main.activity_intro.*

/**
 * The customer and shop side's launcher: DotIndicatorPagerAdapter's three intro pages, each with
 * the login entry (LoginActivity) and the register card (CreateAccountActivity).
 */
class IntroActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        view_pager.adapter = DotIndicatorPagerAdapter(
            this, arrayOf(R.drawable.intro_page_1, R.drawable.intro_page_2, R.drawable.intro_page_3)
        )
    }
}
