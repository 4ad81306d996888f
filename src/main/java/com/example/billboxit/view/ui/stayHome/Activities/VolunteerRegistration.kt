/*
 * Collects a volunteer's registration details on one screen and hands them to OTPRequestActivity
 * instead of posting them itself. The user type read from the launching intent decides which
 * sections are shown, which bundle keys are sent and which checks apply. Choices flow through a
 * chain of dependent spinners: the districts call fills the district spinner, and a district
 * choice triggers the local body call, which fills the local body type and pincode spinners. A
 * type choice then fills the local body spinner, and a local body choice fills the ward spinner.
 * Each spinner listener writes its choice into an mSelected field, and the submit button validates
 * those fields and the text inputs before building the bundle.
 */
package com.example.billboxit.view.ui.stayHome.Activities

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import com.example.billboxit.R
import com.example.billboxit.repository.BackEndApi
import com.example.billboxit.repository.WebServiceClientStayHome
import com.example.billboxit.responseModelsStay.getDistricsListResponse.District
import com.example.billboxit.responseModelsStay.getDistricsListResponse.DistrictsListResponse
import com.example.billboxit.responseModelsStay.getLocalBodyResponse.LocalBody
import com.example.billboxit.responseModelsStay.getLocalBodyResponse.LocalBodyItem
import com.example.billboxit.responseModelsStay.getLocalBodyResponse.PincodeItem
import com.example.billboxit.responseModelsStay.getLocalBodyResponse.Ward
import com.example.billboxit.responseModelsStay.getLocalBodyResponse.localBodyResponse
import com.example.billboxit.view.ui.BaseActivity
import com.example.billboxit.view.ui.stayHome.Utilities.MWConstants
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.InternetUtil
import com.example.billboxit.view.ui.utils.SharedPrefsUtils

import kotlinx.android.synthetic.main.activity_volunteer_registration.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VolunteerRegistration : BaseActivity() {

    /**
     * Set from the intent in getIntentExtras; being lateinit, any read before that call throws,
     * which is why onCreate calls getIntentExtras before initUI.
     */
    private lateinit var mUserType : String
    private var mProgressDialog: ProgressDialog? = null
    /**
     * Holds the districtCode of the chosen district, not its name; null until a district other
     * than the placeholder is chosen.
     */
    private var mSelectedDistrict: String? = null
    /**
     * Holds the display name of the chosen local body, taken from the spinner labels; reset to
     * null when the district changes.
     */
    private var mSelectedLocalBody: String? = null
    /**
     * The display string of the chosen entry in the localbody_types array.
     */
    private var mSelectedLocalBodyType: String? = null
    /**
     * Holds the wardNumber of the chosen ward; cleared whenever the district or local body
     * changes.
     */
    private var mSelectedWard: String? = null
    /**
     * The pinCOde of the chosen pincode entry.
     */
    private var mSelectedPincode: String? = null
    private var mSelectedAge: String? = null
    private var mSelectedGender: String? = null
    /**
     * Key from user_type_keys at the same position as the chosen user_type label; null while the
     * placeholder is selected.
     */
    private var mSelectedKudumbashreeUser: String? = null
    /**
     * Replaced by each successful local body response; createLocalBodyList searches it for the
     * chosen type, and the pincode list comes from its first element.
     */
    private var mLocalBody: List<LocalBody?>? = ArrayList()
    /**
     * Replaced by each successful districts response; index i here matches district spinner
     * position i + 1 because of the placeholder row.
     */
    private var mDistricts: List<District?>? = ArrayList()
    /**
     * Replaced on each local body response with the pin codes of the first local body element.
     */
    private var mPinCodes: List<PincodeItem?>? = ArrayList()
    private lateinit var mContext: Context

    /**
     * Order matters here: the layout must be set before the synthetic view references are used,
     * and mUserType must be read before initUI and the user type check below. Without a connection
     * only a popup is shown and the district spinner stays empty, so no local body can be picked
     * and validation cannot pass the local body check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        setContentView(R.layout.activity_volunteer_registration)
        getIntentExtras()
        initUI()
        if (!InternetUtil.isInternetOn) {
            showPopUpMessage(mContext, mContext.resources?.getString(R.string.internet_not_available))

        } else {
            fetchDistrictsList()
        }
        // The user type spinner is filled only for this user type, matching the section initUI
        // makes visible for it.
        if (mUserType == MWConstants.UserTypes.KUDUMBASHREE){
            initUserTypeList()
        }
        initSelectAge()
        initGenderList()
        initClickListners()
    }

    /**
     * Only switches sections to visible and never hides any, so the layout's own defaults decide
     * what is hidden. ASHA_WORKER gets the ward member, five anganwadi and CDS sections; every
     * other type gets address and education.
     */
    private fun initUI() {
        if (mUserType == MWConstants.UserTypes.KUDUMBASHREE){
            tv_user_type.visibility = View.VISIBLE
            card_view_user_type.visibility = View.VISIBLE
        }
        if (mUserType == MWConstants.UserTypes.ASHA_WORKER){
            ll_ward_member.visibility = View.VISIBLE
            ll_anganwadi_one.visibility = View.VISIBLE
            ll_anganwadi_two.visibility = View.VISIBLE
            ll_anganwadi_three.visibility = View.VISIBLE
            ll_anganwadi_four.visibility = View.VISIBLE
            ll_anganwadi_five.visibility = View.VISIBLE
            ll_cds.visibility = View.VISIBLE
        } else {
            ll_address.visibility = View.VISIBLE
            ll_education.visibility = View.VISIBLE
        }
    }


    private fun getIntentExtras() {
        // Reads the same "user_type" key that callVolunteerRegistrationAPI later passes on to the
        // OTP screen.
        mUserType = intent.getStringExtra("user_type")
    }

    /**
     * The next screen opens only when every check in inputValidateSuccess passes; on failure that
     * method has already shown the reason.
     */
    private fun initClickListners() {
        submit_card_view.setOnClickListener {
            if (inputValidateSuccess()){
                callVolunteerRegistrationAPI()
            }
        }
    }

    /**
     * No request is made here: the values are packed into a bundle and OTPRequestActivity is
     * started with it, with "action" set to "register". The user type is stored under both
     * "user_type" and "usertype". Typed text is uppercased, while spinner choices are sent exactly
     * as stored in the mSelected fields.
     */
    private fun callVolunteerRegistrationAPI() {
        val intent = Intent(mContext, OTPRequestActivity::class.java)
        val bundle = Bundle()
        bundle.putString("district_code", mSelectedDistrict)
        bundle.putString("action", "register")
        bundle.putString("user_type", mUserType)
        bundle.putString("usertype", mUserType)
        bundle.putString("selected_ward", mSelectedWard)
        bundle.putString("local_body", mSelectedLocalBody)
        bundle.putString("local_body_type", mSelectedLocalBodyType)
        bundle.putString("pincode", mSelectedPincode)
        bundle.putString("age", mSelectedAge)
        // The name is uppercased but not trimmed.
        bundle.putString("name", edit_person_name.text.toString().toUpperCase())
        bundle.putString("gender", mSelectedGender)
        // The user type key is sent only for this user type, which is also the only type whose
        // validation requires it.
        if (mUserType == MWConstants.UserTypes.KUDUMBASHREE){
            bundle.putString("kudumbashree_type", mSelectedKudumbashreeUser)
        }
        // Each phone entered is sent as +91 followed by the typed text, so 1234567890 becomes
        // +911234567890; a blank field is sent as an empty string, so every key is present. The
        // blank test trims the text, but the value sent is the untrimmed text.
        if (mUserType == MWConstants.UserTypes.ASHA_WORKER){
            bundle.putString("ward_member_name", et_ward_member_name.text.toString().toUpperCase())
            if (et_ward_member_no.text.trim().isNotEmpty()) {
                bundle.putString("ward_member_phone", "+91" + et_ward_member_no.text.toString().toUpperCase())
            } else bundle.putString("ward_member_phone", "")
            bundle.putString("cds_chairperson_name", et_cds_name.text.toString().toUpperCase())
            if (et_cd_phone.text.trim().isNotEmpty()) {
                bundle.putString("cds_chairperson_phone", "+91" + et_cd_phone.text.toString().toUpperCase())
            } else bundle.putString("cds_chairperson_phone", "")
            bundle.putString("anganwadi_worker_one_name", et_anganwadi_name_one.text.toString().toUpperCase())
            if (et_anganwadi_phone_one.text.trim().isNotEmpty()) {
                bundle.putString("anganwadi_worker_one_phone", "+91" + et_anganwadi_phone_one.text.toString().toUpperCase())
            } else bundle.putString("anganwadi_worker_one_phone", "")

            bundle.putString("anganwadi_worker_two_name", et_anganwadi_name_two.text.toString().toUpperCase())
            if (et_anganwadi_phone_two.text.trim().isNotEmpty()) {
                bundle.putString("anganwadi_worker_two_phone", "+91" + et_anganwadi_phone_two.text.toString().toUpperCase())
            } else bundle.putString("anganwadi_worker_two_phone", "")

            bundle.putString("anganwadi_worker_three_name", et_anganwadi_name_three.text.toString().toUpperCase())
            if (et_anganwadi_phone_three.text.trim().isNotEmpty()) {
                bundle.putString("anganwadi_worker_three_phone", "+91" + et_anganwadi_phone_three.text.toString().toUpperCase())
            } else bundle.putString("anganwadi_worker_three_phone", "")

            bundle.putString("anganwadi_worker_four_name", et_anganwadi_name_four.text.toString().toUpperCase())
            if (et_anganwadi_phone_four.text.trim().isNotEmpty()) {
                bundle.putString("anganwadi_worker_four_phone", "+91" + et_anganwadi_phone_four.text.toString().toUpperCase())
            } else bundle.putString("anganwadi_worker_four_phone", "")

            bundle.putString("anganwadi_worker_five_name", et_anganwadi_name_five.text.toString().toUpperCase())
            if (et_anganwadi_phone_five.text.trim().isNotEmpty()) {
                bundle.putString("anganwadi_worker_five_phone", "+91" + et_anganwadi_phone_five.text.toString().toUpperCase())
            } else bundle.putString("anganwadi_worker_five_phone", "")

        } else {
            // Other user types send address and education instead of the contact fields.
            bundle.putString("address", edit_address.text.toString().toUpperCase())
            bundle.putString("education", edit_education.text.toString().toUpperCase())
        }
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows its own popup and
     * returns false; true means all passed. Pincode, age and gender are not checked here.
     */
    private fun inputValidateSuccess(): Boolean {
        if (mUserType == MWConstants.UserTypes.KUDUMBASHREE && mSelectedKudumbashreeUser == null) {
            showPopUpMessage(mContext, "Please Select User Type!")
            return false
        }
        // Null or empty means no local body was chosen, or a district change cleared the earlier
        // one.
        if (mSelectedLocalBody == null || mSelectedLocalBody?.length == 0 ) {
            showPopUpMessage(mContext, "Invalid Local Body!")
            return false
        }
        if (mSelectedWard == null || mSelectedWard?.length == 0 ) {
            showPopUpMessage(mContext, "Invalid Ward Number!")
            return false
        }
        // Name and address lengths are counted on the raw text, so leading and trailing spaces
        // count toward the minimum.
        if (edit_person_name.text.toString().length < 2) {
            showPopUpMessage(mContext, "Invalid Name!")
            return false
        }
        // Address and education are required only for the user types that see those sections.
        if (mUserType != MWConstants.UserTypes.ASHA_WORKER){
            if (edit_address.text.toString().length < 2) {
                showPopUpMessage(mContext, "Invalid Address!")
                return false
            }
            if (edit_education.text.toString().length < 1) {
                showPopUpMessage(mContext, "Invalid Education!")
                return false
            }
        }


        // Each non-blank contact phone must have at least 10 characters after trimming; only this
        // minimum length is checked. These phone and name checks run for every user type.
        if (et_ward_member_no.text.trim().length>0) {
            if (et_ward_member_no.text.trim().length < 10) {
                showPopUpMessage(mContext, "Invalid Ward Member phone Number!")
                return false
            }
        }
        if (et_anganwadi_phone_one.text.trim().length>0) {
            if (et_anganwadi_phone_one.text.trim().length < 10) {
                showPopUpMessage(mContext, "Invalid Anganwadi Worker (1) - Phone Number!")
                return false
            }
        }
        if (et_anganwadi_phone_two.text.trim().length>0) {
            if (et_anganwadi_phone_two.text.trim().length < 10) {
                showPopUpMessage(mContext, "Invalid Anganwadi Worker (2) - Phone Number!")
                return false
            }
        }
        if (et_anganwadi_phone_three.text.trim().length>0) {
            if (et_anganwadi_phone_three.text.trim().length < 10) {
                showPopUpMessage(mContext, "Invalid Anganwadi Worker (3) - Phone Number!")
                return false
            }
        }
        if (et_anganwadi_phone_four.text.trim().length>0) {
            if (et_anganwadi_phone_four.text.trim().length < 10) {
                showPopUpMessage(mContext, "Invalid Anganwadi Worker (4) - Phone Number!")
                return false
            }
        }
        if (et_anganwadi_phone_five.text.trim().length>0) {
            if (et_anganwadi_phone_five.text.trim().length < 10) {
                showPopUpMessage(mContext, "Invalid Anganwadi Worker (5) - Phone Number!")
                return false
            }
        }
        if (et_cd_phone.text.trim().length>0) {
            if (et_cd_phone.text.trim().length < 10) {
                showPopUpMessage(mContext, "Invalid CDS Member Phone Number!")
                return false
            }
        }
        // A filled-in name requires its phone: a name with a blank phone gives a trimmed length of
        // 0, which is under 10, so it is rejected. With the checks above and below, each anganwadi
        // and CDS pair passes only when both fields are blank, or the name is non-blank and the
        // phone has 10 or more characters.
        if (et_anganwadi_name_one.text.trim().length>0) {
            if (et_anganwadi_phone_one.text.trim().length < 10) {
                showPopUpMessage(mContext, "Invalid Anganwadi Worker (1) - Phone Number!")
                return false
            }
        }
        if (et_anganwadi_name_two.text.trim().length>0) {
            if (et_anganwadi_phone_two.text.trim().length < 10) {
                showPopUpMessage(mContext, "Invalid Anganwadi Worker (2) - Phone Number!")
                return false
            }
        }
        if (et_anganwadi_name_three.text.trim().length>0) {
            if (et_anganwadi_phone_three.text.trim().length < 10) {
                showPopUpMessage(mContext, "Invalid Anganwadi Worker (3) - Phone Number!")
                return false
            }
        }
        if (et_anganwadi_name_four.text.trim().length>0) {
            if (et_anganwadi_phone_four.text.trim().length < 10) {
                showPopUpMessage(mContext, "Invalid Anganwadi Worker (4) - Phone Number!")
                return false
            }
        }
        if (et_anganwadi_name_five.text.trim().length>0) {
            if (et_anganwadi_phone_five.text.trim().length < 10) {
                showPopUpMessage(mContext, "Invalid Anganwadi Worker (5) - Phone Number!")
                return false
            }
        }
        if (et_cds_name.text.trim().length>0) {
            if (et_cd_phone.text.trim().length < 10) {
                showPopUpMessage(mContext, "Invalid CDS Member Phone Number!")
                return false
            }
        }



        // A phone of 10 or more characters with no name is rejected. Shorter non-blank phones
        // were already rejected above.
        if (et_anganwadi_name_one.text.trim().length==0) {
            if (et_anganwadi_phone_one.text.trim().length >= 10) {
                showPopUpMessage(mContext, "Invalid Anganwadi Worker (1) - Name!")
                return false
            }
        }
        if (et_anganwadi_name_two.text.trim().length==0) {
            if (et_anganwadi_phone_two.text.trim().length >= 10) {
                showPopUpMessage(mContext, "Invalid Anganwadi Worker (2) - Name!")
                return false
            }
        }
        if (et_anganwadi_name_three.text.trim().length==0) {
            if (et_anganwadi_phone_three.text.trim().length >= 10) {
                showPopUpMessage(mContext, "Invalid Anganwadi Worker (3) - Name!")
                return false
            }
        }
        if (et_anganwadi_name_four.text.trim().length==0) {
            if (et_anganwadi_phone_four.text.trim().length >= 10) {
                showPopUpMessage(mContext, "Invalid Anganwadi Worker (4) - Name!")
                return false
            }
        }
        if (et_anganwadi_name_five.text.trim().length==0) {
            if (et_anganwadi_phone_five.text.trim().length >= 10) {
                showPopUpMessage(mContext, "Invalid Anganwadi Worker (5) - Name!")
                return false
            }
        }
        if (et_cds_name.text.trim().length==0) {
            if (et_cd_phone.text.trim().length >= 10) {
                showPopUpMessage(mContext, "Invalid CDS Member Name!")
                return false
            }
        }

        return true
    }

    /**
     * Shows the loader, then requests districts with the token stored under Constants.TOKEN; the
     * loader is hidden in both callbacks. A 200 whose status is not "Success" leaves the spinner
     * unfilled without a message, while any other code or a network failure shows a popup.
     */
    private fun fetchDistrictsList() {
        showProgressLoader(mContext)
        val apiService = WebServiceClientStayHome.getClient().create(BackEndApi::class.java)
        val authToken = SharedPrefsUtils.getStringPreference(this,Constants.TOKEN,"")!!
        val call = apiService.getDistricts(authToken)
        call.enqueue(object : Callback<DistrictsListResponse?> {
            override fun onResponse(call: Call<DistrictsListResponse?>, response: Response<DistrictsListResponse?>) {
                hideProgressLoader()
                if (response.code() == 200) {
                    if (response.body()?.status == "Success") {
                        // The districts list is replaced only on success, and the spinner is then
                        // rebuilt from it.
                        mDistricts = response.body()?.data?.districts!!
                        createDistrictsList()
                    }
                } else {
                    showPopUpMessage(mContext, "Failed to Get Localbody List!")
                }
            }

            override fun onFailure(call: Call<DistrictsListResponse?>, t: Throwable) {
                t.printStackTrace()
                hideProgressLoader()
                showPopUpMessage(mContext, "Failed to Get Localbody List!")
            }
        })
    }


    /**
     * Index 0 is a placeholder, so spinner position p maps to mDistricts[p - 1].
     */
    private fun createDistrictsList() {
        val list:MutableList<String> = ArrayList()
        list.add("Select District")
        mDistricts?.forEach {
            val name: String = it!!.distictName
            list.add(name)
        }
        val districtItems = list.toTypedArray()
        val adapter = ArrayAdapter(mContext,R.layout.spinner_list_item, districtItems)
        val spinnerDistricts: Spinner = findViewById(R.id.spinner_districts)
        spinnerDistricts.adapter = adapter
        spinnerDistricts.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                // Returning to the placeholder changes nothing, so the earlier district and the
                // choices that depend on it stay in place.
                if (position > 0) {
                    val spinnerLocalBody: Spinner? = findViewById(R.id.spinner_local_body)
                    // The dependent spinners and their choices are cleared, so the local body
                    // and ward must be chosen again for the new district.
                    spinnerLocalBody?.setAdapter(null)
                    val spinner: Spinner? = findViewById(R.id.spinner_ward)
                    spinner?.setAdapter(null)
                    mSelectedLocalBody = null
                    mSelectedWard = null
                    // Position 1 reads mDistricts[0], the first district returned.
                    mSelectedDistrict = mDistricts?.get(position-1)?.districtCode
                    if (!InternetUtil.isInternetOn) {
                        showPopUpMessage(mContext, mContext.resources?.getString(R.string.internet_not_available))

                    } else {
                        // Each real district choice triggers a new local body request, which
                        // rebuilds the type and pincode spinners.
                        fetchLocalBodyList(mSelectedDistrict!!)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Same loader and response handling as fetchDistrictsList, but for the local bodies of one
     * district code.
     */
    private fun fetchLocalBodyList(districtCode:String) {
        showProgressLoader(mContext)
        val apiService = WebServiceClientStayHome.getClient().create(BackEndApi::class.java)
        val authToken = SharedPrefsUtils.getStringPreference(this,Constants.TOKEN,"")
        val call = apiService.getLocalBodyList(authToken!!,districtCode)
        call.enqueue(object : Callback<localBodyResponse?> {
            override fun onResponse(call: Call<localBodyResponse?>, response: Response<localBodyResponse?>) {
                hideProgressLoader()
                if (response.code() == 200) {
                    if (response.body()?.status == "Success") {
                        mLocalBody = response.body()?.data?.localBody!!
                        // This only sets up the type spinner; local body names are listed later,
                        // once a type is picked.
                        createLocalBodyTypeList()
                        // Pin codes come from the first element of the new local body list, so the
                        // pincode spinner is rebuilt with every district change.
                        mPinCodes = mLocalBody!![0]?.pinCode!!
                        initPincodeList()
                    }
                } else {
                    showPopUpMessage(mContext, "Failed to Get Localbody List!")
                }
            }

            override fun onFailure(call: Call<localBodyResponse?>, t: Throwable) {
                t.printStackTrace()
                hideProgressLoader()
                showPopUpMessage(mContext, "Failed to Get Localbody List!")
            }
        })
    }

    /**
     * Position 0 of localbody_types is treated as a placeholder, and position p is passed on as
     * type p - 1. The array order must therefore match the municipality, panchayath, corporation
     * order used in createLocalBodyList.
     */
    private fun createLocalBodyTypeList() {
        val localBodyTypes = resources.getStringArray(R.array.localbody_types)
        val adapter = ArrayAdapter(this,
                R.layout.spinner_list_item, localBodyTypes)
        val spinner: Spinner? = findViewById(R.id.spinner_local_body_type)
        spinner?.adapter = adapter
        spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                if (position > 0) {
                    mSelectedLocalBodyType = localBodyTypes[position]
                    createLocalBodyList(position-1,localBodyTypes[position])
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * For type 0, 1 or 2 the municipality, panchayath or corporation list is taken from the last
     * mLocalBody element that has one. Any other type leaves the list empty, so only the
     * placeholder row appears.
     */
    private fun createLocalBodyList(type:Int,typeName:String) {
        var localBodyList: List<LocalBodyItem?>? = ArrayList()
        if (type == 0) {
            for (body in mLocalBody!!) {
                if (body?.municipality !=null) {
                    localBodyList = body.municipality
                }
            }
        }
        if (type == 1) {
            for (body in mLocalBody!!) {
                if (body?.panchayath !=null) {
                    localBodyList = body.panchayath
                }
            }
        }
        if (type == 2) {
            for (body in mLocalBody!!) {
                if (body?.corporation !=null) {
                    localBodyList = body.corporation
                }
            }
        }
        // Sorting before both the labels and the lookup at selection keeps localBodyNames[p] and
        // localBodyList[p - 1] on the same item; position 3 selects the third sorted entry.
        localBodyList = localBodyList?.sortedWith(compareBy { it?.localBodyName })
        val localBodyNames = ArrayList<String>()
        localBodyNames.add("Select "+typeName)
        localBodyList?.forEach{localBodyNames.add(it?.localBodyName!!)}
        val localBodyItems = localBodyNames.toTypedArray()
        val localBodyAdapter = ArrayAdapter(mContext,
                R.layout.spinner_list_item,localBodyItems)
        val spinnerWard: Spinner? = findViewById(R.id.spinner_ward)
        // A new type makes any ward list built for the previous local body meaningless, so the
        // ward spinner is emptied.
        spinnerWard?.adapter = null
        val spinnerLocalBody: Spinner? = findViewById(R.id.spinner_local_body)
        spinnerLocalBody?.adapter = localBodyAdapter
        spinnerLocalBody?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                // The ward spinner and the chosen ward are cleared on every change, including a
                // return to the placeholder.
                spinnerWard?.adapter = null
                mSelectedWard = null
                if (position > 0) {
                    // The stored value is the label text from the spinner, not a code.
                    mSelectedLocalBody = localBodyNames[position]
                    // The wards come from the chosen item in the sorted list, offset by the
                    // placeholder row.
                    clreateWardList(localBodyList?.get(position - 1)?.wards)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Labels are "(wardNumber) wardName" after a placeholder at index 0, so ward number 5 named
     * North becomes "(5) North", and position p maps to wardList[p - 1].
     */
    private fun clreateWardList(wardList: List<Ward?>?) {
        val list: MutableList<String> = ArrayList()
        list.add("Select Ward")
        wardList?.forEach { item->
            val name: String = "("+item!!.wardNumber+") "+item.wardName
            list.add(name)
        }
        val wardItems = list.toTypedArray()
        val adapter = ArrayAdapter(
                mContext,
                R.layout.spinner_list_item, wardItems)
        val spinner: Spinner? = findViewById(R.id.spinner_ward)
        spinner?.adapter = adapter
        spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                if (position > 0) {
                    mSelectedWard = wardList?.get(position - 1)?.wardNumber
                    // Picking a ward recolours the submit card; the click handler still relies on
                    // validation, not on this colour.
                    submit_card_view.setCardBackgroundColor(Color.parseColor("#ffbe00"))
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * There is no placeholder, so every position, including 0, is stored in lowercase.
     */
    private fun initGenderList() {
        val genderList = resources.getStringArray(R.array.gender)
        val adapter = ArrayAdapter(this,
                R.layout.spinner_list_item, genderList)
        val spinnerGender: Spinner? = findViewById(R.id.spinner_gender)
        spinnerGender?.adapter = adapter
        spinnerGender?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                mSelectedGender = genderList[position].toLowerCase()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Unlike the district, type, local body and ward spinners, this one has no placeholder, so
     * position p maps straight to mPinCodes[p]. Labels are the postOffice followed by the pin in
     * parentheses.
     */
    private fun initPincodeList() {
        val list: MutableList<String> = ArrayList()
        mPinCodes?.forEach { item ->
            val name: String = item!!.postOffice + "(" + item.pinCOde + ")"
            list.add(name)
        }
        val pinCodeItems = list.toTypedArray()
        val pinCodeAdapter = ArrayAdapter(mContext,
                R.layout.spinner_list_item, pinCodeItems)
        val spinnerPincode: Spinner? = findViewById(R.id.spinner_pin_code)
        spinnerPincode?.adapter = pinCodeAdapter
        spinnerPincode?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                // The position is used directly as the index, because the labels were built one
                // per pincode entry in the same order.
                mSelectedPincode = mPinCodes!![position]!!.pinCOde
                Log.d("mSelectedPincode","onItemSelected: "+mSelectedPincode)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Ages 15 to 70 inclusive give 56 entries with no placeholder; position p holds age 15 + p, so
     * position 10 is "25".
     */
    private fun initSelectAge() {
        val age: MutableList<String> = ArrayList()
        for (i in 15..70) {
            age.add("" + i)
        }
        val adapter = ArrayAdapter(this,
                R.layout.spinner_list_item, age)
        val spinnerAge: Spinner? = findViewById(R.id.spinner_age)
        spinnerAge?.adapter = adapter
        spinnerAge?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                mSelectedAge = age[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Labels and keys come from two parallel arrays, and the key at the chosen position is stored,
     * so both arrays must keep the same order and length. Position 0 resets the choice to null,
     * which inputValidateSuccess rejects for this user type.
     */
    private fun initUserTypeList() {
        val userType = resources.getStringArray(R.array.user_type)
        val userTypeKeys = resources.getStringArray(R.array.user_type_keys)

        val adapter = ArrayAdapter(this,
                R.layout.spinner_list_item, userType)
        val spinnerUserType: Spinner? = findViewById(R.id.spinner_user_type)
        spinnerUserType?.adapter = adapter
        spinnerUserType?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                if (position > 0) {
                    mSelectedKudumbashreeUser = userTypeKeys[position]
                } else
                    mSelectedKudumbashreeUser = null
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
}
