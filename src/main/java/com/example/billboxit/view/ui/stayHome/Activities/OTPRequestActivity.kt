/*
 * Collects a phone number, asks the backend to send an OTP to it, and opens OtpValidationActivity
 * with the request id the server returns. onCreate reads the "user_type" and "action" extras,
 * attaches a text watcher that only recolours the card, and attaches the button handler. The
 * handler checks the number's format and connectivity, shows a non-cancelable progress dialog and
 * calls callApiSendOtp. The asynchronous response is dispatched on HTTP status and body content,
 * and the progress dialog is hidden at the end of onResponse and in onFailure.
 */
package com.example.billboxit.view.ui.stayHome.Activities

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.example.billboxit.R
import com.example.billboxit.repository.BackEndApi
import com.example.billboxit.repository.ResendOtpResponse
import com.example.billboxit.repository.WebServiceClientStayHome
import com.example.billboxit.view.ui.BaseActivity
import com.example.billboxit.view.ui.stayHome.Interface.DialogCallBack
import com.example.billboxit.view.ui.utils.InternetUtil
import com.example.billboxit.view.ui.utils.Utils
import com.example.billboxit.viewmodel.model.ResendOtp

import kotlinx.android.synthetic.main.activity_volunteer_login.*

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OTPRequestActivity : BaseActivity() {
    private var mContext: Context? = null
    private var mProgressDialog: ProgressDialog? = null
    private lateinit var mPhoneNumber: String
    private lateinit var mRequestId: String
    /**
     * Holds the launching intent's extras, or null if there were none. On success it is extended
     * and forwarded, so the next screen gets the original extras plus the OTP keys.
     */
    var bundle: Bundle? = null
    private var mActionType: String = ""
    private lateinit var mUserType: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        setContentView(R.layout.activity_volunteer_login)
        getIntentExtras()
        initTextilistners()
        initClicklistners()
    }

    private fun getIntentExtras() {
        bundle = intent.extras
        // Calling toString on a null String? gives the text "null", so a missing extra becomes
        // "null" rather than an empty string.
        mUserType = bundle?.getString("user_type").toString()
        // The action value decides how a 422 response is reported in callApiSendOtp; only "login"
        // is singled out.
        mActionType = bundle?.getString("action").toString()
    }


    private fun initClicklistners() {
        btn_back.setOnClickListener {
            finish()
        }
        register_button.setOnClickListener {
            // Validation sees only the typed digits; the country code is added later.
            if (isValidMobile(edi_text_number.text.toString())) {
                if (!InternetUtil.isInternetOn()) {
                    mContext?.let { it1 ->
                        showPopUpMessage(
                            it1, "Internet Connection Not Available."
                        )
                    }
                } else {
                    mProgressDialog = ProgressDialog(this, R.style.AppCompatAlertDialogStyle)
                    mProgressDialog?.isIndeterminate = false
                    mProgressDialog?.setCancelable(false)
                    Utils.showProgressDialog(mProgressDialog, "", getString(R.string.please_wait))
                    // The country code and the typed number are joined with no separator. This
                    // lateinit field must be assigned before callApiSendOtp, which reads it.
                    mPhoneNumber =
                        ccp_load_full_number.selectedCountryCode + edi_text_number.text.toString()
                    callApiSendOtp()
                    // The call is already queued and runs asynchronously, so the keyboard is
                    // hidden while the request is still in flight.
                    hideSoftKeyBoard(this, register_button)
                }

            } else {
                Toast.makeText(this, "Not a valid number", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun initTextilistners() {
        edi_text_number.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This is only a visual cue for exactly 10 characters. The button still accepts
                // any length that passes isValidMobile.
                if (s.toString().length == 10) login_card_view.setCardBackgroundColor(
                    Color.parseColor(
                        "#ffbe00"
                    )
                )
                else login_card_view.setCardBackgroundColor(Color.parseColor("#c4c4c4"))
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun isValidMobile(phone: String): Boolean {
        // This is a format check only: it says nothing about whether the number exists or is
        // registered.
        return if (PhoneNumberUtils.isGlobalPhoneNumber(phone)) {
            true
        } else false
    }


    fun hideSoftKeyBoard(context: Context, view: View) {
        try {
            // INPUT_METHOD_SERVICE is the Context constant, reached through the Activity.
            val inputManager = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //Send OTP API
    private fun callApiSendOtp() {
        // The request is sent through callApiResendOtp, with the third constructor argument passed
        // as an empty string.
        val sendOtpRequest = ResendOtp(mPhoneNumber, mActionType, "", mUserType)
        val call = WebServiceClientStayHome.client.create(BackEndApi::class.java)
            .callApiResendOtp(sendOtpRequest)

        // Retrofit on Android delivers these callbacks on the main thread, so the UI can be
        // touched directly inside them.
        call.enqueue(object : Callback<ResendOtpResponse> {
            override fun onResponse(
                call: Call<ResendOtpResponse>?,
                response: Response<ResendOtpResponse>?
            ) {
                when (response!!.code()) {
                    200 -> {
                        when {
                            // For a null body, message is null, so this test fails and the
                            // null-body branch below is reached; that branch does nothing except
                            // let the dialog be hidden at the end.
                            response.body()?.message == "User account not found" -> {
                                handleUserAccountNotFound()
                            }
                            response.body() == null -> {

                            }
                            // Both message and requestId must be present. If the body has only one
                            // of them, no branch matches and the user sees nothing beyond the
                            // dialog closing.
                            response.body()?.message != null && response.body()?.data?.requestId != null -> {
                                mRequestId = response.body()?.data?.requestId!!
                                Utils.hideProgressDialog(mProgressDialog)
                                hideSoftKeyBoard(this@OTPRequestActivity, edi_text_number)
                                val intent = Intent(mContext, OtpValidationActivity::class.java)
                                // These keys are written into the incoming extras bundle. If that
                                // bundle is null, the next screen receives only user_type.
                                bundle?.putString("otp_request_id", mRequestId)
                                bundle?.putString("phone_number", mPhoneNumber)
                                intent.putExtra("user_type", mUserType)
                                bundle?.let {
                                    intent.putExtras(it)
                                }
                                startActivity(intent)
                            }
                        }
                    }

                    400 -> {
                        // The error body is read as text once and parsed as JSON, and its "error"
                        // field is shown.
                        val jObjError = JSONObject(response.errorBody()!!.string())
                        mContext?.let {
                            showPopUpMessage(
                                it,
                                jObjError.getString("error")
                            )
                        }
                    }

                    422 -> {
                        // The meaning of a 422 depends on the action. For "login", the server's
                        // message is shown. Otherwise, data.isAccountActive equal to "pending"
                        // means an application already exists, and any other value means the
                        // number is registered.
                        if (mActionType == "login") {
                            val jObjError = JSONObject(response.errorBody()!!.string())
                            mContext?.let {
                                showPopUpMessage(
                                    it,
                                    jObjError.getString("message")
                                )
                            }
                        } else {
                            val jObjError = JSONObject(response.errorBody()!!.string())

                            if (jObjError.getJSONObject("data").getString("isAccountActive") == "pending") {
                                mContext?.let {
                                    showPopUpMessage(
                                        it,
                                        "The number has already submitted an application."
                                    )
                                }
                            } else mContext?.let { it1 ->
                                showPopUpMessage(
                                    it1,
                                    "The number is already registered."
                                )
                            }
                        }
                    }

                    else -> {
                        // Every status other than 200, 400 and 422, server errors included, is
                        // reported as "Number is not registered".
                        handleUserAccountNotFound()
                    }
                }
                // This runs after every status branch, so the dialog is also closed when no
                // message was shown.
                Utils.hideProgressDialog(mProgressDialog)
            }

            override fun onFailure(call: Call<ResendOtpResponse>?, t: Throwable?) {
                // A transport failure is only logged. The user gets no popup, just the dialog
                // closing.
                t!!.printStackTrace()
                Utils.hideProgressDialog(mProgressDialog)
            }
        })
    }

    private fun handleUserAccountNotFound() {
        // This uses the overload that takes a DialogCallBack, passing a callback whose dismiss
        // action does nothing.
        showPopUpMessage(
            mContext!!,
            "Number is not registered", object : DialogCallBack {
                override fun onDialogDismiss() {}
            }
        )
    }


}
