/*
 * Shows the referral screen and lets the user share a referral message through WhatsApp,
 * Instagram, Facebook or the system chooser. When the activity is created, referFriend asks
 * Firebase Dynamic Links for a short link built from the stored UID and, on success, stores the
 * full message in mShareUrl. Every share button reads that field at click time, so a tap before
 * the callback sends whatever it held then. The three app buttons appear both on the screen and in
 * a rounded bottom sheet opened from the refer card. onCreateView must inflate the layout before
 * onActivityCreated looks up views through requireView.
 */
package com.example.billboxit.view.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.deishelon.roundedbottomsheet.RoundedBottomSheetDialog
import com.example.billboxit.R
import com.example.billboxit.databinding.ReferFragmentFragmentBinding
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

class ReferFragment : Fragment() {
    /**
     * Set in onCreateView and used there only to return the root view; every other lookup goes
     * through requireView.
     */
    private var binding: ReferFragmentFragmentBinding? = null
    /**
     * Share text sent by every share button; empty until referFriend's success callback replaces
     * it, and unchanged if link creation fails.
     */
    var mShareUrl = ""


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Starts the asynchronous short-link request; its result reaches mShareUrl later through a
        // callback, not before the listeners below are set.
        referFriend(SharedPrefsUtils.getStringPreference(activity, Constants.UID, "")!!, activity)
        requireView().findViewById<CardView>(R.id.refer_card_view).setOnClickListener {
            // Each tap builds a new sheet. Its buttons are looked up in the freshly inflated sheet
            // view rather than the fragment's view, which has its own buttons with matching names.
            RoundedBottomSheetDialog(activity!!)
                .apply {
                    // The fragment's inflater, not the dialog's
                    val view = this@ReferFragment.layoutInflater.inflate(R.layout.bottom_sheet, null)
                    setContentView(view)
                    show()
                    val whatsAppShare = view.findViewById<LinearLayout>(com.billbag.wardlevel.R.id.whatsapp_linear)
                    val instaShare = view.findViewById<LinearLayout>(com.billbag.wardlevel.R.id.insta_linear)
                    val facebookShare = view.findViewById<LinearLayout>(com.billbag.wardlevel.R.id.facebook_linear)
                    // This preview is rebuilt from the stored UID rather than taken from
                    // mShareUrl, so it does not show the short link that the buttons send.
                    view.findViewById<TextView>(R.id.share_text).text =
                        "Hi buddy, I found this awesome app called BillBag to discover offers from our nearby stores. Signup with my referral code ${SharedPrefsUtils.getStringPreference(activity, Constants.UID, "")!!} and we both can win one year treat worth $6,000 from our favorite restaurants. Don’t wait, download the app now"
                    // dismiss() runs only after startActivity returns, so when the target app is
                    // missing the exception skips it and the sheet stays open behind the toast.
                    whatsAppShare.setOnClickListener {
                        val waIntent = Intent(Intent.ACTION_SEND)
                        waIntent.type = "text/plain"
                        waIntent.setPackage("com.whatsapp")
                        waIntent.putExtra(Intent.EXTRA_TEXT, mShareUrl)
                        //Check if package exists or not. If not then code
                        //in catch block will be called
                        try {
                            startActivity(waIntent)
                            dismiss()
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(
                                activity,
                                "Whatsapp have not been installed.", Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // Unlike the WhatsApp handler, this one catches any Exception, so any failure
                    // while building or launching the intent ends in the same toast plus a printed
                    // stack trace.
                    instaShare.setOnClickListener {

                        var instagramIntent: Intent? = null
                        try {
                            instagramIntent = Intent()
                            instagramIntent.action = Intent.ACTION_SEND
                            instagramIntent.putExtra(Intent.EXTRA_TEXT, mShareUrl)
                            instagramIntent.type = "text/plain"
                            instagramIntent.setPackage("com.instagram.android")
                            startActivity(instagramIntent)
                            dismiss()
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            Toast.makeText(activity, "APP is not installed", Toast.LENGTH_SHORT).show()
                        }
                    }

                    facebookShare.setOnClickListener {
                        var facebookIntent: Intent? = null
                        try {
                            facebookIntent = Intent()
                            facebookIntent.action = Intent.ACTION_SEND
                            facebookIntent.putExtra(Intent.EXTRA_TEXT, mShareUrl)
                            facebookIntent.type = "text/plain"
                            facebookIntent.setPackage("com.facebook.katana")
                            startActivity(facebookIntent)
                            dismiss()
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            Toast.makeText(activity, "APP is not installed", Toast.LENGTH_LONG).show()
                        }
                    }
                }
        }

        requireView().findViewById<TextView>(R.id.your_refers).setOnClickListener {
            val intent = Intent(activity, MyReferActivity::class.java)
            startActivity(intent)
        }
        // These screen buttons repeat the sheet handlers without a dismiss step; setPackage limits
        // the send to one app, so a missing app makes startActivity throw.
        requireView().findViewById<LinearLayout>(R.id.whatsapp_linear).setOnClickListener {
            val waIntent = Intent(Intent.ACTION_SEND)
            waIntent.type = "text/plain"
            waIntent.setPackage("com.whatsapp")
            waIntent.putExtra(Intent.EXTRA_TEXT, mShareUrl)
            //Check if package exists or not. If not then code
            //in catch block will be called
            try {
                startActivity(waIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    activity,
                    "Whatsapp have not been installed.", Toast.LENGTH_SHORT
                ).show()
            }
        }
        requireView().findViewById<LinearLayout>(R.id.insta_linear).setOnClickListener {
            var instagramIntent: Intent
            try {
                instagramIntent = Intent()
                instagramIntent.action = Intent.ACTION_SEND
                instagramIntent.putExtra(Intent.EXTRA_TEXT, mShareUrl)
                instagramIntent.type = "text/plain"
                instagramIntent.setPackage("com.instagram.android")
                startActivity(instagramIntent)
            } catch (exception: Exception) {
                exception.printStackTrace()
                Toast.makeText(activity, "APP is not installed", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        requireView().findViewById<LinearLayout>(R.id.facebook_linear).setOnClickListener {
            var facebookIntent: Intent
            try {
                facebookIntent = Intent()
                facebookIntent.action = Intent.ACTION_SEND
                facebookIntent.putExtra(Intent.EXTRA_TEXT, mShareUrl)
                facebookIntent.type = "text/plain"
                facebookIntent.setPackage("com.facebook.katana")
                startActivity(facebookIntent)
            } catch (exception: Exception) {
                exception.printStackTrace()
                Toast.makeText(
                    activity,
                    "APP is not installed",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // With no package set, createChooser lists every app that accepts text/plain and shows the
        // picker on each tap.
        requireView().findViewById<LinearLayout>(R.id.share_via).setOnClickListener {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, mShareUrl)
            startActivity(Intent.createChooser(shareIntent, getString(R.string.send_to)))
        }

        requireView().findViewById<TextView>(R.id.refer_id).text = "Your referral code: ${SharedPrefsUtils.getStringPreference(activity, Constants.UID, "")!!}"
    }

    /**
     * Runs before onActivityCreated; the returned root is what requireView yields there.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.refer_fragment_fragment, container, false)
        return binding?.root
    }

    /**
     * Wraps the UID path plus an apn parameter as the link parameter of a long dynamic link and
     * asks Firebase to shorten it. Both listeners run asynchronously: success writes the message
     * into mShareUrl, failure leaves it as it was and shows a toast on mContext.
     */
    private fun referFriend(uId: String, mContext: Context?) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "SocialMob")
        val link = "https://shop.example/uid/${uId}" + "&apn=com.store.billbag"

        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse("https://links.example/?link=$link"))
                .buildShortDynamicLink()
                .addOnSuccessListener { shortDynamicLink ->
                    val shortLink = shortDynamicLink.shortLink
                    val flowchartLink = shortDynamicLink.previewLink
                    // Same sentence as the sheet preview, followed by a blank line and the short
                    // link.
                    mShareUrl = "Hi buddy, I found this awesome app called BillBag to discover offers from our nearby stores. Signup with my referral code ${uId} and we both can win one year treat worth $6,000 from our favorite restaurants. Don’t wait, download the app now\n\n$shortLink"
                }
                .addOnFailureListener {
                    Toast.makeText(mContext, "Could not create your referral link", Toast.LENGTH_SHORT).show()
                }
    }
}
