/*
 * Lists the volunteers for the user's saved district, local body and ward, and opens AddVolunteer
 * for a tapped volunteer with its details passed as extras. The list is fetched in onResume, only
 * when a connection is available, so it is requested again each time the screen comes back to the
 * front. fetchValunteerLists builds a getVolunteers model from preferences and sends its fields
 * with the stored token; a successful response replaces the adapter, whose buttonClick callback is
 * this activity.
 */
package com.example.billboxit.view.ui.stayHome.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.example.billboxit.R
import com.example.billboxit.databinding.ActivityVolunteerListBinding
import com.example.billboxit.repository.BackEndApi
import com.example.billboxit.repository.WebServiceClientStayHome
import com.example.billboxit.requestModelStay.getVolunteers
import com.example.billboxit.responseModelsStay.getVolunteersResponse.Volunteer
import com.example.billboxit.responseModelsStay.getVolunteersResponse.getVolunteersResponse
import com.example.billboxit.view.ui.BaseActivity
import com.example.billboxit.view.ui.stayHome.Adapters.VolunteerListAdapter
import com.example.billboxit.view.ui.stayHome.ItemClickListener
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.InternetUtil
import com.example.billboxit.view.ui.utils.SharedPrefsUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VolunteerList : BaseActivity(), ItemClickListener {
    private  var mContext : Context? = null
    private var mVolunteerListAdapter : VolunteerListAdapter? = null
    private lateinit var binding: ActivityVolunteerListBinding
    /**
     * Set to this in onCreate, which runs before onResume, so it is ready when the response
     * callback hands it to each new adapter.
     */
    private lateinit var itemClickListener: ItemClickListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        changeStatusBarColor()
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_volunteer_list
        )
        itemClickListener = this
        initClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Offline, a popup is shown and the current list is left unchanged.
        if (!InternetUtil.isInternetOn()){
            showPopUpMessage(
                mContext!!,
                mContext?.resources?.getString(R.string.internet_not_available)
            )
        }else{
            fetchValunteerLists()
        }
    }

    private fun initClickListeners() {
        // The back icon closes this screen.
        findViewById<ImageView>(R.id.back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                finish()
            }
        })
    }

    private fun fetchValunteerLists() {
        showProgressLoader(mContext!!)
        // District and local body default to empty strings and the ward to 0, which is sent as "0"
        // when nothing is saved.
        val district = SharedPrefsUtils.getStringPreference(this,Constants.DISTRICT,"")!!
        val localbody = SharedPrefsUtils.getStringPreference(this,Constants.LOCALBODY,"")!!
        val ward = SharedPrefsUtils.getIntegerPreference(this,Constants.WARD,0).toString()

        // The model only carries the three values; its fields are read back with !! and passed as
        // separate arguments below.
        val requestModel = getVolunteers(district,localbody,ward)

        val api = WebServiceClientStayHome.getClient().create(BackEndApi::class.java)
        val token = SharedPrefsUtils.getStringPreference(this,Constants.TOKEN,"")!!

        api.getVolunteerList(
            token,
            requestModel.district!!,
            requestModel.local_body!!,
            requestModel.ward_number!!
        )
            .enqueue(object : Callback<getVolunteersResponse>{
                override fun onResponse(
                    call: Call<getVolunteersResponse>?,
                    response: Response<getVolunteersResponse>?
                ) {
                    hideProgressLoader()
                    // Any code other than 200 shows the failure popup; a 200 without "Success"
                    // status leaves the old adapter in place.
                    if (response!!.code() != 200) {
                        showPopUpMessage(mContext!!, "Failed To Get Volunteer List!")
                    } else {
                        if (response.body()?.status == "Success") {
                            // Each successful fetch builds a new adapter over the response's
                            // volunteers and swaps it into the RecyclerView.
                            mVolunteerListAdapter =
                                VolunteerListAdapter(mContext,response.body()?.data?.volunteers,itemClickListener)
                            findViewById<RecyclerView>(R.id.rv_volunteers).adapter = mVolunteerListAdapter
                        }
                    }
                    hideProgressLoader()
                }

                // Transport failures print the stack trace, hide the loader and show the same
                // failure message as a bad status code.
                override fun onFailure(call: Call<getVolunteersResponse>?, t: Throwable?) {
                    t!!.printStackTrace()
                    hideProgressLoader()
                    showPopUpMessage(mContext!!, "Failed To Get Volunteer List!")
                }

            })


    }

    override fun buttonClick(type: String, volunteer: Volunteer) {
        // The type argument is not read; every click opens AddVolunteer with the volunteer's id,
        // name, phone number and task category id under the keys id, name, phone and taskid.
        val intent = Intent(mContext,AddVolunteer::class.java)
        intent.putExtra("id",volunteer.id)
        intent.putExtra("name",volunteer.name)
        intent.putExtra("phone",volunteer.phoneNumber)
        intent.putExtra("taskid",volunteer.taskCategoryId)
        startActivity(intent)
    }

}
