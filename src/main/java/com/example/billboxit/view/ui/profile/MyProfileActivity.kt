/*
 * Shows and edits the signed-in user's profile (name, address, landmark, plus read-only id and
 * phone) and handles log out. onCreate loads the profile through callApiProfile, which fills the
 * fields and caches the values in SharedPrefsUtils. The text fields start locked and are unlocked
 * by either edit icon. save_button does one of two things depending on its label: "Log out" clears
 * the stored session, and any other label validates the fields and sends them through
 * callApiUpdateUserDetails. Both network calls read the token and user id from preferences, show a
 * non-cancelable progress dialog and hide it in both Retrofit callbacks.
 */
package com.example.billboxit.view.ui.profile

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.example.billboxit.R
import com.example.billboxit.repository.BackEndApi
import com.example.billboxit.repository.NameBody
import com.example.billboxit.repository.WebServiceClient
import com.example.billboxit.view.ui.loginmodule.CreateAccountActivity
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.InternetUtil
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.example.billboxit.view.ui.utils.Utils
import com.example.billboxit.viewmodel.model.UserDetailsResponseModel
import com.example.billboxit.viewmodel.viewmodelprovider.NearFragmentViewModel

import kotlinx.android.synthetic.main.my_profile.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyProfileActivity : AppCompatActivity() {
    /**
     * Holds the name from the last 200 profile response (set in callApiProfile). The
     * edit_profile_image_view click uses it to put the server's name back into edit_text_name.
     */
    private var mName: String = ""
    private lateinit var viewModel: NearFragmentViewModel
    /**
     * A new dialog is created and assigned here at the start of each API call. The callbacks hide
     * whichever dialog this field refers to when they run.
     */
    private var mProgressDialog: ProgressDialog? = null
    /**
     * Wraps a String in an Editable through the platform factory so it can be passed to setText,
     * as done with mName in the edit_profile_image_view click.
     */
    fun String.toEditable(): Editable =  Editable.Factory.getInstance().newEditable(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.my_profile)
        // ViewModelProviders.of(this) scopes the instance to this activity, so it survives
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(NearFragmentViewModel::class.java)
        // The profile is fetched only when online. Offline, the fields stay empty and only a toast
        // is shown.
        if(! InternetUtil.isInternetOn()) {
            // Internet Connection is not present
                Toast.makeText(this, "No Internet connection", Toast.LENGTH_SHORT).show()

        } else {
            // Internet Connection is Present
            callApiProfile()
        }
        // The card starts grey. The three TextWatchers below switch it to yellow or back as fields
        // change.
        login_card_view.setCardBackgroundColor(Color.parseColor("#c4c4c4"))
        // All three fields start read-only. They become editable only from the edit_image_view or
        // edit_profile_image_view click handlers.
        edit_text_name.isEnabled = false
        edit_text_name.isFocusable = false
        edit_text_name.setFocusableInTouchMode(false)
        edit_text_adress.isEnabled = false
        edit_text_adress.isFocusable = false
        edit_text_adress.setFocusableInTouchMode(false)
        edit_text_landmark.isEnabled = false
        edit_text_landmark.isFocusable = false
        edit_text_landmark.setFocusableInTouchMode(false)
        // This unlock path only enables the fields and opens the keyboard. Unlike
        // edit_profile_image_view, it does not hide the icon, recolour the text, relabel
        // save_button or reload the profile.
        edit_image_view.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                edit_text_adress.post {
                    edit_text_adress.requestFocus()
                }
                edit_text_name.isEnabled = true
                edit_text_name.isFocusable = true
                edit_text_name.setFocusableInTouchMode(true)

                edit_text_adress.isEnabled = true
                edit_text_adress.isFocusable = true
                edit_text_adress.setFocusableInTouchMode(true)

                edit_text_landmark.isEnabled = true
                edit_text_landmark.isFocusable = true
                edit_text_landmark.setFocusableInTouchMode(true)

                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // SHOW_FORCED opens the soft keyboard even though focus arrives through a posted
                // call rather than a touch on the field.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

            }

        })

        // Each watcher colours the card from its own field only, so the field edited last decides
        // the colour. For example, with name "Sam", clearing the landmark turns the card grey.
        // setText calls from callApiProfile also fire these watchers.
        edit_text_name.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence.toString().length > 0) {
                    login_card_view.setCardBackgroundColor(Color.parseColor("#ffbe00"))
                }
                else {
                    login_card_view.setCardBackgroundColor(Color.parseColor("#c4c4c4"))
                }
            }
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }
            override fun afterTextChanged(editable: Editable?) {
            }
        })
        edit_text_landmark.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence.toString().length > 0) {
                    login_card_view.setCardBackgroundColor(Color.parseColor("#ffbe00"))
                }
                else {
                    login_card_view.setCardBackgroundColor(Color.parseColor("#c4c4c4"))
                }
            }
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }
            override fun afterTextChanged(editable: Editable?) {
            }
        })
        edit_text_adress.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence.toString().length > 0) {
                    login_card_view.setCardBackgroundColor(Color.parseColor("#ffbe00"))
                }
                else {
                    login_card_view.setCardBackgroundColor(Color.parseColor("#c4c4c4"))
                }
            }
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }
            override fun afterTextChanged(editable: Editable?) {
            }
        })
        // Hides this icon until a successful update shows it again in callApiUpdateUserDetails. It
        // unlocks the fields and forces black text.
        edit_profile_image_view.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                edit_profile_image_view.visibility = View.GONE
                edit_text_name.isEnabled = true
                edit_text_name.isFocusable = true
                edit_text_name.setFocusableInTouchMode(true)

                edit_text_adress.isEnabled = true
                edit_text_adress.isFocusable = true
                edit_text_adress.setFocusableInTouchMode(true)

                edit_text_landmark.isEnabled = true
                edit_text_landmark.isFocusable = true
                edit_text_landmark.setFocusableInTouchMode(true)

                edit_text_name.setTextColor(Color.parseColor("#000000"))
                edit_text_landmark.setTextColor(Color.parseColor("#000000"))
                edit_text_adress.setTextColor(Color.parseColor("#000000"))

                // Changing the label sends the next save_button click into the
                // validation-and-update branch instead of the log out dialog.
                save_button.setText("Save")

                // The field is refilled with the cached name first. callApiProfile then reloads
                // every field from the server, replacing anything typed but not saved.
                edit_text_name.setText(mName.toEditable())
                callApiProfile()
            }
        })
        save_button.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                if(save_button.text=="Log out"){
                    AlertDialog.Builder(this@MyProfileActivity)
                        .setMessage("Are you sure you want to log out?")
                        .setCancelable(false)
                        .setPositiveButton("Yes",object : DialogInterface.OnClickListener{
                            override fun onClick(p0: DialogInterface?, p1: Int) {
                                // Log out overwrites each stored session and profile key with "",
                                // so later reads of these preferences get an empty string.
                                SharedPrefsUtils.setStringPreference(this@MyProfileActivity, Constants.TOKEN, "")
                                SharedPrefsUtils.setStringPreference(this@MyProfileActivity, Constants.USERID, "")
                                SharedPrefsUtils.setStringPreference(this@MyProfileActivity, Constants.UID, "")
                                SharedPrefsUtils.setStringPreference(this@MyProfileActivity, Constants.latitude, "")
                                SharedPrefsUtils.setStringPreference(this@MyProfileActivity, Constants.latitude, "")
                                SharedPrefsUtils.setStringPreference(this@MyProfileActivity, Constants.USERID, "")
                                SharedPrefsUtils.setStringPreference(this@MyProfileActivity, Constants.UID, "")
                                SharedPrefsUtils.setStringPreference(this@MyProfileActivity, Constants.USERNAME, "")
                                SharedPrefsUtils.setStringPreference(this@MyProfileActivity, Constants.PH_NO, "")
                                SharedPrefsUtils.setStringPreference(this@MyProfileActivity, Constants.USERNAME, "")
                                SharedPrefsUtils.setStringPreference(this@MyProfileActivity, Constants.PH_NO, "")
                                // CreateAccountActivity is started first. finishAffinity then
                                // closes this activity and those below it in the task, so Back
                                // cannot return to the profile.
                                val intent = Intent(applicationContext, CreateAccountActivity::class.java)
                                startActivity(intent)
                                finish()
                                finishAffinity()
                            }
                        })
                        .setNegativeButton("No",null)
                        .show();

                }
                else{
                    // Connectivity is checked before validation, so when offline no field messages
                    // are shown.
                    if (! InternetUtil.isInternetOn()) {
                    // Internet Connection is not present
                    Toast.makeText(this@MyProfileActivity, "No Internet connection", Toast.LENGTH_SHORT).show()
                } else {
                    // Fields are checked in order name, address, landmark, and only the first
                    // empty one is reported. For example, an empty address and landmark show only
                    // "Address cannot be empty".
                    if(edit_text_name.text.toString().length > 0) {
                        if(edit_text_adress.text.toString().length > 0) {
                            if(edit_text_landmark.text.toString().length > 0) {
                                // Token and user id are read from preferences with "" as the
                                // default. The values are passed as non-null, so the !! requires
                                // the lookup to return a value.
                                callApiUpdateUserDetails(SharedPrefsUtils.getStringPreference(
                                    this@MyProfileActivity,
                                    Constants.TOKEN,
                                    "")!!, SharedPrefsUtils.getStringPreference(this@MyProfileActivity, Constants.USERID, "")!!,
                                    edit_text_name.text.toString(),edit_text_adress.text.toString(),edit_text_landmark.text.toString()
                                )
                            }
                            else{
                                Toast.makeText(this@MyProfileActivity, "Landmark cannot be empty", Toast.LENGTH_SHORT).show()
                            }
                        }
                        else{
                            Toast.makeText(this@MyProfileActivity, "Address cannot be empty", Toast.LENGTH_SHORT).show()
                        }
                    }
                    else{
                        Toast.makeText(this@MyProfileActivity, "Name cannot be empty", Toast.LENGTH_SHORT).show()
                    }
                }
                }

            }
        })
        // Delegates to the normal back behaviour, so this icon acts like the system Back button.
        back_image_view.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })
        // Help and privacy open the same screen. The "isFrom" extra ("Help" or "Privacy") tells it
        // which content the user asked for.
        help_text_view.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                val intent = Intent(applicationContext, HelpPrivacyActivity::class.java)
                    intent.putExtra("isFrom","Help")
                startActivity(intent)
            }
        })
        privacy_text_view.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                val intent = Intent(applicationContext, HelpPrivacyActivity::class.java)
                    intent.putExtra("isFrom","Privacy")
                startActivity(intent)
            }
        })

    }

    private fun callApiProfile() {
        mProgressDialog = ProgressDialog(

            this, R.style.AppCompatAlertDialogStyle
        )
        mProgressDialog?.isIndeterminate = false
        mProgressDialog?.setCancelable(false)

            /**
             *  Call to show the progress dialog...
             */
        Utils.showProgressDialog(
            mProgressDialog, "", getString(R.string.please_wait)
        )
        // A Retrofit proxy for BackEndApi is created from the shared client on every call.
        val api = WebServiceClient.client.create(BackEndApi::class.java)
        // Sends the stored token and user id, each defaulting to "" when absent. Without a prior
        // login, both are "".
        val profileCall = api.callApiProfile(
            SharedPrefsUtils.getStringPreference(
                this,
                Constants.TOKEN,
                ""
            )!!,
            SharedPrefsUtils.getStringPreference(
                this,
                Constants.USERID,
                ""
            )!!
        )
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread. That is why they can touch views directly.
        profileCall.enqueue(object : Callback<UserDetailsResponseModel> {
            // On a network failure only the dialog is hidden; the fields keep whatever they showed
            // before.
            override fun onFailure(call: Call<UserDetailsResponseModel>?, t: Throwable?) {
                t!!.printStackTrace()
                /**
                 *  Call to hide the progress dialog...
                 */
                Utils.hideProgressDialog(mProgressDialog)
            }

            override fun onResponse(call: Call<UserDetailsResponseModel>?, response: Response<UserDetailsResponseModel>?) {
                // Only status 200 updates the screen and the cache. Any other code just hides the
                // dialog.
                if (response!!.code() == 200) {
                    // The !! requires the response body to carry a name; every other field below
                    // is read null-safely.
                    mName = response.body()?.data?.userDetails?.name!!
                    // Each setText fires the TextWatchers. Address is set last, so its value
                    // decides the card colour: an empty address leaves it grey even with a name
                    // present.
                    edit_text_name.setText(response.body()?.data?.userDetails?.name)
                    text_view_uid.setText(response.body()?.data?.userDetails?.userUID)
                    text_view_ph.setText(response.body()?.data?.userDetails?.contact?.mobile?.no)

                    edit_text_landmark.setText(response.body()?.data?.userDetails?.profile?.landMark)
                    edit_text_adress.setText(response.body()?.data?.userDetails?.profile?.address)
                    // Cached values get a leading space, so a name of "Sam" is stored as " Sam".
                    // A missing address or landmark is stored as "", which CartFragment reads as
                    // no address yet.
                    SharedPrefsUtils.setStringPreference(
                        this@MyProfileActivity,
                        Constants.USERNAME,
                        " " + response.body()?.data?.userDetails?.name
                    )
                    // The phone number is joined with plain string concatenation, not the let/?:
                    // "" form used for address and landmark. A missing number is therefore stored
                    // as " null".
                    SharedPrefsUtils.setStringPreference(
                        this@MyProfileActivity,
                        Constants.PH_NO,
                        " " + response.body()?.data?.userDetails?.contact?.mobile?.no
                    )
                    SharedPrefsUtils.setStringPreference(
                        this@MyProfileActivity,
                        Constants.ADDRESS ,
                        response.body()?.data?.userDetails?.profile?.address?.let { " $it" } ?: ""
                    )
                    SharedPrefsUtils.setStringPreference(
                        this@MyProfileActivity,
                        Constants.LANDMARK ,
                        response.body()?.data?.userDetails?.profile?.landMark?.let { " $it" } ?: ""
                    )
                }
                /**
                 *  Call to hide the progress dialog...
                 */
                Utils.hideProgressDialog(mProgressDialog)
            }
        })
    }
    /**
     * Called from save_button once all three fields are non-empty. The mName parameter shadows the
     * field of the same name inside this method and its callbacks.
     */
    fun callApiUpdateUserDetails(mAuth : String, mUserId : String, mName: String, mAdress: String, mLandmark: String) {
        mProgressDialog = ProgressDialog(

            this, R.style.AppCompatAlertDialogStyle
        )
        mProgressDialog?.isIndeterminate = false
        mProgressDialog?.setCancelable(false)

            /**
             *  Call to show the progress dialog...
             */
        Utils.showProgressDialog(
            mProgressDialog, "", getString(R.string.please_wait)
        )
        // NameBody takes its arguments in the order name, address, landmark, matching the order of
        // this method's parameters.
        val body = NameBody(mName, mAdress, mLandmark)
        val api = WebServiceClient.client.create(BackEndApi::class.java)
        val updateCall = api.callApiUpdateUserDetails(mAuth, mUserId, body)
        // The response is typed as Any and its body is never read. Only the status code matters.
        updateCall.enqueue(object : Callback<Any> {

            override fun onFailure(call: Call<Any>?, t: Throwable?) {
                t!!.printStackTrace()
                /**
                 *  Call to hide the progress dialog...
                 */
                Utils.hideProgressDialog(mProgressDialog)
            }

            override fun onResponse(call: Call<Any>?, response: Response<Any>?) {
                // On 200 the edit icon reappears, but the fields stay enabled and save_button
                // keeps its "Save" label.
                if (response!!.code() == 200) {
                    Toast.makeText(application, "Account Successfully Updated", Toast.LENGTH_LONG).show()
                    edit_profile_image_view.visibility = View.VISIBLE
                    // mName here is the submitted parameter, so USERNAME is stored exactly as
                    // typed. callApiProfile stores it with a leading space, so "Sam" is saved here
                    // as "Sam" but as " Sam" after a profile load.
                    SharedPrefsUtils.setStringPreference(
                    application,
                    Constants.USERNAME,
                        mName
                    )
                }
                /**
                 *  Call to hide the progress dialog...
                 */
                Utils.hideProgressDialog(mProgressDialog)
            }
        })
    }
}
