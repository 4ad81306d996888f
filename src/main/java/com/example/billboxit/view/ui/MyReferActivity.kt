/*
 * Shows the user's referral screen. It reads the stored user id and asks Firebase Dynamic Links
 * for a short link built from it. It fetches the referral list through a view model and fills a
 * RecyclerView when that list arrives, and it offers a bottom sheet of share buttons. The short
 * link is produced asynchronously and stored in mShareUrl, which each share button reads when
 * tapped. The referral request runs only when InternetUtil reports a connection, but the observer
 * is registered either way.
 */
package com.example.billboxit.view.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.deishelon.roundedbottomsheet.RoundedBottomSheetDialog
import com.example.billboxit.R
import com.example.billboxit.repository.ReferralList
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.InternetUtil
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.example.billboxit.view.ui.utils.nonNull
import com.example.billboxit.viewmodel.BillFragmentViewModel
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

class MyReferActivity : AppCompatActivity() {

    /**
     * Null until onCreate gets it from ViewModelProviders. observeData relies on it being set
     * first, which is why the assignment comes before that call.
     */
    private var viewModel: BillFragmentViewModel? = null
    /**
     * Holds the full share message plus the short link once referFriend's success listener runs.
     * It stays empty until then, so a share tapped before that point sends an empty string.
     */
    var mShareUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.my_refer_activty)
        val mContext = this@MyReferActivity

        // The !! throws if the preference lookup returns null. If no id is stored, the empty
        // default produces a link that ends in the bare path.
        val mUid: String = SharedPrefsUtils.getStringPreference(mContext, Constants.UID, "")!!
        referFriend(mUid, mContext)

        //getReferrals
        viewModel = ViewModelProviders.of(this).get(BillFragmentViewModel::class.java)
        // Without a connection only a toast is shown and no request is made, so the referral list
        // is never filled on this visit.
        if (InternetUtil.isInternetOn()) {
            viewModel?.getReferrals(
                SharedPrefsUtils.getStringPreference(
                    mContext,
                    Constants.TOKEN,
                    ""
                )
            )
        } else {
            Toast.makeText(mContext, getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
        }

        // Registered after the request still catches the result, because LiveData hands its latest
        // value to an observer when it becomes active.
        observeData()

        findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }

        findViewById<CardView>(R.id.refer_card_view).setOnClickListener {

            // A new dialog is built on every tap of the card, so the listeners below are attached
            // fresh to each sheet.
            var dialog = RoundedBottomSheetDialog(this@MyReferActivity)
            val bottomSheetView = layoutInflater.inflate(R.layout.bottom_sheet, null)
            dialog.setContentView(bottomSheetView)

            dialog.show()
            // The share buttons live in the ward-level module's resources
            val whatsappLinear: LinearLayout = bottomSheetView.findViewById(com.billbag.wardlevel.R.id.whatsapp_linear)
            val instaLinear: LinearLayout = bottomSheetView.findViewById(com.billbag.wardlevel.R.id.insta_linear)
            val face_bookLinear: LinearLayout = bottomSheetView.findViewById(com.billbag.wardlevel.R.id.facebook_linear)
            // This text is only displayed in the sheet. The buttons send mShareUrl instead, which
            // carries the same message followed by the short link.
            var shareText: TextView = bottomSheetView.findViewById(R.id.share_text)
            shareText.text =
                "Hi buddy, I found this awesome app called DealDrop to discover offers from our nearby stores. Signup with my referral code ${SharedPrefsUtils.getStringPreference(
                    this@MyReferActivity,
                    Constants.UID,
                    ""
                )!!} and we both can win one year treat worth $6,000 from our favorite restaurants. Don’t wait, download the app now"

            whatsappLinear.setOnClickListener {

                // Targeting one package makes startActivity throw ActivityNotFoundException when
                // that app is absent. The catch then shows a toast and leaves the sheet open.
                val sendIntent: Intent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                sendIntent.setPackage("com.whatsapp")
                sendIntent.putExtra(Intent.EXTRA_TEXT, mShareUrl)
                try {
                    startActivity(sendIntent)
                    dialog.dismiss()
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(
                        this@MyReferActivity,
                        "Whatsapp have not been installed.",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
            // Same flow as the handler above, but it catches any Exception, so every start failure
            // produces the same not-installed toast.
            instaLinear.setOnClickListener {
                try {
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.putExtra(Intent.EXTRA_TEXT, mShareUrl)
                    shareIntent.type = "text/plain"
                    shareIntent.setPackage("com.instagram.android")
                    startActivity(shareIntent)
                    dialog.dismiss()

                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this@MyReferActivity, "APP is not installed", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            // Differs from the previous handler only in its target package and a longer toast.
            face_bookLinear.setOnClickListener {
                try {
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.putExtra(Intent.EXTRA_TEXT, mShareUrl)
                    shareIntent.type = "text/plain"
                    shareIntent.setPackage("com.facebook.katana")
                    startActivity(shareIntent)
                    dialog.dismiss()

                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this@MyReferActivity, "APP is not installed", Toast.LENGTH_LONG)
                        .show()
                }
            }

        }
    }

    private fun observeData() {
        // The adapter is set only for a non-empty list, so an empty result leaves whatever the
        // RecyclerView already showed.
        viewModel?.mReferralListLiveData?.nonNull()?.observe(this, Observer { referList ->
            if (referList.isNotEmpty()) {
                val referAdapter = ReferAdapter(this@MyReferActivity, referList)
                val referListRecyclerView: RecyclerView = findViewById(R.id.refer_list_recycler_view)
                referListRecyclerView.adapter = referAdapter
            }

        })
    }

    private fun referFriend(uid: String, mContext: Context) {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        val shareSubject = "ShareSpot"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject)
        val shareUrl = "https://app.example/uid/"
        val uidUrl = "$shareUrl$uid"

        // The call returns at once and its listeners run later, so mShareUrl is filled only after
        // onCreate has finished.
        FirebaseDynamicLinks.getInstance()
            .createDynamicLink()
            .setLongLink(Uri.parse("https://links.example/?link=${uidUrl}"))
            .buildShortDynamicLink()
            .addOnSuccessListener { result ->
                // Short link created
                val shortLink = result.shortLink
                val flowchartLink = result.previewLink
                val shareText = "Hi buddy, I found this awesome app called DealDrop to discover offers from our nearby stores. Signup with my referral code $uid and we both can win one year treat worth $6,000 from our favorite restaurants. Don’t wait, download the app now"
                // The message and the short link are separated by a blank line. This is the exact
                // text every share button sends.
                mShareUrl = "$shareText\n\n$shortLink"
            }
            .addOnFailureListener {
                // The share buttons would send empty text, so the user is told.
                Toast.makeText(mContext, "Could not create your referral link", Toast.LENGTH_SHORT).show()
            }
    }

}
