/*
 * Lets the user pick a district, local body type, local body and ward through chained spinners,
 * then saves that location and opens the dashboard. Choosing a district fetches that district's
 * local bodies from the backend into mLocalBody. Choosing a type then picks one group from that
 * data, choosing a local body fills the ward spinner, and choosing a ward completes the choice.
 * The three mSelected fields are the shared state: each upper choice clears the lower spinners and
 * selections so only a consistent district, local body and ward can be saved. Submit does nothing
 * until all three are set.
 */
package com.example.billboxit.view.ui.stayHome.Activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.databinding.DataBindingUtil

import com.example.billboxit.R
import com.example.billboxit.databinding.ActivityUserHomePageBinding
import com.example.billboxit.repository.BackEndApi
import com.example.billboxit.repository.WebServiceClientStayHome
import com.example.billboxit.responseModelsStay.getLocalBodyResponse.LocalBody
import com.example.billboxit.responseModelsStay.getLocalBodyResponse.LocalBodyItem
import com.example.billboxit.responseModelsStay.getLocalBodyResponse.Ward
import com.example.billboxit.responseModelsStay.getLocalBodyResponse.localBodyResponse
import com.example.billboxit.view.ui.BaseActivity
import com.example.billboxit.view.ui.utils.Constants.COUNCILLOR_RESPONSE
import com.example.billboxit.view.ui.utils.Constants.DISTRICT
import com.example.billboxit.view.ui.utils.Constants.LOCALBODY
import com.example.billboxit.view.ui.utils.Constants.TOKEN
import com.example.billboxit.view.ui.utils.Constants.USERNAME
import com.example.billboxit.view.ui.utils.Constants.VOLUNTEER_RESPONSE
import com.example.billboxit.view.ui.utils.Constants.WARD
import com.example.billboxit.view.ui.utils.InternetUtil
import com.example.billboxit.view.ui.utils.SharedPrefsUtils

import kotlinx.android.synthetic.main.activity_user_home_page.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserHomePage : BaseActivity(){

    private lateinit var binding : ActivityUserHomePageBinding
    private var mContext : Context?= null
    private var mLocalBody : List<LocalBody> = ArrayList()
    /**
     * District code, not its display name; it is read from district_codes at the same position the
     * user picked in districts_list.
     */
    private var mSelectedDistrict : String? = null
    private var mSelectedLocalBody : String? = null
    /**
     * Holds the ward number as a string; submitButtonAction converts it to an Int before saving.
     */
    private  var mSelectedWard : String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        changeStatusBarColor()
        // The content view must be set before the init calls below, because they reach views
        // through synthetic properties that need the inflated layout.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_user_home_page)
        initActionBar()
        initClickListners()
        initDistricsList()
    }

    //method to initializing the spinner districts
    private fun initDistricsList() {

        val districtsList = resources.getStringArray(R.array.districts_list)
        // The two arrays are read in parallel, so the name shown at a position and the code at the
        // same position must describe the same district.
        val districtCodeList = resources.getStringArray(R.array.district_codes)

        val listAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, districtsList)
        spinner_districts.adapter = listAdapter
        spinner_districts.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // Row 0 is treated as a prompt and ignored; a spinner also reports its initial
                // selection when it is attached, and this check keeps that from starting a fetch.
                if (position > 0){
                    // Clears the lower spinners and choices so local bodies and wards from the
                    // previous district are neither left showing nor saved.
                    spinner_local_body.adapter = null
                    spinner_ward.adapter = null
                    mSelectedLocalBody = null
                    mSelectedWard = null
                    // Grey marks submit as not ready; it turns yellow only when a ward is picked,
                    // and the click handler still checks the fields itself.
                    submit_card_view.setCardBackgroundColor(Color.parseColor("#c4c4c4"))
                    mSelectedDistrict = districtCodeList[position]
                    // When offline, only a popup is shown and nothing is fetched, so the cleared
                    // lower spinners stay empty.
                    if (!InternetUtil.isInternetOn()){
                        showPopUpMessage(mContext!!,mContext?.resources?.getString(R.string.internet_not_available))
                    }else{
                        fetchLocalBodyList(districtCodeList[position])
                    }
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }
    }

    //method to fetch the local bodies
    private fun fetchLocalBodyList(districtCode : String) {
        showProgressLoader(mContext!!)
        val api = WebServiceClientStayHome.client.create(BackEndApi::class.java)
        // An absent token is sent as an empty string.
        val token = SharedPrefsUtils.getStringPreference(this,TOKEN,"")!!
        api.getLocalBodyList(token,districtCode).enqueue(object : Callback<localBodyResponse>{

            //method to handle failure
            override fun onFailure(call: Call<localBodyResponse>?, t: Throwable?) {
                t!!.printStackTrace()
                hideProgressLoader()
                showPopUpMessage(mContext!!,"Failed to Get Localbody List!")
            }

            //method to handle the response for localBodyResponse
            override fun onResponse(
                call: Call<localBodyResponse>?,
                response: Response<localBodyResponse>?
            ) {
                hideProgressLoader()
                // A 200 reply whose status is not "Success" shows nothing; the loader is hidden
                // and the type spinner is not built.
                if (response!!.code() !=  200){
                    showPopUpMessage(mContext!!,"Failed to Get Localbody List!")
                }else{
                    if (response.body()?.status == "Success"){
                        mLocalBody = response.body()?.data?.localBody!!
                        // The type spinner is rebuilt after every successful fetch, so its
                        // listener always reads the current mLocalBody.
                        createLocalBodyTypeList()
                    }
                }
            }
        })
    }

    //method to cretae a list for local body type
    private fun createLocalBodyTypeList() {

        val localBodyList = resources.getStringArray(R.array.localbody_types)
        val localBodyListAdapter = ArrayAdapter(this,android.R.layout.simple_spinner_dropdown_item,localBodyList)
        spinner_local_body_type.adapter = localBodyListAdapter
        spinner_local_body_type.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{

            //on clicking any element from the spinner list
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                if (position>0){
                    // Subtracting one turns type rows 1 to 3 into indices 0 to 2 for
                    // createLocalBodyList. For example, row 2 passes index 1 (panchayath) and that
                    // row's label for the "Select" prompt.
                    createLocalBodyList(position -1,localBodyList[position])
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }

    }

    //method to create the local bodies list
    private fun createLocalBodyList(position: Int, name: String) {

        //initializing a list for store the localbody list
        var mLocalBodyList : List<LocalBodyItem>? = ArrayList<LocalBodyItem>()
        // Each branch scans every group in mLocalBody and keeps the last non-null list of that
        // kind. If none has it, or the index is outside 0 to 2, the list stays empty and only the
        // prompt is shown.
        if (position == 0){
            for (body in mLocalBody){
                if (body.municipality!=null){
                    mLocalBodyList = body.municipality
                }
            }
        }
        if (position == 1){
            for (body in mLocalBody){
                if (body.panchayath!=null){
                    mLocalBodyList = body.panchayath
                }
            }
        }
        if (position == 2){
            for (body in mLocalBody){
                if (body.corporation!=null){
                    mLocalBodyList = body.corporation
                }
            }
        }

        //sorting the list in an alphabatical order based of local body nsme
        mLocalBodyList = mLocalBodyList?.sortedWith(compareBy { it.localBodyName })

        //creating list and string array for adding alla local body names
        val localBodyNames = ArrayList<String>()
        // The prompt at row 0 shifts every name down by one, so spinner row n maps to
        // mLocalBodyList[n-1]. Names are added from the already sorted list so that mapping holds.
        localBodyNames.add("Select $name")
        mLocalBodyList?.forEach {
            localBodyNames.add(it.localBodyName)
        }
        val localBodyListAdapter = ArrayAdapter(mContext!!,android.R.layout.simple_spinner_dropdown_item,localBodyNames.toTypedArray())
        // A new local body list makes any shown wards invalid, so the ward spinner is cleared
        // before the new list appears.
        spinner_ward.adapter = null
        spinner_local_body.adapter = localBodyListAdapter
        spinner_local_body.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // Runs on every selection, including the prompt row, so the ward list and the
                // chosen ward only exist for a chosen local body.
                spinner_ward.adapter = null
                mSelectedWard = null
                submit_card_view.setCardBackgroundColor(Color.parseColor("#c4c4c4"))
                if (position > 0){
                    // The saved value is the local body's display name, not an id.
                    mSelectedLocalBody = localBodyNames[position]
                    // Rows map to the sorted list: row 3 reads the wards of mLocalBodyList[2].
                    clreateWardList(mLocalBodyList?.get(position-1)?.wards)
                }

            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
    }

    //method to show list of Wards in spinner
    private fun clreateWardList(wardList : List<Ward>?) {
        val wards = ArrayList<String>()
        wards.add("Select Ward")
        wardList?.forEach {
            // Labels look like "(5) Name" for ward number 5. Wards keep the order the backend
            // sent, so row n maps to wardList[n-1].
            wards.add("(${it.wardNumber}) ${it.wardName}")
        }
        val wardListAdapter = ArrayAdapter(mContext!!,android.R.layout.simple_spinner_dropdown_item,wards.toTypedArray())
        spinner_ward.adapter = wardListAdapter
        spinner_ward.onItemSelectedListener = object  : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                if (position > 0){
                    // Row 1 stores wardList[0].wardNumber; the prompt row leaves mSelectedWard as
                    // it is.
                    mSelectedWard = wardList?.get(position - 1)?.wardNumber
                    submit_card_view.setCardBackgroundColor(Color.parseColor("#ffbe00"))
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
    }

    // method for initializing the click listner
    private fun initClickListners(){
        //for opening the side menu
        account_relative.setOnClickListener{
            showSideMenu(mContext)
        }

        //for submit button
        submit.setOnClickListener{
            submitButtonAction()
        }
    }

    //checking the selected district, local body and ward, saving them and
    //open the dash board
    private fun submitButtonAction() {
        // Submit quietly does nothing until district, local body and ward are all chosen.
        if (mSelectedDistrict != null && mSelectedLocalBody!= null && mSelectedWard!= null){
            SharedPrefsUtils.setStringPreference(mContext,DISTRICT,mSelectedDistrict!!)
            SharedPrefsUtils.setStringPreference(mContext,LOCALBODY,mSelectedLocalBody!!)
            // The ward is stored as an integer; toInt throws NumberFormatException if the ward
            // number is not numeric.
            SharedPrefsUtils.setIntegerPreference(mContext,WARD,mSelectedWard!!.toInt())
            // The stored councillor and volunteer responses are reset to empty each time a new
            // location is saved.
            SharedPrefsUtils.setStringPreference(mContext, COUNCILLOR_RESPONSE, "")
            SharedPrefsUtils.setStringPreference(mContext, VOLUNTEER_RESPONSE, "")
            startActivity(Intent(mContext!!,UserDashBoard::class.java))
            // Finishing removes this screen from the back stack, so pressing back from the
            // dashboard does not return here.
            finish()
        }
    }

    //method to initialize the actionbar
    private fun initActionBar() {
        // The header shows the saved username and the last saved ward and local body. With nothing
        // saved yet, the defaults give "Ward Number 0, " followed by an empty name.
        tv_shop_name.text = SharedPrefsUtils.getStringPreference(this,USERNAME,"")?.trim()
        tv_shop_addr.text = "Ward Number ${SharedPrefsUtils.getIntegerPreference(this,WARD,0)}, " +
                "${SharedPrefsUtils.getStringPreference(this,LOCALBODY,"")?.trim()}"
    }
}
