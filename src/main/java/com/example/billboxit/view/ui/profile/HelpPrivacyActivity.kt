/*
 * Shows one of three static text pages in a shared layout (terms, contact or privacy), chosen by
 * the "isFrom" string extra. onCreate fills the title and body text views. For terms and privacy
 * it also reveals a "See more.." link and stores that page's web address in mUrl. Tapping the link
 * loads mUrl into the WebView inside this same screen, so the click uses whatever value onCreate
 * left in mUrl. The back image closes the activity.
 */
package com.example.billboxit.view.ui.profile

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.example.billboxit.R

class HelpPrivacyActivity : AppCompatActivity() {
    /**
     * Written only by the terms and privacy branches of onCreate and read later by the link's
     * click listener.
     */
    private var mUrl = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.help_and_privacy_activty)
        if (intent != null) {
            // Page content is set only when the "isFrom" key is present; otherwise the title, body
            // and link keep whatever the layout defines, and mUrl keeps its initial value.
            if (intent.extras!!.containsKey("isFrom")) {
                val isFrom = intent.extras!!.getString("isFrom", "")
                // Matching is exact and case-sensitive: "terms" is lowercase and "Help" is
                // capitalised. Any other value, such as "privacy" or "help", falls through to the
                // privacy branch.
                if (isFrom == "terms") {
                    findViewById<TextView>(R.id.title_text_view).text = getString(R.string.terms_and_conditions)
                    findViewById<TextView>(R.id.content_text_view).text = "These terms and conditions (“Terms”) govern the use of or access to http://www.northwind.example (“Website”), the “Northwind” mobile application (“App”), and the Services (defined below). The Website and App are collectively referred to as the “Platform”. These Terms also include our privacy policy, available at (“Privacy Policy”), and any guidelines, additional terms, policies, or disclaimers made available or issued by us from time to time. These Terms may be updated by us, without notice to you and the Terms, as amended, shall apply to you from time to time. You can always review the most current version of these Terms on the Platform. These Terms constitute a binding and enforceable legal contract between Northwind Labs Ltd (“Northwind”) and a User (defined below) or any end user of the Services (collectively, “you”). You represent and warrant that you (a) have full legal capacity and authority to agree and bind yourself to these Terms, (b) are eighteen years of age or older, and (c) are an Indian resident. If you represent an entity, organisation, or any other legal person, you confirm and represent that you have the necessary power and authority to bind such entity, organisation, or legal person to these Terms. By using the Services, you agree that you have read, understood, and are bound by these Terms, and that you comply with the requirements listed herein. If you do not agree to all of these Terms or comply with the requirements herein, please do not access the Platform or use the Services."
                    mUrl = "https://northwind.example/terms-conditions.html"
                    // The link is made visible here and in the privacy branch only. The Help
                    // branch never touches it, so its visibility on the contact page is whatever
                    // the layout sets.
                    findViewById<TextView>(R.id.privacy_text_view).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.privacy_text_view).text = "See more.."

                } else if (isFrom == "Help") {
                    // The contact page stores no URL and instead shows the contact image, which
                    // the other branches leave alone.
                    findViewById<TextView>(R.id.title_text_view).text = "Contact"
                    findViewById<TextView>(R.id.content_text_view).text = "We are here for you. Say hi @ 09000000000 or\nhelp@northwind.example\n"
                    findViewById<ImageView>(R.id.contact_image_view).visibility = View.VISIBLE

                } else {
                    findViewById<TextView>(R.id.privacy_text_view).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.privacy_text_view).text = "See more.."
                    findViewById<TextView>(R.id.title_text_view).text = "Privacy"
                    findViewById<TextView>(R.id.content_text_view).text = "This Privacy Policy (“Policy”) outlines Northwind Labs Ltd’s (“Northwind”, “we” or “us”) practice in relation to the storage, use, processing, and disclosure of personal data that you have chosen to share with us when you access our website https://www.northwind.example and mobile application “Northwind” (collectively, the “Platform\"), or personal data that we may have access to in relation to your use of the Services\n\nAt Northwind, we are committed to protecting your personal data and respecting your privacy. Please read the following terms of the Policy carefully to understand our practices regarding your personal data and how we will treat it. This policy sets out the basis on which any personal data we collect from you, we collect about you, or that you provide to us, will be processed by us.\n\nCapitalised words in the Policy shall have the same meaning ascribed to them in the Terms and Conditions (“Terms”), available at Terms & Conditions. Please read this Policy in consonance with the Terms."
                    mUrl = "http://northwind.example/privacy-policy.html"
                }
            }
        }
        // The listener is attached whichever branch ran. It reads mUrl at click time and loads it
        // in the embedded WebView rather than handing it to a browser.
        findViewById<TextView>(R.id.privacy_text_view).setOnClickListener {
            findViewById<WebView>(R.id.webview).loadUrl(mUrl)
        }
        findViewById<ImageView>(R.id.back_image_view).setOnClickListener { finish() }
    }
}
