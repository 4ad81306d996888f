/*
 * Checks a six-digit one-time code and sends it to either a login or a volunteer-registration
 * endpoint, depending on the "action" extra. onCreate reads the launching extras into bundle,
 * mUserType and mActionType, then wires the back and submit buttons. Submit checks the code length
 * and connectivity, then calls callLoginAPI or callRegistrationAPI. A login answered with 200
 * stores the user details and chains into callUpdateTokenAPI, which posts the Firebase instance
 * token and opens VolunteerHomePage. A registration answered with 201 opens
 * RegistrationSuccessPage; both flows share mProgressDialog, which showLoader creates before each
 * request.
 */
package com.example.billboxit.view.ui.stayHome.Activities

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView

import com.chaos.view.PinView
import com.example.billboxit.R
import com.example.billboxit.repository.BackEndApi
import com.example.billboxit.repository.CreateUserResponseModel
import com.example.billboxit.repository.WebServiceClientStayHome
import com.example.billboxit.view.ui.BaseActivity
import com.example.billboxit.view.ui.stayHome.Interface.DialogCallBack
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.InternetUtil
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.example.billboxit.view.ui.utils.Utils
import com.example.billboxit.viewmodel.model.AuthModel
import com.example.billboxit.viewmodel.model.CreateVolunteerModel
import com.example.billboxit.viewmodel.model.OtpResponseModel
import com.example.billboxit.viewmodel.viewmodelprovider.FcmToken
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OtpValidationActivity : BaseActivity() {
    /**
     * Routes submit: only the exact value "login" takes the login path, and every other value goes
     * to registration.
     */
    private var mActionType: String = ""
    /**
     * Assigned in getIntentExtras before any click can happen; sent in the login body and later
     * compared with the stored account type to decide whether the home page opens.
     */
    private lateinit var mUserType: String
    /**
     * Extras of the launching intent; every request field is read from it by key, so a missing
     * key, or a null bundle, gives a null field.
     */
    var bundle: Bundle?=null
    private var mContext: Context?=null

    /**
     * Replaced by each showLoader call; the hide calls act on whichever dialog the field holds at
     * that moment.
     */
    private var mProgressDialog: ProgressDialog?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        setContentView(R.layout.activity_otp_validation)
     // Must run before initClicklistners, because the click handler and both requests read bundle,
     // mActionType and mUserType.
     getIntentExtras();
        initClicklistners()
    }

    private fun initClicklistners() {
        findViewById<CardView>(R.id.otp_back).setOnClickListener { finish() }

        findViewById<TextView>(R.id.submit).setOnClickListener {
            var edit_text_otp = findViewById<PinView>(R.id.edit_text_otp)

            var otpText = edit_text_otp.text.toString()

            // Surrounding whitespace is dropped before counting, e.g. "12345 " becomes "12345",
            // length 5, and is rejected.
            val text = otpText.trim()


            // Exactly six characters are required; any other length shows a popup and returns
            // before any network call.
            if (text.length != 6) {
                showPopUpMessage(mContext!!, "Invalid OTP",
                    object : DialogCallBack {
                        override fun onDialogDismiss() {

                        }
                    }
                )

                return@setOnClickListener
            }
            // An absent "action" extra is stored as the text "null", so it also falls through to
            // registration.
            if (mActionType == "login") {

                // Offline, only a popup is shown and no request is made; the same check guards the
                // registration branch.
                if (!InternetUtil.isInternetOn()) {
                    mContext?.let { message ->
                        showPopUpMessage(message, "Internet Connection Not Available.")
                    }
                } else {
                    callLoginAPI(text)
                }

            }else{
                if (!InternetUtil.isInternetOn()) {
                    mContext?.let { message ->
                        showPopUpMessage(message, "Internet Connection Not Available.")
                    }
                } else {
                    callRegistrationAPI(text)
                }

            }

        }

    }

    /**
     * Builds an AuthModel from the request id, the entered code, the phone number and mUserType,
     * then enqueues the login call; the result is chosen by HTTP status code alone.
     */
    private fun callLoginAPI(otpText: String) {
        showLoader()
        val authModel=AuthModel(
            bundle?.getString("otp_request_id"),
            otpText,
            bundle?.getString("phone_number"),
            mUserType

            )

        WebServiceClientStayHome.getClient()!!.create(BackEndApi::class.java)
            .callApiLogin(authModel).enqueue(object :
                Callback<OtpResponseModel?> {
                override fun onResponse(call: Call<OtpResponseModel?>?, response: Response<OtpResponseModel?>) {

                  // Only 200, 400 and 500 have branches; any other code just reaches the dialog
                  // dismissal after the when.
                  when (response.code()) {
                      200 -> {
                          Utils.hideProgressDialog(mProgressDialog)
                          // The ACCOUNT_TYPE stored a few lines below is the value the home-page
                          // check in callUpdateTokenAPI reads.
                          callUpdateTokenAPI(response)
                          // Name and phone are stored with a leading space, e.g. "Name" is saved
                          // as " Name"; a missing value is saved as " null".
                          SharedPrefsUtils.setStringPreference(this@OtpValidationActivity,
                              Constants.USERNAME, " " + response.body()?.data?.userDetails?.name)
                          SharedPrefsUtils.setStringPreference(this@OtpValidationActivity,
                              Constants.PH_NO, " " +  response.body()?.data?.userDetails?.phoneNumber)
                          // id and accountType use !!, so a 200 body without them throws inside
                          // this callback.
                          SharedPrefsUtils.setStringPreference(this@OtpValidationActivity,
                              Constants.USERID,  response.body()?.data?.userDetails?.id!!)
                          SharedPrefsUtils.setStringPreference(this@OtpValidationActivity,
                              Constants.ACCOUNT_TYPE,  response.body()?.data?.userDetails?.accountType!!)



                      }
                      400 -> {
                          Utils.hideProgressDialog(mProgressDialog)

                          Toast.makeText(this@OtpValidationActivity, " Oops! Looks like you entered a wrong OTP" ,Toast.LENGTH_LONG).show()

                      }

                      500 -> {
                          Utils.hideProgressDialog(mProgressDialog)
                          hideSoftKeyBoard(this@OtpValidationActivity, findViewById<PinView>(R.id.edit_text_otp))
                          Toast.makeText(this@OtpValidationActivity, "Worng otp" ,Toast.LENGTH_LONG).show()


                      }

                  }
                    Utils.hideProgressDialog(mProgressDialog)
                }

                // On a transport failure the stack trace is printed and the loader hidden; no
                // message is shown to the user.
                override fun onFailure(call: Call<OtpResponseModel?>?, t: Throwable) {
                    t.printStackTrace()
                    Utils.hideProgressDialog(mProgressDialog)
                }


            })


    }

    /**
     * Turns the login response's token into a bearer header, e.g. "abc" becomes "Bearer abc" (a
     * missing token gives "Bearer null"), fetches the Firebase instance token and sends both to
     * updateDeviceToken.
     */
    private fun callUpdateTokenAPI(response: Response<OtpResponseModel?>) {
        showLoader()
        val token = "Bearer ${response.body()?.data?.token}"



        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
                override fun onComplete(task: Task<InstanceIdResult>) {
                    // On failure nothing is sent and no screen opens; the user is told and stays on
                    // this page.
                    if (!task.isSuccessful()) {
                        showPopUpMessage(mContext!!, "Login failed. Please try again.")
                        return
                    }

                    // Get new Instance ID token
                    val mToken=task.result?.token

                    var fcmTokent = FcmToken().apply {
                        // A successful task whose token is null throws here because of !!.
                        fcm_token = mToken!!
                    }

                    WebServiceClientStayHome.getClient()!!.create(BackEndApi::class.java)
                        .updateDeviceToken(token, fcmTokent).enqueue(object :
                            Callback<Any> {
                            override fun onResponse(call: Call<Any>?, response: Response<Any>) {

                                when (response.code()) {

                                    // On 200 the bearer header string, not the raw token, is saved
                                    // under TOKEN; the home page opens only if the stored
                                    // ACCOUNT_TYPE equals mUserType, otherwise nothing further
                                    // happens.
                                    200 -> {

                                        SharedPrefsUtils. setStringPreference(this@OtpValidationActivity,
                                        Constants.TOKEN, token)
                                        if (SharedPrefsUtils.getStringPreference(this@OtpValidationActivity,
                                                Constants.ACCOUNT_TYPE, "") == mUserType) {
                                            val intent = Intent(mContext, VolunteerHomePage::class.java)
                                            // Clearing the task and starting a new one removes
                                            // this screen and its predecessors, so Back cannot
                                            // return to the code entry.
                                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                            startActivity(intent)

                                        }
                                    }
                                    else -> {
                                        // Any non-200 answer only hides the loader; the token is
                                        // not saved and no screen opens.
                                        Utils.hideProgressDialog(mProgressDialog)
                                    }
                                }

                            }

                            // On a failed token update the token is not saved and no screen opens;
                            // the user is told.
                            override fun onFailure(call: Call<Any>?, t: Throwable) {
                                t.printStackTrace()
                                showPopUpMessage(mContext!!, "Login failed. Please try again.")
                            }


                        })

                }
            })


    }

    /**
     * Sends every registration field collected on earlier screens, read from bundle by key in the
     * constructor's order, together with the entered code.
     */
    private fun callRegistrationAPI(otpText: String) {

        var createVolunteerModel = CreateVolunteerModel(
            bundle?.getString("district_code"),
            bundle?.getString("name"),
            bundle?.getString("usertype"),
            bundle?.getString("phone_number"),
            bundle?.getString("otp_request_id"),
            otpText,
            bundle?.getString("selected_ward"),
            bundle?.getString("local_body"),
            bundle?.getString("local_body_type"),
            bundle?.getString("pincode"),
            bundle?.getString("age"),
            bundle?.getString("address"),
            bundle?.getString("education"),
            bundle?.getString("gender"),
            bundle?.getString("ward_member_name"),
            bundle?.getString("ward_member_phone"),
            bundle?.getString("cds_chairperson_name"),
            bundle?.getString("cds_chairperson_phone"),
            bundle?.getString("anganwadi_worker_one_name"),
            bundle?.getString("anganwadi_worker_one_phone"),
            bundle?.getString("anganwadi_worker_two_name"),
            bundle?.getString("anganwadi_worker_two_phone"),
            bundle?.getString("anganwadi_worker_three_name"),
            bundle?.getString("anganwadi_worker_three_phone"),
            bundle?.getString("anganwadi_worker_four_name"),
            bundle?.getString("anganwadi_worker_four_phone"),
            bundle?.getString("anganwadi_worker_five_name"),
            bundle?.getString("anganwadi_worker_five_phone"),
            bundle?.getString("kudumbashree_type")

        )

         // The loader appears only after the request body is built, just before the call is
         // enqueued.
         showLoader()

        WebServiceClientStayHome.getClient()!!.create(BackEndApi::class.java)
            .callApiCreateVolunteerUser(createVolunteerModel).enqueue(object :
                Callback<CreateUserResponseModel> {
                override fun onResponse(
                    call: Call<CreateUserResponseModel>?,
                    response: Response<CreateUserResponseModel>
                ) {

                    when (response.code()) {
                        // 201 means the volunteer was created; the success page starts in a fresh
                        // task just like the login home page.
                        201 -> {
                            val intent = Intent(mContext, RegistrationSuccessPage::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        }
                        400 -> {

                            showPopUpMessage(this@OtpValidationActivity, " Oops! Looks like you entered a wrong OTP")

                        }
                        // 409 is treated as a phone number that is already registered.
                        409 -> {

                            Toast.makeText(this@OtpValidationActivity, "Oh!, it's strange. The number is already registered" ,Toast.LENGTH_LONG).show()

                        }
                        500 -> {
                            hideSoftKeyBoard(this@OtpValidationActivity, findViewById<PinView>(R.id.edit_text_otp))

                            Toast.makeText(this@OtpValidationActivity, "Wrong otp" ,Toast.LENGTH_LONG).show()

                        }
                        else -> {
                            // Any unlisted status shows the HTTP status message as a toast.
                            response.message()?.let {
                                Toast.makeText(this@OtpValidationActivity, "" + response.message(),Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                    // Runs after every status branch, including 201, so the dialog is dismissed
                    // whatever the outcome.
                    Utils.hideProgressDialog(mProgressDialog)
                }

                // As with login, a transport failure is only logged and the loader hidden.
                override fun onFailure(call: Call<CreateUserResponseModel>?, t: Throwable) {
                    t.printStackTrace()
                    Utils.hideProgressDialog(mProgressDialog)
                }


            })


    }

    /**
     * Builds a fresh non-cancelable dialog each time, so the user cannot dismiss it while a
     * request is pending; it closes only through Utils.hideProgressDialog.
     */
    private fun showLoader() {
        mProgressDialog = ProgressDialog(this, R.style.AppCompatAlertDialogStyle)
        mProgressDialog?.isIndeterminate = false
        mProgressDialog?.setCancelable(false)
        Utils.showProgressDialog(mProgressDialog, "", getString(R.string.please_wait))
    }
    private fun getIntentExtras() {
        bundle = intent!!.extras

       // toString on a missing extra yields the text "null" rather than a null value, which is why
       // mUserType can be lateinit and non-null.
       mUserType = bundle?.getString("user_type").toString()
        mActionType = bundle?.getString("action").toString()
    }
    /**
     * Uses the given view's window token; any exception is caught and printed, so a failure to
     * hide the keyboard never reaches the caller.
     */
    fun hideSoftKeyBoard(context: Context, view: View) {
        try {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }



}
