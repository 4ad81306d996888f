/*
 * Runs a screen that creates, updates or deletes a volunteer through the stay-home backend and
 * lets the user pick a task category from a spinner. onCreate reads the launching intent first: an
 * "id" extra switches the screen into update mode, fills in the fields and shows the delete
 * button. It then wires the buttons and finally loads the categories, because both the delete
 * listener and the spinner preselection depend on the mode and task id read from the intent. Add,
 * update and delete each check connectivity, send the stored token with the request, show a
 * progress loader and, on a SUCCESS body, show a popup that closes the screen when dismissed. The
 * category chosen in the spinner is kept in mSelectedCategory and sent with add and update.
 */
package com.example.billboxit.view.ui.stayHome.Activities

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.databinding.DataBindingUtil

import com.example.billboxit.R
import com.example.billboxit.databinding.ActivityAddVolunteerBinding
import com.example.billboxit.repository.BackEndApi
import com.example.billboxit.repository.WebServiceClientStayHome
import com.example.billboxit.requestModelStay.createVolunteer
import com.example.billboxit.responseModelsStay.createVolunteerResponse.createVolunteerResponse
import com.example.billboxit.responseModelsStay.getTaskCategories.TaskCategory
import com.example.billboxit.responseModelsStay.getTaskCategories.taskCategoryResponse
import com.example.billboxit.view.ui.BaseActivity
import com.example.billboxit.view.ui.stayHome.Interface.DialogCallBack
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.InternetUtil
import com.example.billboxit.view.ui.utils.SharedPrefsUtils

import kotlinx.android.synthetic.main.activity_add_volunteer.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddVolunteer : BaseActivity() {

    private lateinit var binding: ActivityAddVolunteerBinding
    private var mContext: Context? = null
    /**
     * Holds the id (not the name) of the chosen category; only the spinner listener sets it, so it
     * stays null until categories load and a selection fires, and add or update then sends null.
     */
    private var mSelectedCategory: String? = null
    /**
     * True only when the intent carried an "id" extra; it picks update over add on the main button
     * and decides whether delete is wired at all.
     */
    var mIsUpdateEnable: Boolean = false
    var mName: String? = null
    var mPhone: String? = null
    var mTaskId: String? = null
    var mId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        changeStatusBarColor()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_volunteer)
        // Must run before initCLickListners and fetchTaskCategories, since both read
        // mIsUpdateEnable and fetchTaskCategories later matches categories against mTaskId.
        getIntentExtras()
        initCLickListners()
        fetchTaskCategories()
    }

    private fun getIntentExtras() {

        // In update mode the "phone" extra is expected too, because its length is read with a
        // non-null assertion.
        if (intent.hasExtra("id")) {
            mIsUpdateEnable = true
            mId = intent.getStringExtra("id")
            mName = intent.getStringExtra("name")
            mPhone = intent.getStringExtra("phone")
            mTaskId = intent.getStringExtra("taskid")
            // Drop the "91" country code prefix before showing the number
            if (mPhone?.length!! > 2) {
                // Worked example: "919876543210" (12 chars) becomes "9876543210", which matches
                // the 10-digit check used when saving; a value of two characters or fewer is shown
                // unchanged.
                mPhone = mPhone?.substring(2, mPhone?.length!!)
            }
            edit_text_name.setText(mName)
            edit_text_number.setText(mPhone)
            delete_volunteer.visibility = View.VISIBLE
            tv_title.text = "Update Volunteer"
        }


    }

    private fun initCLickListners() {

        add_volunteer.setOnClickListener {
            // The connectivity check comes first, so with no network neither update nor add is
            // attempted and only the popup appears.
            if (!InternetUtil.isInternetOn()) {
                showPopUpMessage(mContext!!, mContext?.resources?.getString(R.string.internet_not_available))
            } else if (mIsUpdateEnable) {
                updateVolunteerAction()
            } else {
                addVolunteerAction()
            }
        }

        back.setOnClickListener { finish() }

        // The delete listener is attached only in update mode, so in add mode the hidden delete
        // button has no handler.
        if (mIsUpdateEnable) {
            delete_volunteer.setOnClickListener {
                if (!InternetUtil.isInternetOn()) {
                    showPopUpMessage(mContext!!, mContext?.resources?.getString(R.string.internet_not_available))
                } else {
                    deleteVolunteerAction()
                }
            }
        }

    }

    private fun deleteVolunteerAction() {
        showProgressLoader(mContext!!)
        val webService = WebServiceClientStayHome.client.create(BackEndApi::class.java)

        // The token falls back to an empty string when none is stored; mId is non-null here
        // because this path is reachable only in update mode.
        webService.deleteVolunteer(SharedPrefsUtils.getStringPreference(this@AddVolunteer, Constants.TOKEN, "")!!, mId!!).enqueue(object : Callback<createVolunteerResponse> {
            override fun onFailure(call: Call<createVolunteerResponse>?, t: Throwable?) {
                t!!.printStackTrace()
                hideProgressLoader()
            }

            override fun onResponse(call: Call<createVolunteerResponse>?, response: Response<createVolunteerResponse>?) {
                hideProgressLoader()
                // Only 200 with status SUCCESS confirms and closes the screen; 400, 409 and any
                // other code leave it open, with 409 showing the duplicate-number message and the
                // rest showing nothing.
                when (response!!.code()) {
                    200 -> {
                        if (response.body()?.status == "SUCCESS") {
                            showPopUpMessage(mContext!!, "Volunteer Deleted Successfully", object : DialogCallBack {
                                override fun onDialogDismiss() {
                                    finish()
                                }

                            })
                        }
                    }
                    400 -> {

                    }
                    409 -> {
                        showPopUpMessage(mContext!!, "The number is already registered")
                    }
                }

                hideProgressLoader()
            }

        })
    }

    private fun updateVolunteerAction() {
        // Validation fails silently: an empty name or a number that is not exactly 10 characters
        // returns without a message and without showing the loader.
        if (edit_text_name.text.length == 0) {
            return
        }
        if (edit_text_number.text.length != 10) {
            return
        }
        showProgressLoader(mContext!!)
        // The "91" prefix reverses the trimming done in getIntentExtras, e.g. "9876543210" is sent
        // as "919876543210".
        val volunteerObj = createVolunteer(edit_text_name.text.toString(), "91" + edit_text_number.text.toString(), mSelectedCategory)

        val webService = WebServiceClientStayHome.client.create(BackEndApi::class.java)

        webService.updateVolunteer(SharedPrefsUtils.getStringPreference(this@AddVolunteer, Constants.TOKEN, "")!!, mId!!, volunteerObj).enqueue(object : Callback<createVolunteerResponse> {
            override fun onFailure(call: Call<createVolunteerResponse>?, t: Throwable?) {
                t!!.printStackTrace()
                hideProgressLoader()
            }

            override fun onResponse(call: Call<createVolunteerResponse>?, response: Response<createVolunteerResponse>?) {
                hideProgressLoader()
                when (response!!.code()) {
                    200 -> {
                        if (response.body()?.status == "SUCCESS") {
                            showPopUpMessage(mContext!!, "Volunteer Updated Successfully", object : DialogCallBack {
                                override fun onDialogDismiss() {
                                    finish()
                                }

                            })
                        } else {
                            // Unlike add and delete, a 200 reply without SUCCESS here shows the
                            // server's own message.
                            showPopUpMessage(mContext!!, response.body()?.message)
                        }
                    }
                    400 -> {

                    }
                    409 -> {
                        showPopUpMessage(mContext!!, "The number is already registered")
                    }
                }

                hideProgressLoader()
            }

        })
    }

    private fun addVolunteerAction() {
        if (edit_text_name.text.length == 0) {
            return
        }
        if (edit_text_number.text.length != 10) {
            return
        }
        showProgressLoader(mContext!!)
        // Same 10-digit number with "91" prefix and current category id as in update; the only
        // differences are that no id is sent and a 200 reply without SUCCESS shows nothing.
        var volunteerObj = createVolunteer(edit_text_name.text.toString(), "91" + edit_text_number.text.toString(), mSelectedCategory)

        val webService = WebServiceClientStayHome.client.create(BackEndApi::class.java)

        webService.createVolunteer(SharedPrefsUtils.getStringPreference(this@AddVolunteer, Constants.TOKEN, "")!!, volunteerObj).enqueue(object : Callback<createVolunteerResponse> {
            override fun onFailure(call: Call<createVolunteerResponse>?, t: Throwable?) {
                t!!.printStackTrace()
                hideProgressLoader()
            }

            override fun onResponse(call: Call<createVolunteerResponse>?, response: Response<createVolunteerResponse>?) {
                hideProgressLoader()
                when (response!!.code()) {
                    200 -> {
                        if (response.body()?.status == "SUCCESS") {
                            showPopUpMessage(mContext!!, "Volunteer Added Successfully", object : DialogCallBack {
                                override fun onDialogDismiss() {
                                    finish()
                                }

                            })
                        }
                    }
                    400 -> {

                    }
                    409 -> {
                        showPopUpMessage(mContext!!, "The number is already registered")
                    }
                }

                hideProgressLoader()
            }

        })
    }

    /**
     * Names are added in list order, so a spinner position is also an index into taskCategories;
     * the listener and the preselection below rely on this.
     */
    private fun initCategoryList(taskCategories: List<TaskCategory>) {

        var categoryNames = ArrayList<String?>()

        for (category in taskCategories) {
            categoryNames.add(category.categoryName)
        }

        //creating adapter for spinner
        val dataAdapter = ArrayAdapter(this,
                android.R.layout.simple_spinner_dropdown_item, categoryNames.toTypedArray())

        //attaching data adapter to spinner
        spinner_category.setAdapter(dataAdapter)

        spinner_category.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Maps the chosen position back to the category id through the shared ordering.
                mSelectedCategory = taskCategories.get(position).id
            }

        }

        // Scans every category and keeps the last one whose id equals mTaskId; if none matches,
        // index stays 0 and the first category is selected.
        if (mIsUpdateEnable) {
            var i = 0
            var index = 0
            for (item in taskCategories) {
                if (item.id == mTaskId) {
                    index = i
                }
                i++
            }

            spinner_category.setSelection(index)
        }
    }

    /**
     * The loader shown here is hidden on every reply; categories reach the spinner only on a 200
     * reply with SUCCESS and a non-empty list.
     */
    private fun fetchTaskCategories() {
        showProgressLoader(mContext!!)
        val webService = WebServiceClientStayHome.client.create(BackEndApi::class.java)

        webService.getTaskCategory(SharedPrefsUtils.getStringPreference(this@AddVolunteer, Constants.TOKEN, "")!!).enqueue(object : Callback<taskCategoryResponse> {
            override fun onFailure(call: Call<taskCategoryResponse>?, t: Throwable?) {
                t!!.printStackTrace()
                hideProgressLoader()
                showPopUpMessage(mContext!!, "Failed To Get Category List!")
            }

            override fun onResponse(call: Call<taskCategoryResponse>?, response: Response<taskCategoryResponse>?) {
                hideProgressLoader()
                // A non-200 reply or a network failure shows the failure popup, while a 200 reply
                // without SUCCESS or with an empty list leaves the spinner empty and shows
                // nothing.
                when (response!!.code()) {
                    200 -> {
                        if (response.body()?.status == "SUCCESS") {
                            // The non-null assertion requires a SUCCESS body to carry data with a
                            // taskCategories list.
                            val size = response.body()?.data?.taskCategories?.size!!

                            if (size > 0) {
                                initCategoryList(response.body()?.data?.taskCategories!!)
                            }
                        }
                    }
                    else -> {

                        showPopUpMessage(mContext!!, "Failed To Get Category List!")
                    }
                }

            }

        })
    }


}
