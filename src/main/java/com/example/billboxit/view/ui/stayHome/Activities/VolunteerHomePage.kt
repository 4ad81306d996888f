/*
 * Shows a volunteer's published notes in a RecyclerView, loaded ten at a time with the stored
 * token, and puts the saved name and phone number in the action bar. All loading goes through
 * fetchNoteList: offset 0 replaces the whole list, while a larger offset prepends the next page
 * and is requested from buttonClick, the ItemClickListenerLoadmore callback handed to each
 * adapter. The first note of a full page carries loadmore = 1, and that flag is cleared when the
 * following page is added, so at most the current top note carries it. While resumed, the page
 * listens for broadcasts with action "BillBagDeliveryApp", and messageReceived reloads from offset
 * 0.
 */
package com.example.billboxit.view.ui.stayHome.Activities

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.example.billboxit.R
import com.example.billboxit.databinding.ActivityVolunteerHomePageBinding
import com.example.billboxit.repository.BackEndApi
import com.example.billboxit.repository.WebServiceClientStayHome
import com.example.billboxit.responseModelsStay.noteListForVolunteer.GetNoteListVolunteer
import com.example.billboxit.responseModelsStay.noteListForVolunteer.VolunteerNote
import com.example.billboxit.view.ui.BaseActivity
import com.example.billboxit.view.ui.deliverApp.Interfaces.MessageReceived
import com.example.billboxit.view.ui.deliverApp.Receiver.MessageReceiver
import com.example.billboxit.view.ui.stayHome.Adapters.VolunteerNotesListAdapter
import com.example.billboxit.view.ui.stayHome.Interface.ItemClickListenerLoadmore
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.InternetUtil
import com.example.billboxit.view.ui.utils.SharedPrefsUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VolunteerHomePage : BaseActivity(), ItemClickListenerLoadmore, MessageReceived {
    private  var mContext: Context? = null
    private lateinit var binding: ActivityVolunteerHomePageBinding
    /**
     * Replaced with a new adapter over mNotesList on every successful response instead of being
     * notified of changes.
     */
    private var mAdapter: VolunteerNotesListAdapter? = null
    /**
     * Set to this in onCreate and passed to each new adapter, so the adapter's buttonClick
     * callback is this page's.
     */
    private lateinit var itemClickListener: ItemClickListenerLoadmore
    /**
     * All notes shown so far, with each later page inserted at the front, so its size is the skip
     * offset for the next request.
     */
    private var mNotesList: ArrayList<VolunteerNote> = ArrayList<VolunteerNote>()
    private var mMessageReceiver: MessageReceiver? = null

    companion object{
        /**
         * Holds the most recently created page. Each onCreate overwrites it, and onDestroy clears
         * it if it still holds that page.
         */
        var mMessageReceived : MessageReceived? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        changeStatusBarColor()
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_volunteer_home_page
        )
        itemClickListener = this
        // Published before the first fetch so this page can be reached as a MessageReceived
        // through the companion while it exists.
        mMessageReceived = this
        // Offset 0 means a fresh load that empties the list before inserting.
        fetchNoteList(0)
        initActionBar()
        initCLickLisners()
    }

    override fun onResume() {
        super.onResume()
        // The receiver is created once and reused across later onResume calls. onPause
        // unregisters it, so it is registered at most once at a time.
        if (mMessageReceiver == null){
            mMessageReceiver = MessageReceiver()
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("BillBagDeliveryApp")
        registerReceiver(mMessageReceiver, intentFilter)
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(mMessageReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only clears the entry when it still points here, so a page destroyed after a newer one
        // was created does not wipe the newer page's entry.
        if (mMessageReceived == this) {
            mMessageReceived = null
        }
    }

    private fun initCLickLisners() {

        // The account icon opens the side menu provided by the base activity.
        findViewById<ImageView>(R.id.account_relative).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showSideMenu(mContext)
            }
        })
    }

    private fun initActionBar() {
        var actionBarView = findViewById<TextView>(R.id.tv_shop_name)
        // Name and phone both come from saved preferences, trimmed, with an empty default.
        var name = SharedPrefsUtils.getStringPreference(this, Constants.USERNAME, "")?.trim()
        actionBarView.setText(name)

        actionBarView = findViewById<TextView>(R.id.tv_shop_addr)
        var phonenum = SharedPrefsUtils.getStringPreference(this, Constants.PH_NO, "")?.trim()
        actionBarView.setText(phonenum)
    }

    // loadmore is the number of notes already loaded, sent as the skip offset
    private fun fetchNoteList(loadmore: Int) {
        // Offline, nothing is requested and the current list stays as it is.
        if (!InternetUtil.isInternetOn()) {
            var context = mContext
            if (context != null) {
                showPopUpMessage(context, "Internet Connection Not Available.")
            }
        }else{
            // The loader is hidden again in both onResponse and onFailure.
            showProgressLoader(mContext!!)

            val api = WebServiceClientStayHome.getClient().create(BackEndApi::class.java)
            val token = SharedPrefsUtils.getStringPreference(this, Constants.TOKEN,"")!!

            // Asks for published notes, skipping loadmore entries with a limit of 10; for example,
            // buttonClick with 20 notes loaded sends skip "20" and limit "10".
            api.getNoteListForVolunteer(token,"published",loadmore.toString(),"10")
                .enqueue(object : Callback<GetNoteListVolunteer>{
                    override fun onResponse(
                        call: Call<GetNoteListVolunteer>?,
                        response: Response<GetNoteListVolunteer>?
                    ) {
                        hideProgressLoader()
                        // A non-200 code shows the popup; a 200 whose status is not "Success"
                        // changes nothing on screen.
                        if (response!!.code() != 200) {
                            showPopUpMessage(mContext!!, "Failed to Get Localbody List!")
                        } else {
                            if (response.body()?.status == "Success") {
                                hideProgressLoader()
                                // The page is reversed in place before it is counted, flagged and
                                // inserted, so its first item afterwards is the last one the
                                // server sent.
                                response.body()?.data?.noteList?.reverse()
                            var listSize = response.body()?.data?.noteList?.size!!
                                // Ten items means a full page, so more may follow and its first
                                // item is marked loadmore = 1; a page of 4 gets no mark.
                                if ( listSize > 9)
                            {
                                response.body()?.data?.noteList?.get(0)?.loadmore = 1
                            }

                                // When paging, the old top note loses its mark because the new
                                // page now sits above it; on a fresh load the old list is dropped
                                // instead.
                                if( loadmore > 0){
                                    mNotesList[0].loadmore = 0
                                }else{
                                    mNotesList.clear()
                                }
                            // The new page takes indices 0 to size-1, ahead of the notes already
                            // shown.
                            mNotesList.addAll(0, response.body()?.data?.noteList!!)
                                mAdapter = VolunteerNotesListAdapter(mContext, mNotesList,itemClickListener)
                            findViewById<RecyclerView>(R.id.rv_notes).adapter = mAdapter
                            // A fresh load scrolls to the bottom; after a page insert the view
                            // scrolls to the last new item, just above the notes shown before,
                            // e.g. index 9 for a page of 10.
                            if( loadmore==0){
                                if(mAdapter != null){

                                    val lastPosition = mAdapter!!.itemCount - 1
                                    findViewById<RecyclerView>(R.id.rv_notes)
                                        .scrollToPosition(lastPosition)
                                }
                            }else{
                                val lastPosition = response.body()?.data?.noteList!!.size-1

                                    findViewById<RecyclerView>(R.id.rv_notes).scrollToPosition(
                                        lastPosition)

                            }
                        }
                        }

                    }

                    // Network or parsing failures hide the loader and show the same message as a
                    // bad status code.
                    override fun onFailure(call: Call<GetNoteListVolunteer>?, t: Throwable?) {
                        t!!.printStackTrace()
                        hideProgressLoader()
                        showPopUpMessage(
                            mContext!!,
                            "Failed to Get Localbody List!"
                        )
                    }

                })

        }
    }

    override fun buttonClick(type: String) {
        // The count of notes already loaded becomes the skip offset, so with 10 loaded the next
        // request skips 10.
        fetchNoteList(mNotesList.size)
    }

    override fun messageReceived(status: String?) {
        // A received broadcast reloads from offset 0, replacing the whole list.
        fetchNoteList(0)
    }


}
