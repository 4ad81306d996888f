/*
 * The two clicks must happen in order. The send-OTP click validates the number, stores it with its
 * country code in mPhoneNumber, and callApiSendOtp saves the server's request id in mRequestId and
 * shows the OTP row. The login click then sends mRequestId, the typed OTP and the same
 * mPhoneNumber through callApiLogin. On success callApiLogin writes the session preferences and
 * branches on the account type. Shop staff go through callApiShopDetails before openHome, and
 * every other type goes to openHome directly; openHome hides the loader and replaces the task.
 */
package com.example.billboxit.view.ui.loginmodule

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.example.billboxit.R
import com.example.billboxit.RequestModel.LoginModel
import com.example.billboxit.repository.BackEndApi
import com.example.billboxit.repository.WebServiceClient
import com.example.billboxit.responseModels.LoggedInUserDetails.LoggedInUserDetails
import com.example.billboxit.responseModels.SendOtpResponse.LoginResponse.LoginResponse
import com.example.billboxit.responseModels.SendOtpResponse.SendOtpResponseDelApp
import com.example.billboxit.view.ui.BaseActivity
import com.example.billboxit.view.ui.HomeActivity
import com.example.billboxit.view.ui.deliverApp.activities.DeliveryHomeActivity
import com.example.billboxit.view.ui.stayHome.Activities.CouncillorHomePage
import com.example.billboxit.view.ui.stayHome.Activities.VolunteerHomePage
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.example.billboxit.viewmodel.model.ResendOtp

import kotlinx.android.synthetic.main.activity_login.*

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Login of the customer and shop side. A 10-digit number gets an OTP (auth/sendotp); the number
 * and the OTP log in (auth/login). The session is stored like the other logins, with what the next
 * screen reads, and the screen of the account type opens: shop staff ("Admin", "Agent") the
 * delivery board, a councillor CouncillorHomePage, a customer HomeActivity, a volunteer
 * VolunteerHomePage. Extra "loginType" 3 is a ward councillor's login.
 */
class LoginActivity : BaseActivity() {

    /**
     * Null until a send-OTP answer carries otp_request_id; login sends whatever is held, so
     * tapping login first sends null.
     */
    private var mRequestId: String? = null
    /**
     * Country code followed by the 10 typed digits, e.g. code "91" and "9876543210" give
     * "919876543210".
     */
    private var mPhoneNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        if (intent.getIntExtra("loginType", 0) == 3) {
            title_text_view.text = "Ward councillor login"
        }

        send_otp_button.setOnClickListener {
            // Only the length is checked here.
            if (edit_text_number.text.toString().length != 10) {
                Toast.makeText(this, "Not an valid number", Toast.LENGTH_SHORT).show()
            } else {
                mPhoneNumber = ccp.selectedCountryCode + edit_text_number.text.toString()
                callApiSendOtp()
            }
        }
        login_button.setOnClickListener {
            if (edit_text_otp.text.toString().length != 6) {
                Toast.makeText(this, "Not an valid otp", Toast.LENGTH_SHORT).show()
            } else {
                callApiLogin()
            }
        }
    }

    private fun callApiSendOtp() {
        showProgressLoader(this)
        // The user type is "councillor" only for loginType 3; every other login sends an empty
        // string.
        val userType = if (intent.getIntExtra("loginType", 0) == 3) "councillor" else ""
        WebServiceClient.client.create(BackEndApi::class.java)
            .callApisendOtpForDelApp(ResendOtp(mPhoneNumber, "login", "", userType))
            .enqueue(object : Callback<SendOtpResponseDelApp> {
                override fun onResponse(
                    call: Call<SendOtpResponseDelApp>?,
                    response: Response<SendOtpResponseDelApp>
                ) {
                    hideProgressLoader()
                    // A 200 without a request id is still treated as an error and shown through
                    // errorMessage.
                    if (response.code() == 200 && response.body()?.data?.otp_request_id != null) {
                        mRequestId = response.body()?.data?.otp_request_id
                        // Locks the number, so the OTP that is sent always belongs to
                        // mPhoneNumber.
                        edit_text_number.isEnabled = false
                        otp_linear.visibility = View.VISIBLE
                        Toast.makeText(this@LoginActivity, "" + response.body()?.message, Toast.LENGTH_LONG).show()
                    } else {
                        Toast.makeText(this@LoginActivity, errorMessage(response), Toast.LENGTH_LONG).show()
                    }
                }

                // On a network failure only the loader is hidden; no message is shown and the OTP
                // row stays hidden.
                override fun onFailure(call: Call<SendOtpResponseDelApp>?, t: Throwable) {
                    t.printStackTrace()
                    hideProgressLoader()
                }
            })
    }

    private fun callApiLogin() {
        showProgressLoader(this)
        WebServiceClient.client.create(BackEndApi::class.java)
            .callApiLoginDelApp(LoginModel(mRequestId, edit_text_otp.text.toString(), mPhoneNumber))
            .enqueue(object : Callback<LoginResponse?> {
                override fun onResponse(call: Call<LoginResponse?>?, response: Response<LoginResponse?>) {
                    val data = response.body()?.data
                    // A 200 answer without a token takes this error path as well. The loader is
                    // hidden here because the success paths hide it only in openHome.
                    if (response.code() != 200 || data?.token == null) {
                        hideProgressLoader()
                        Toast.makeText(this@LoginActivity, errorMessage(response), Toast.LENGTH_LONG).show()
                        return
                    }
                    val user = data.user_details
                    // The "Bearer " prefix is part of the stored string and of the token handed to
                    // callApiShopDetails.
                    val token = "Bearer " + data.token
                    SharedPrefsUtils.setStringPreference(this@LoginActivity, Constants.TOKEN, token)
                    SharedPrefsUtils.setStringPreference(this@LoginActivity, Constants.USERID, user?._id ?: "")
                    SharedPrefsUtils.setStringPreference(this@LoginActivity, Constants.ACCOUNT_TYPE, user?.accountType ?: "")
                    // Name and phone are stored with a leading space; a null value becomes " null"
                    // through string concatenation.
                    SharedPrefsUtils.setStringPreference(this@LoginActivity, Constants.USERNAME, " " + user?.name)
                    SharedPrefsUtils.setStringPreference(this@LoginActivity, Constants.PH_NO, " " + user?.phoneNumber)
                    // A null user or any unmatched account type falls to the else branch and opens
                    // VolunteerHomePage.
                    when (user?.accountType) {
                        "Admin", "Agent" -> callApiShopDetails(token)
                        "councillor" -> {
                            SharedPrefsUtils.setStringPreference(this@LoginActivity, Constants.DISTRICT, user.district ?: "")
                            SharedPrefsUtils.setStringPreference(this@LoginActivity, Constants.LOCALBODY, user.localBody ?: "")
                            // A missing ward is stored as 0.
                            SharedPrefsUtils.setIntegerPreference(this@LoginActivity, Constants.WARD, user.ward ?: 0)
                            openHome(CouncillorHomePage::class.java)
                        }
                        "customer" -> {
                            SharedPrefsUtils.setStringPreference(this@LoginActivity, Constants.UID, user.userUID ?: "")
                            openHome(HomeActivity::class.java)
                        }
                        else -> openHome(VolunteerHomePage::class.java)
                    }
                }

                override fun onFailure(call: Call<LoginResponse?>?, t: Throwable) {
                    t.printStackTrace()
                    hideProgressLoader()
                }
            })
    }

    /** The shop's name and address for the delivery board's header, then the board. */
    private fun callApiShopDetails(token: String) {
        // The loader stays visible during this call, and openHome hides it once the answer
        // arrives.
        WebServiceClient.client.create(BackEndApi::class.java).getLoggedInUserDetails(token)
            .enqueue(object : Callback<LoggedInUserDetails> {
                override fun onResponse(call: Call<LoggedInUserDetails>?, response: Response<LoggedInUserDetails>) {
                    // Takes the first user entry. An empty list, a missing store or a non-200
                    // answer with no body stores empty strings, and the board still opens.
                    val store = response.body()?.data?.userDetails?.firstOrNull()?.storeDetails
                    SharedPrefsUtils.setStringPreference(this@LoginActivity, Constants.SHOP_NAME, store?.shopName ?: "")
                    SharedPrefsUtils.setStringPreference(this@LoginActivity, Constants.SHOP_ADDRESS, store?.shopAddress ?: "")
                    openHome(DeliveryHomeActivity::class.java)
                }

                // On failure the session is already stored, but the screen stays on login.
                override fun onFailure(call: Call<LoggedInUserDetails>?, t: Throwable) {
                    t.printStackTrace()
                    hideProgressLoader()
                }
            })
    }

    private fun openHome(screen: Class<*>) {
        hideProgressLoader()
        val intent = Intent(this, screen)
        // Clearing the task removes the login screen from the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    /** The "message" of an error answer, or the HTTP status text. */
    private fun errorMessage(response: Response<*>): String {
        return try {
            // A null error body throws at !!, and that is caught like bad JSON or a missing
            // "message", so e.g. a 500 with a plain text body shows response.message().
            JSONObject(response.errorBody()!!.string()).getString("message")
        } catch (e: Exception) {
            response.message()
        }
    }
}
