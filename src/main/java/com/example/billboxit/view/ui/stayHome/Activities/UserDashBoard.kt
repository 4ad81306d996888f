/*
 * Shows a ward's dashboard: the councillor's note and phone number, and a list of volunteers
 * grouped by task category, each of which can be called. The ward is chosen by the district, local
 * body and ward number kept in shared preferences. On creation, any cached JSON is shown at once
 * through initOfflineData, while two Retrofit calls run in the background when the device is
 * online. Each successful response replaces the screen content and rewrites its cache entry, so
 * the next offline start shows the last data fetched. Call buttons read mCouncillorNumber or a
 * volunteer's phone number, whichever was set most recently.
 */
package com.example.billboxit.view.ui.stayHome.Activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.example.billboxit.R
import com.example.billboxit.databinding.ActivityUserDashBoardBinding
import com.example.billboxit.repository.BackEndApi
import com.example.billboxit.repository.WebServiceClientStayHome
import com.example.billboxit.requestModelStay.getVolunteers
import com.example.billboxit.responseModels.councillorDetails.Data
import com.example.billboxit.responseModels.councillorDetails.GetCouncillorRespoonse
import com.example.billboxit.responseModelsStay.getVolunteersResponse.DataVolunteer
import com.example.billboxit.responseModelsStay.getVolunteersResponse.Volunteer
import com.example.billboxit.responseModelsStay.getVolunteersResponse.getVolunteersResponse
import com.example.billboxit.view.ui.BaseActivity
import com.example.billboxit.view.ui.stayHome.Adapters.VolunteerSectionListAdapter
import com.example.billboxit.view.ui.stayHome.ItemClickListener
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.InternetUtil
import com.example.billboxit.view.ui.utils.SharedPrefsUtils.Companion.getIntegerPreference
import com.example.billboxit.view.ui.utils.SharedPrefsUtils.Companion.getStringPreference
import com.example.billboxit.view.ui.utils.SharedPrefsUtils.Companion.setStringPreference
import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_user_dash_board.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserDashBoard : BaseActivity(), ItemClickListener {
    private lateinit var mContext: Context
    private lateinit var binding: ActivityUserDashBoardBinding
    private var mVolunteerListAdapter: VolunteerSectionListAdapter? = null
    /**
     * Councillor phone number used by the call button; set from the cache or the network response,
     * and emptied when nothing is cached.
     */
    private var mCouncillorNumber: String? = ""
    /**
     * Holds this activity so the adapter can route volunteer button clicks back to buttonClick.
     */
    private lateinit var itemClickListener : ItemClickListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        changeStatusBarColor()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_dash_board)
        // This must be set before any volunteer list is built, because prepareVolunteerListing
        // passes it to the adapter.
        itemClickListener = this
        initActionBar()
        initClickListners()
        // When offline, only a popup is shown and no request is made, but the cached data below is
        // still loaded.
        if(!InternetUtil.isInternetOn()){
            showPopUpMessage(mContext,mContext.resources.getString(R.string.internet_not_available))
        }else {
            fetchCouncillorDetails()
            fetchValunteerLists()
        }
        // Runs right after the asynchronous calls are queued, so cached content appears first and
        // the network callbacks overwrite it later.
        initOfflineData()

    }

    private fun initOfflineData() {
        // A missing or empty cache entry skips parsing, and the councillor number falls back to
        // empty, so the call button shows the not-available popup.
        if(!getStringPreference(this, Constants.COUNCILLOR_RESPONSE,"").isNullOrEmpty()){
            val councillor = Gson().fromJson(getStringPreference(this, Constants.COUNCILLOR_RESPONSE,""),Data::class.java)
            note.text = if(councillor?.note?.note.isNullOrEmpty()) "No message ..." else councillor?.note?.note
            mCouncillorNumber = councillor?.userDetails?.phoneNumber
        }else{
            mCouncillorNumber = ""
        }

        if(!getStringPreference(this, Constants.VOLUNTEER_RESPONSE,"").isNullOrEmpty()){
            val volunteers = Gson().fromJson(getStringPreference(this, Constants.VOLUNTEER_RESPONSE,""),DataVolunteer::class.java)
            // A cached empty list, such as one stored after the server returned no volunteers,
            // shows the no-volunteers view instead of a list.
            if(volunteers?.volunteers?.size == 0){
                no_volunteers.visibility = View.VISIBLE
            }else{
                prepareVolunteerListing(volunteers?.volunteers)
            }
        }


    }

    private fun fetchCouncillorDetails() {
        showProgressLoader(mContext)
        // The ward number is stored as an integer and sent as text, so the default 0 becomes "0".
        var requestModel = getVolunteers(
            getStringPreference(
                this,
                Constants.DISTRICT,
                ""
            )!!, getStringPreference(this, Constants.LOCALBODY, "")!!, getIntegerPreference(
                this,
                Constants.WARD,
                0
            ).toString()
        )
        val service = WebServiceClientStayHome.client.create(BackEndApi::class.java)
        service.getCouncillorDetails(
            getStringPreference(this, Constants.TOKEN, "")!!,
            requestModel.district!!,
            requestModel.local_body!!,
            requestModel.ward_number!!
        )
            .enqueue(object : Callback<GetCouncillorRespoonse> {
                override fun onFailure(call: Call<GetCouncillorRespoonse>, t: Throwable) {
                    t.printStackTrace()
                    hideProgressLoader()
                    note.text =  "No message ..."
                }

                override fun onResponse(
                    call: Call<GetCouncillorRespoonse>,
                    response: Response<GetCouncillorRespoonse>
                ) {
                    hideProgressLoader()
                    // Only HTTP 200 with a status exactly equal to "SUCCESS" changes the screen or
                    // the cache. Other codes, other statuses or a null body leave the cached
                    // content in place.
                    when (response.code()) {
                        200 -> {
                            val councillorResponse = response.body()
                            when {
                                councillorResponse?.status.equals("SUCCESS") -> {
                                    // An empty or missing note shows the placeholder text rather
                                    // than blank space.
                                    note.text = if(councillorResponse?.data?.note?.note.isNullOrEmpty()) "No message ..." else councillorResponse?.data?.note?.note
                                    mCouncillorNumber = councillorResponse?.data?.userDetails?.phoneNumber
                                    val gson = Gson()
                                    val json: String =
                                        gson.toJson(councillorResponse?.data)
                                    // The data part of the response is stored, not the whole
                                    // response, which is why initOfflineData parses the cache as
                                    // Data.
                                    setStringPreference(
                                        mContext,
                                        Constants.COUNCILLOR_RESPONSE,
                                        json
                                    )
                                }
                            }
                        }
                    }
                }
            })
    }

    private fun fetchValunteerLists() {
        var requestModel = getVolunteers(
            getStringPreference(
                this,
                Constants.DISTRICT,
                ""
            )!!, getStringPreference(this, Constants.LOCALBODY, "")!!, getIntegerPreference(
                this,
                Constants.WARD,
                0
            ).toString()
        )
        val service = WebServiceClientStayHome.client.create(BackEndApi::class.java)
        service.getVolunteerList(
            getStringPreference(this, Constants.TOKEN, "")!!,
            requestModel.district!!,
            requestModel.local_body!!,
            requestModel.ward_number!!
        )
            .enqueue(object : Callback<getVolunteersResponse> {
                override fun onFailure(call: Call<getVolunteersResponse>, t: Throwable) {
                    t.printStackTrace()
                    hideProgressLoader()
                }

                override fun onResponse(
                    call: Call<getVolunteersResponse>,
                    response: Response<getVolunteersResponse>
                ) {
                    when (response.code()) {
                        200 -> {
                            val volunteersResponse = response.body()
                            when {
                                // This status is compared to "Success" with a case-sensitive
                                // check, so only that exact spelling is accepted.
                                volunteersResponse?.status.equals("Success") -> {
                                    // An empty list is cached too, so a previously stored
                                    // volunteer list does not come back, and it is no longer shown.
                                    if(volunteersResponse?.data?.volunteers?.size!! > 0){
                                        val gson = Gson()
                                        val json: String =
                                            gson.toJson(volunteersResponse?.data)
                                        setStringPreference(
                                            mContext,
                                            Constants.VOLUNTEER_RESPONSE,json)
                                        no_volunteers.visibility = View.GONE
                                        prepareVolunteerListing(volunteersResponse?.data?.volunteers)
                                    }else{
                                        setStringPreference(mContext, Constants.VOLUNTEER_RESPONSE, Gson().toJson(volunteersResponse?.data))
                                        rv_volunteers.adapter = null
                                        no_volunteers.visibility = View.VISIBLE
                                    }


                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Builds the sectioned list the adapter shows: volunteers without a category name are dropped,
     * and the rest are ordered by category id before the headers are added.
     */
    private fun prepareVolunteerListing(volunteerItems: List<Volunteer>?) {
        val volunteerWithIdslist = ArrayList<Volunteer>()
        for (item in volunteerItems!!){
            if(!item.taskCategoryDetails?.categoryName.isNullOrEmpty()){
                volunteerWithIdslist.add(item)
            }
        }
        // sortedWith is stable, so volunteers in the same category keep their server order.
        val sortedList = volunteerWithIdslist.sortedWith(compareBy<Volunteer> {it.taskCategoryId })

        // The first volunteer of each category becomes its section header, followed by a copy as the regular item
        var currentId: String? = ""
        val newList = mutableListOf<Volunteer>()
        // For example, A (category 2), B (1) and C (1) sort to B, C, A and expand to B header, B,
        // C, A header, A. Each category shows one header plus all of its members.
        for (volunteer in sortedList) {
            newList.add(volunteer)
            if (currentId != volunteer.taskCategoryId) {
                val gson = Gson()
                // The Gson round trip makes an independent copy, so setting the header fields on
                // the original below does not change the copy that stays a normal item.
                newList.add(gson.fromJson(gson.toJson(volunteer), Volunteer::class.java))
                // Index size - 2 is the original entry added just before its copy.
                newList[newList.size - 2].itemType =
                    "header"
                newList[newList.size - 2].categoryName = volunteer.taskCategoryDetails.categoryName
                currentId = volunteer.taskCategoryId
            }

        }
        mVolunteerListAdapter = VolunteerSectionListAdapter(mContext,
            newList as java.util.ArrayList<Volunteer>, itemClickListener)
        rv_volunteers.adapter = mVolunteerListAdapter
    }

    private fun initClickListners() {
        account_relative.setOnClickListener {
            showSideMenu(mContext)
        }

        // Opens the home page to choose another ward and closes this dashboard, so going back does
        // not return to the old ward.
        change_ward.setOnClickListener {
            val intent = Intent(applicationContext, UserHomePage::class.java)
            startActivity(intent)
            finish()
        }

        // The number is read when the button is tapped, so a network response that arrives later
        // is used for the next call.
        call.setOnClickListener {
            makePhoneCall(mCouncillorNumber)
        }

    }

    private fun initActionBar() {
        tv_shop_name.text = getStringPreference(this, Constants.USERNAME, "")?.trim()
        // For example, ward 5 and local body " Kochi " produce "Ward Number 5, Kochi".
        tv_shop_addr.text = "Ward Number ${getIntegerPreference(
            this,
            Constants.WARD,
            0
        )}, ${getStringPreference(this, Constants.LOCALBODY, "")?.trim()}"

    }

    /**
     * Every volunteer button type leads to a call, because the type argument is not checked.
     */
    override fun buttonClick(type: String, volunteer: Volunteer) {
        makePhoneCall(volunteer.phoneNumber)
    }

    /**
     * ACTION_VIEW with a tel: URI opens the dialer with the number filled in but does not place
     * the call. A null or empty number shows a popup instead.
     */
    private fun makePhoneCall(number: String?){
        if(!number.isNullOrEmpty()){
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("tel:" + number)
            startActivity(intent)
        }else{
            showPopUpMessage(mContext,"Phone Number Not Available!")
        }
    }
}
