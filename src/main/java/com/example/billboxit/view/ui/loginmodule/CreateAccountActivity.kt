/*
 * Runs a two-step phone sign-up screen. First the user enters a name, a 10-character number and an
 * optional referral code and requests an OTP; then the user submits that OTP to create a customer
 * account. The register button's label decides which step a tap performs. The OTP-send reply
 * switches the views into the OTP step, and the back card or edit icon switches them back. Fields
 * carry state between the steps: mPhoneNumber and mRequestId from the send call feed the create
 * call, isNeedUidText decides whether the referral text is sent, and the coordinates saved by the
 * location lookup in onStart go into the create request.
 */
package com.example.billboxit.view.ui.loginmodule

import android.Manifest
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProviders

import com.example.billboxit.BuildConfig
import com.example.billboxit.R
import com.example.billboxit.repository.BackEndApi
import com.example.billboxit.repository.CreateUserResponseModel
import com.example.billboxit.repository.ResendOtpResponse
import com.example.billboxit.repository.WebServiceClientStayHome
import com.example.billboxit.view.ui.BaseActivity
import com.example.billboxit.view.ui.stayHome.Activities.CouncillorHomePage
import com.example.billboxit.view.ui.stayHome.Activities.UserHomePage
import com.example.billboxit.view.ui.stayHome.Activities.VolunteerHomePage
import com.example.billboxit.view.ui.stayHome.Interface.DialogCallBack
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.InternetUtil
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.example.billboxit.view.ui.utils.Utils
import com.example.billboxit.viewmodel.model.CreateUserModel
import com.example.billboxit.viewmodel.model.ResendOtp
import com.example.billboxit.viewmodel.viewmodelprovider.NearFragmentViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar

import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.create_account.*

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Views are reached through the synthetic create_account bindings, so no view may be touched
 * before setContentView runs in onCreate.
 */
class CreateAccountActivity : BaseActivity() {

    /**
     * One progress dialog slot is shared by both API calls and onDestroy; each call builds a new
     * dialog into it, and the callbacks hide whatever dialog the field holds when they fire.
     */
    var mProgressDialog: ProgressDialog? = null

    /**
     * Set by the first back press and cleared 2000 ms later by a posted runnable; a second press
     * while it is true leaves the screen.
     */
    private var doubleBackToExitPressedOnce = false

    private lateinit var viewModel: NearFragmentViewModel
    /**
     * Holds the country code plus the typed number. It is assigned before each send from the two
     * buttons and before the create call, and the resend link reuses the value from the last send.
     */
    private lateinit var mPhoneNumber: String
    /**
     * Request id from the OTP-send reply, sent back with the OTP by callApiCreateUser. It is
     * assigned only when the reply carries both a message and a requestId; reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mRequestId: String
    /**
     * Set to this activity in onCreate; used as the Intent context for the councillor link and as
     * the popup context for a 422 reply.
     */
    var mContext: Context? = null
    /**
     * The current OTP countdown, or null before the first send; cancelTimer and onDestroy stop it.
     */
    private var cTimer: CountDownTimer? = null
    /**
     * Gate for register_button: true only while the name is non-empty and the number field holds
     * exactly 10 characters, recomputed by both text watchers.
     */
    private var isClickable =  false
    /**
     * Created in onCreate and read only by getLastLocation, which runs from onStart or after
     * permission is granted.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * True when the OTP was requested through register_button, so callApiCreateUser sends the
     * referral field as referedBuy. The no-referral button and the back card set it false, and the
     * resend link leaves it unchanged.
     */
    var  isNeedUidText = false

    private val TAG = "CreateAccountActivity"

    /**
     * Code used in requesting runtime permissions.
     * Location Permission
     */
    private val REQUEST_PERMISSIONS_REQUEST_CODE = 34


    /**
     * The layout must be set before the listeners are attached because they touch its views.
     * getIntentExtras runs first and may already start UserHomePage and call finish for a link
     * opened with a stored token; the listeners are still attached after that.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        setContentView(R.layout.create_account)
        viewModel = ViewModelProviders.of(this).get(NearFragmentViewModel::class.java)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        getIntentExtras()
        initCLickListners()
        initTextListners()
    }

    /**
     * Both watchers keep the floating labels and the button color in step with the fields; only
     * the number watcher also refreshes mPhoneNumber.
     */
    private fun initTextListners() {
        //Text Listners
        edit_text_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {
                // The label turns INVISIBLE rather than GONE when the field is empty, so it keeps
                // its space in the layout.
                if (edit_text_name.text.toString().length > 0) {
                    name_text_view.visibility = View.VISIBLE

                } else {
                    name_text_view.visibility = View.INVISIBLE
                }
                // Recomputed here too, so clearing the name after a valid number turns the button
                // off. For example, name "A" with a 10-character number gives true; an empty name
                // gives false.
                isClickable = edit_text_name.text.toString().length > 0 && edit_text_number.text.toString().length == 10
                login_card_view.setCardBackgroundColor(Color.parseColor(if (isClickable) "#ffbe00" else "#c4c4c4"))
            }
        })
        edit_text_number.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {

                if (edit_text_number.text.toString().length > 0) {
                    phone_text_view.visibility = View.VISIBLE

                } else {
                    phone_text_view.visibility = View.INVISIBLE
                }


                // The button is enabled only at exactly 10 characters with a non-empty name. The
                // stored number is the country picker's country code followed by the typed
                // characters.
                if (s.toString().length == 10) {
                    if (edit_text_name.text.toString().length > 0) {
                        isClickable = true
                        login_card_view.setCardBackgroundColor(Color.parseColor("#ffbe00"))

                        // For example, with selectedCountryCode 44 and typed 7123456789 this
                        // stores 447123456789.
                        mPhoneNumber = ccp_loadFullNumber.selectedCountryCode + edit_text_number!!.text.toString()
                    } else {
                        isClickable = false
                        login_card_view.setCardBackgroundColor(Color.parseColor("#c4c4c4"))
                    }
                } else {
                    // Any length other than exactly 10 disables the button, whatever the name
                    // holds.
                    isClickable = false
                    login_card_view.setCardBackgroundColor(Color.parseColor("#c4c4c4"))
                }
            }
        })
    }

    /**
     * Only an intent with both an action and a data Uri is treated as a link. Its last path
     * segment, for example b for a link ending in /a/b, is put into the referral field when
     * non-empty.
     */
    private fun getIntentExtras() {
        if (intent?.action != null) {

            if (intent?.data != null) {

                val appLinkData: Uri? = intent?.data
                try {

                    val uid = appLinkData?.getLastPathSegment()

                    // A Uri without path segments yields null here. The thrown exception is caught
                    // below, so the toast and the token check are skipped and the screen stays
                    // open.
                    if (uid == null) {
                        throw NullPointerException()
                    } else {
                        if (uid != "") {
                            edit_text_uid.setText(uid)
                        }
                    }

                    Toast.makeText(this, "" + uid, Toast.LENGTH_SHORT).show()

                    // A non-empty stored token is taken as an existing session, so the link goes
                    // straight to UserHomePage and this screen closes.
                    if (SharedPrefsUtils.getStringPreference(this, Constants.TOKEN, "") != "") {
                        val intent = Intent(applicationContext, UserHomePage::class.java)
                        startActivity(intent)
                        finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Wires the buttons and links; register_button and back_card_view together move the screen
     * between the entry step and the OTP step.
     */
    private fun initCLickListners() {
//        Onclick Listners
        tv_volunteer.setOnClickListener { }
        // Both login links hand over to LoginActivity and close this screen; only this one passes
        // loginType 3.
        tv_ward_councillor.setOnClickListener {
            val intent = Intent(mContext, LoginActivity::class.java)
            intent.putExtra("loginType", 3)
            startActivity(intent)
            finish()
        }

        already_have_an_account.setOnClickListener {
            val intent = Intent(applicationContext, LoginActivity::class.java)
            startActivity(intent)
            finish()
        }
        // Unlocks only the number field and resets the button label to Send OTP, so the next
        // register_button tap sends a new OTP instead of registering. The countdown is stopped and
        // hidden. back_card_view also runs this handler through performClick.
        edit_number_image_view.setOnClickListener {
            edit_text_number.setTextColor(Color.parseColor("#000000"))
            edit_text_number.isEnabled = true
            register_button.text = "Send OTP"
            title_text_view.text = "Create an account"

            cancelTimer()
            timer_text_view.visibility = View.GONE
        }

        // Ignored until the watchers set isClickable. With a connection, the label picks the step:
        // "Send OTP" requests a code with the referral field marked for use, and any other label
        // validates and submits the OTP.
        register_button.setOnClickListener {
            if (!isClickable) {
                return@setOnClickListener
            }
            if (!InternetUtil.isInternetOn()) {
                Toast.makeText(this, "No Internet connection", Toast.LENGTH_SHORT).show()
            } else {
                if (register_button.text.trim().contains("Send OTP")) {
                    mPhoneNumber =
                        ccp_loadFullNumber.selectedCountryCode + edit_text_number!!.text.toString()
                    isNeedUidText = true
                    callApiResendOtp(true)
                } else {
                    // Checks run in order: OTP present, OTP exactly 6 characters, number valid,
                    // name present. The first failing check shows its toast and nothing is sent.
                    if (edit_text_otp.text!!.length > 0) {
                        if (edit_text_otp.text.toString().length == 6) {
                            if (isValidMobile(edit_text_number!!.text.toString())) {
                                if (edit_text_name.text.toString().length > 0) {
                                    // Rebuilt from the current fields right before the create
                                    // call, so the request matches what is on screen.
                                    mPhoneNumber =
                                        ccp_loadFullNumber.selectedCountryCode + edit_text_number!!.text.toString()
                                    // The dialog is created after the call is enqueued. The
                                    // Retrofit callback runs later on the main thread and hides
                                    // whatever dialog mProgressDialog holds at that time, which is
                                    // the one built here.
                                    callApiCreateUser()
                                    mProgressDialog =
                                        ProgressDialog(
                                            this@CreateAccountActivity,
                                            R.style.AppCompatAlertDialogStyle
                                        )
                                    mProgressDialog?.isIndeterminate = false
                                    mProgressDialog?.setCancelable(false)
                                    Utils.showProgressDialog(
                                        mProgressDialog,
                                        "",
                                        getString(R.string.please_wait)
                                    )
                                } else {
                                    Toast.makeText(
                                        this,
                                        "Please enter your name",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                Toast.makeText(this, "Not an valid number", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        } else {
                            Toast.makeText(this, "Not an valid otp", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this, "Please enter your otp", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        // Returns to the entry step: hides the OTP views, shows the name, phone and referral fields
        // and the other entry links again, unlocks name and country picker and clears the OTP.
        back_card_view.setOnClickListener {

            // The next send sets this again: true through register_button, false through the
            // no-referral button.
            isNeedUidText = false

            resent_otp_text_view.visibility = View.GONE
            back_card_view.visibility = View.GONE
            name_card_view.visibility = View.VISIBLE
            phone_linear.visibility = View.VISIBLE
            otp_linear.visibility = View.GONE
            uid_text_view.visibility = View.VISIBLE
            uid_card_view.visibility = View.VISIBLE
            already_have_an_account.visibility = View.VISIBLE
            register_without_refer_button.visibility = View.VISIBLE

            edit_text_name.isEnabled = true
            edit_text_name.setTextColor(Color.parseColor("#000000"))
            ccp_loadFullNumber.setCcpClickable(true)
            ccp_loadFullNumber.isEnabled = true

            wrong_uid_text_view.visibility = View.GONE

            login_card_view.setCardBackgroundColor(Color.parseColor("#ffbe00"))

            name_text_view.visibility = View.VISIBLE
            phone_text_view.visibility = View.VISIBLE

            title_text_view.text = "Welcome!"
            register_text_text_view.text = "Register to continue.."

            // performClick reuses the edit-icon handler to unlock the number, relabel the button
            // to Send OTP and stop the countdown. Because it runs after the title was set above,
            // the title ends up as that handler's "Create an account".
            edit_number_image_view.performClick()
            edit_number_image_view.visibility = View.GONE

            // Focus is requested in a posted runnable, so it runs after this click handler returns
            // and the visibility changes above are in place.
            edit_text_number.post(Runnable {
                kotlin.run {
                    edit_text_number.requestFocus()
                }
            })
            // Clears the OTP so a code typed for the previous send is not submitted after a new
            // one.
            edit_text_otp.setText("")

        }

        // Sends an OTP without the referral field. Unlike register_button, it does not look at
        // isClickable; it checks the number and name itself and also requires a saved latitude,
        // which getLastLocation writes once location permission is granted.
        register_without_refer_button.setOnClickListener {
            if (isValidMobile(edit_text_number!!.text.toString())) {
                if (edit_text_name.text.toString().length > 0) {
                    if (SharedPrefsUtils.getStringPreference(this, Constants.latitude,"") != ""){
                        isNeedUidText = false
                        mPhoneNumber = ccp_loadFullNumber.selectedCountryCode + edit_text_number!!.text.toString()
                        callApiResendOtp(false)
                    } else {
                        Toast.makeText(
                            this,
                            "Cant get your location please try again later'",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(this, "Please enter your name", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "Not an valid number", Toast.LENGTH_SHORT).show()
            }
        }


        // Reuses the last mPhoneNumber and the current isNeedUidText. The link is only made
        // visible when the countdown finishes.
        resent_otp_text_view.setOnClickListener {
            timer_text_view.visibility = View.GONE
            resent_otp_text_view.visibility = View.GONE
            callApiResendOtp(false)

        }
    }

    /**
     * Requests an OTP for mPhoneNumber with purpose "register" and type "customer", showing a
     * non-cancelable progress dialog until the reply. A 200 reply either sends an existing account
     * to LoginActivity or moves the screen into the OTP step and starts the countdown.
     */
    private fun callApiResendOtp(isNeedUid: Boolean) {
        wrong_uid_text_view.visibility = View.GONE
        mProgressDialog =
            ProgressDialog(this@CreateAccountActivity, R.style.AppCompatAlertDialogStyle)
        mProgressDialog?.isIndeterminate = false
        mProgressDialog?.setCancelable(false)
        Utils.showProgressDialog(mProgressDialog, "", getString(R.string.please_wait))
        val mResendOtpModel: ResendOtp = if (isNeedUid) {
            ResendOtp(
                mPhoneNumber,
                "register",
                "",
                "customer"
            )
        } else {
            ResendOtp(mPhoneNumber, "register", "", "customer")
        }

        val apiInterface = WebServiceClientStayHome.client.create(BackEndApi::class.java)
        apiInterface.callApiResendOtp(mResendOtpModel).enqueue(object :
            Callback<ResendOtpResponse> {
            override fun onResponse(
                call: Call<ResendOtpResponse>?,
                response: Response<ResendOtpResponse>?
            ) {
                if (response == null) {
                    throw NullPointerException()
                }
                if (response.code() == 200) {

                    // A 200 reply whose data marks the account as existing shows the server
                    // message and hands off to LoginActivity instead of asking for an OTP.
                    if (response.body()?.data?.isAccountExists == true) {
                        Toast.makeText(
                            application,
                            response.body()?.message.toString() + "",
                            Toast.LENGTH_LONG
                        ).show()
                        val intent = Intent(applicationContext, LoginActivity::class.java)
                        startActivity(intent)
                        finish()
                    } else {
                        if (response.body()?.message != null) {
                            Toast.makeText(
                                application,
                                response.body()?.message + "",
                                Toast.LENGTH_LONG
                            ).show()
                            // mRequestId is updated only when a message is present too; otherwise
                            // any earlier value is kept for the create call.
                            if (response.body()?.data != null &&
                                response.body()?.data?.requestId != null) {
                                mRequestId = response.body()?.data?.requestId!!
                            }
                        }
                        // Locks name, country picker and number so the OTP is submitted for the
                        // number it was sent to; the edit icon and back card unlock them.
                        edit_text_name.isEnabled = false
                        phone_linear.isEnabled = false
                        ccp_loadFullNumber.setCcpClickable(false)
                        ccp_loadFullNumber.isEnabled = false
                        edit_text_number.isEnabled = false
                        edit_text_name.setTextColor(Color.parseColor("#A9A9A9"))
                        edit_text_number.setTextColor(Color.parseColor("#A9A9A9"))

                        edit_number_image_view.visibility = View.VISIBLE
                        edit_text_otp.visibility = View.VISIBLE
                        otp_linear.visibility = View.VISIBLE
                        already_have_an_account.visibility = View.INVISIBLE
                        register_without_refer_button.visibility = View.INVISIBLE
                        // register_button checks this label, so its next tap submits the OTP
                        // instead of sending another.
                        register_button.text = "Register"
                        title_text_view.text = ""

                        uid_text_view.visibility = View.GONE

                        name_text_view.visibility = View.GONE
                        phone_text_view.visibility = View.GONE

                        uid_card_view.visibility = View.GONE
                        back_card_view.visibility = View.VISIBLE
                        name_card_view.visibility = View.GONE
                        phone_linear.visibility = View.GONE

                        // Starts the 30-second wait after which the resend link appears.
                        startTimer()
                        hideSoftKeyBoard(
                            this@CreateAccountActivity,
                            already_have_an_account
                        )
                        register_text_text_view.text =
                            "OTP has been sent to the number \n" + edit_text_number!!.text.toString()
                    }
                    Utils.hideProgressDialog(mProgressDialog)
                } else if (response.code() == 400) {
                    // The 400 error body is parsed as JSON and its message field is shown. A body
                    // that is not JSON or has no message falls into the catch and shows an empty
                    // toast.
                    if (response.errorBody() != null) {
                        try {
                            val errorJson = JSONObject(response.errorBody()?.string())
                            val message = errorJson.getString("message")
                            Toast.makeText(this@CreateAccountActivity, message, Toast.LENGTH_LONG)
                                .show()
                        } catch (e: Exception) {
                            Toast.makeText(this@CreateAccountActivity, "", Toast.LENGTH_LONG).show()
                        }
                    }
                } else if (response.code() == 422) {
                    // A 422 reply shows the server message in a popup and moves to LoginActivity
                    // once the popup is dismissed.
                    val errorJson = JSONObject(response.errorBody()!!.string())
                    val errorMessage = errorJson.getString("message")
                    showPopUpMessage(
                        mContext ?: throw NullPointerException(), errorMessage,
                        object : DialogCallBack {
                            override fun onDialogDismiss() {
                                val intent =
                                    Intent(applicationContext, LoginActivity::class.java)
                                startActivity(intent)
                                finish()
                            }
                        })


                } else {
                    Toast.makeText(
                        application,
                        "" + response.body()?.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
                // Reached after every branch that does not throw, so the dialog closes for all
                // handled codes, including a second hide on the 200 path.
                Utils.hideProgressDialog(mProgressDialog)
            }

            // A network or conversion failure only closes the dialog; no message is shown and the
            // screen stays on its current step.
            override fun onFailure(call: Call<ResendOtpResponse>?, t: Throwable?) {
                t!!.printStackTrace()
                Utils.hideProgressDialog(mProgressDialog)
            }
        })
    }

    /**
     * Stopping the countdown keeps onTick and onFinish from touching views after destroy. A dialog
     * still showing at this point would leak its window, so it is dismissed.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()
        if (mProgressDialog != null && mProgressDialog!!.isShowing) {
            Utils.hideProgressDialog(mProgressDialog)
        }
    }

    /**
     * Builds the registration request from the form, the saved coordinates and the state left by
     * the OTP send; mRequestId must already be set by a send reply. A 201 reply with a token
     * stores the session in preferences and opens the home page.
     */
    private fun callApiCreateUser() {
        // Location is sent as two strings, latitude then longitude, for example ["1.5", "2.5"],
        // read from what getLastLocation saved.
        val location: MutableList<String> = mutableListOf()
        location.add(SharedPrefsUtils.getStringPreference(this@CreateAccountActivity,Constants.latitude, "")!!)
        location.add(SharedPrefsUtils.getStringPreference(this@CreateAccountActivity,Constants.longitude, "")!!)

        var referedBuy = ""
        // The referral text is trimmed and sent only when the OTP was requested through
        // register_button; otherwise referedBuy stays empty.
        if (isNeedUidText) {
            referedBuy = edit_text_uid.text.toString().trim()
        }
        var mCreateUserModel = CreateUserModel(
            edit_text_name.text.toString(),
            location,
            mPhoneNumber,
            mRequestId,
            edit_text_otp!!.text.toString(),
            referedBuy,
            "",
            "customer"
        )

        val apiInterface = WebServiceClientStayHome.client.create(BackEndApi::class.java)
        apiInterface.callApiCreateUser(mCreateUserModel)
            .enqueue(object : Callback<CreateUserResponseModel> {
                override fun onResponse(
                    call: Call<CreateUserResponseModel>?,
                    response: Response<CreateUserResponseModel>?
                ) {
                    if (response == null) {
                        throw NullPointerException()
                    }
                    // 201 is the only success code. The account type is saved as customer first,
                    // and everything after that depends on a token being present.
                    if (response.code() == 201) {
                        SharedPrefsUtils.setStringPreference(
                            this@CreateAccountActivity, Constants.ACCOUNT_TYPE,
                            "customer"
                        )
                        // Without a token nothing else is stored and no screen is opened, and the
                        // dialog still closes below.
                        if (response.body()?.data?.token != null) {
                            // Stored with the Bearer prefix, so token abc becomes "Bearer abc".
                            // getIntentExtras only checks that this value is non-empty.
                            SharedPrefsUtils.setStringPreference(
                                this@CreateAccountActivity,
                                Constants.TOKEN,
                                "Bearer " + response.body()?.data?.token
                            )
                            // A missing user id throws out of the callback after the token has
                            // already been saved.
                            if (response.body()?.data?.userDetails?.id == null) {
                                throw NullPointerException()
                            } else {
                                SharedPrefsUtils.setStringPreference(
                                    this@CreateAccountActivity,
                                    Constants.USERID,
                                    response.body()?.data?.userDetails?.id!!
                                )
                            }
                            SharedPrefsUtils.setStringPreference(this@CreateAccountActivity,
                                Constants.UID, response.body()?.data?.userDetails?.userUID ?: ""
                            )
                            // Name and phone are stored with a leading space, so "X" becomes " X"
                            // and a null field becomes " null".
                            SharedPrefsUtils.setStringPreference(this@CreateAccountActivity, Constants.USERNAME,
                                " " + response.body()?.data?.userDetails?.name + "")
                            SharedPrefsUtils.setStringPreference(this@CreateAccountActivity,
                                Constants.PH_NO,
                                " " + response.body()?.data?.userDetails?.phoneNumber + "")

                            // The account type read back here is the customer value written above,
                            // so the customer branch is the one that matches on this path.
                            if (SharedPrefsUtils.getStringPreference(
                                    this@CreateAccountActivity,
                                    Constants.ACCOUNT_TYPE, ""
                                ) == "customer"
                            ) {
                                val intent =
                                    Intent(applicationContext, UserHomePage::class.java)
                                startActivity(intent)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                finish()
                            } else if (SharedPrefsUtils.getStringPreference(
                                    this@CreateAccountActivity,
                                    Constants.ACCOUNT_TYPE, ""
                                ) == "volunteer"
                            ) {
                                val intent =
                                    Intent(applicationContext, VolunteerHomePage::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intent)
                                finish()
                            } else if (SharedPrefsUtils.getStringPreference(
                                    this@CreateAccountActivity,
                                    Constants.ACCOUNT_TYPE, ""
                                ) == "councillor"
                            ) {
                                val intent =
                                    Intent(applicationContext, CouncillorHomePage::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intent)
                                finish()
                            }
                        }
                    } else if (response.code() == 409) {
                        Toast.makeText(
                            this@CreateAccountActivity,
                            "Oh!, it's strange. The number is already registered", Toast.LENGTH_LONG
                        ).show()
                    } else if (response.code() == 500) {
                        // A 500 reply is treated as a wrong OTP: the keyboard is hidden first and
                        // the user stays on the OTP step to retry. A 409 reply above also leaves
                        // the step in place.
                        hideSoftKeyBoard(this@CreateAccountActivity, timer_text_view)
                        Toast.makeText(this@CreateAccountActivity, "Worng otp", Toast.LENGTH_LONG)
                            .show()
                    } else if (response.code() == 400) {
                        if (response.errorBody() != null) {
                            try {
                                val errorJson = JSONObject(response.errorBody()?.string())
                                val message = errorJson.getString("message")
                                Toast.makeText(this@CreateAccountActivity, message, Toast.LENGTH_LONG)
                                    .show()
                            } catch (e: Exception) {
                                Toast.makeText(this@CreateAccountActivity, "", Toast.LENGTH_LONG)
                                    .show()
                            }
                        }
                    } else {
                        // Any other code shows the HTTP status message.
                        if (response.message() != null) {
                            Toast.makeText(
                                this@CreateAccountActivity,
                                "" + response.message(),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    Utils.hideProgressDialog(mProgressDialog)
                }

                // As with the OTP call, a failure only closes the dialog and leaves the OTP step
                // in place.
                override fun onFailure(call: Call<CreateUserResponseModel>?, t: Throwable?) {
                    t!!.printStackTrace()
                    Utils.hideProgressDialog(mProgressDialog)
                }
            })
    }

    /**
     * Any view attached to this window works, since only its window token is used. Errors from the
     * service lookup are printed and ignored.
     */
    fun hideSoftKeyBoard(context: Context, view: View) {
        try {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                view.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pattern.matches needs the whole string to match, so the pattern rejects only strings made
     * entirely of ASCII letters, and anything else is judged by length. "0123456789" gives true,
     * "abcdefghij" false and "012345678" false.
     */
    private fun isValidMobile(phone: String): Boolean {
        return if (!Pattern.matches("[a-zA-Z]+", phone)) {
            phone.length == 10
        } else false
    }

    /**
     * A first press sets the flag and posts a reset after 2000 ms. A second press 1.5 s later
     * exits; one 2.5 s later finds the flag cleared and only shows the toast again.
     */
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
            return
        }
        doubleBackToExitPressedOnce = true
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()

        Handler().postDelayed({
            doubleBackToExitPressedOnce = false
        }, 2000)
    }

    /**
     * Counts down 30000 ms in 1000 ms ticks. toSeconds truncates, so 29500 ms left shows 29. When
     * the count ends, the wait text hides and the resend link appears. Each call stores a new
     * timer in cTimer.
     */
    fun startTimer() {
        cTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timer_text_view.visibility = View.VISIBLE
                val time: Long = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                timer_text_view.text = "Didn't get OTP? Please wait $time second(s)"
            }

            override fun onFinish() {
                timer_text_view.visibility = View.GONE
                resent_otp_text_view.visibility = View.VISIBLE
            }
        }
        cTimer?.start()
    }

    //cancel timer
    fun cancelTimer() {
        // Does nothing while no timer has been created. A cancelled timer never fires onFinish, so
        // the resend link stays hidden until the next send completes its countdown.
        if (cTimer != null) cTimer!!.cancel()
    }

    /**
     * Runs on every start, so if permission was denied, it is asked for again on each return to
     * the screen. With permission held, it only refreshes the saved coordinates.
     */
    override fun onStart() {
        super.onStart()

        if (!checkPermissions()) requestPermissions() else getLastLocation()
    }

    /**
     * Provides a simple way of getting a device's location and is well suited for
     * applications that do not require a fine-grained location and that do not need location
     * updates. Gets the best and most recent location currently available, which may be null
     * in rare cases when a location is not available.
     *
     */
    @SuppressLint("MissingPermission")
    private fun getLastLocation() {
        // Coordinates are saved as decimal strings under latitude and longitude, which
        // register_without_refer_button and callApiCreateUser read. A failed task or a null result
        // keeps any earlier saved values and shows a snackbar.
        fusedLocationClient.lastLocation
            .addOnCompleteListener(this, object : OnCompleteListener<Location> {
                override fun onComplete(task: Task<Location>) {
                    if (task.isSuccessful && task.result != null) {
                            SharedPrefsUtils.setStringPreference(this@CreateAccountActivity, Constants.latitude,
                                task.result!!.latitude.toString())
                            SharedPrefsUtils.setStringPreference(this@CreateAccountActivity, Constants.longitude,
                                task.result!!.longitude.toString())
                    } else {
                        Log.w(TAG, "getLastLocation:exception", task.exception)
                        showSnackbar(R.string.no_location_detected)
                    }
                }


            })
    }

    /**
     * Shows a short [Snackbar].
     *
     * @param snackStrId  The id for the string resource for the Snackbar text.
     * @param actionStrId The text of the action item, or 0 for none.
     * @param listener    The listener associated with the Snackbar action.
     */
    private fun showSnackbar(
        snackStrId: Int, actionStrId: Int = 0,
        listener: View.OnClickListener? = null
    ) {
        // Anchored to the activity's content root. The action is attached only when both an action
        // string id and a listener are given, as in the rationale and settings prompts.
        val snackbar = Snackbar.make(
            findViewById<View>(android.R.id.content),
            getString(snackStrId),
            Snackbar.LENGTH_SHORT
        )
        if (actionStrId != 0 && listener != null) {
            snackbar.setAction(getString(actionStrId), listener)
        }
        snackbar.show()
    }

    /**
     * Return the current state of the permissions needed.
     */
    private fun checkPermissions(): Boolean {
        // Only ACCESS_COARSE_LOCATION is checked, matching the single permission requested below.
        val permissionState = ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        return permissionState == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The answer arrives in onRequestPermissionsResult under REQUEST_PERMISSIONS_REQUEST_CODE.
     */
    private fun startLocationPermissionRequest() {
        ActivityCompat.requestPermissions(
            this@CreateAccountActivity,
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
            REQUEST_PERMISSIONS_REQUEST_CODE
        )
    }

    /**
     * With a rationale, the request waits until the user taps the snackbar's OK action; without
     * one, it is made at once.
     */
    private fun requestPermissions() {
        val shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Provide an additional rationale to the user. This would happen if the user denied the
        // request previously, but didn't check the "Don't ask again" checkbox.
        if (shouldProvideRationale) {
            Log.i(TAG, "Displaying permission rationale to provide additional context.")
            showSnackbar(R.string.permission_rationale, android.R.string.ok,
                View.OnClickListener {
                    startLocationPermissionRequest()
                })
        } else {
            Log.i(TAG, "Requesting permission")
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the request previously
            // and checked "Never ask again".
            startLocationPermissionRequest()
        }
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results carrying another request code are ignored. Only the first grant result is read,
        // since a single permission is requested.
        Log.i(TAG, "onRequestPermissionResult")
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            when {
                grantResults.isEmpty() -> {
                    // If user interaction was interrupted, the permission request is cancelled and you
                    // receive empty arrays.
                    Log.i(
                        TAG,
                        "User interaction was cancelled."
                    )
                }
                grantResults[0] == PackageManager.PERMISSION_GRANTED -> // Permission granted.
                    getLastLocation()
                else -> {
                    // Permission denied: notify the user and offer a shortcut to the app settings.
                    showSnackbar(R.string.permission_denied_explanation, R.string.settings,
                            View.OnClickListener {
                                // Build intent that displays the App settings screen.
                                val intent = Intent()
                                intent.action =
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                // The package Uri built from BuildConfig.APPLICATION_ID opens this
                                // app's own details page in system settings, where location can be
                                // granted by hand.
                                val uri = Uri.fromParts(
                                        "package",
                                        BuildConfig.APPLICATION_ID, null
                                )
                        intent.data = uri
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    })
                }
            }
        }
    }
}
