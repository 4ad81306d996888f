/*
 * Shows a councillor's home screen, where one note is loaded, edited and saved against the
 * backend, with links on to the volunteer screens. onCreate sets the layout, fills the header from
 * shared preferences and wires the click listeners. If the device is online, it then fetches the
 * note list using the stored token. The first note returned fills the text field and sets
 * mIsNoteExists and mNoteId, and those two fields decide whether a save posts a new note or
 * updates the existing one by id. Each network call shows the progress loader before enqueueing
 * and hides it in its callbacks.
 */
package com.example.billboxit.view.ui.stayHome.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.example.billboxit.R
import com.example.billboxit.databinding.ActivityCouncillorHomePageBinding
import com.example.billboxit.repository.BackEndApi
import com.example.billboxit.repository.WebServiceClientStayHome
import com.example.billboxit.requestModelStay.postNote
import com.example.billboxit.responseModelsStay.addNoteResponse.addNoteResponse
import com.example.billboxit.responseModelsStay.getNoteList.noteListResponse
import com.example.billboxit.view.ui.BaseActivity
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.InternetUtil
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import kotlinx.android.synthetic.main.activity_councillor_home_page.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CouncillorHomePage : BaseActivity() {
    private lateinit var mContext : Context
    /**
     * Chooses the save path: false sends addNote, true sends updateNote. It becomes true after a
     * fetch that returns at least one note, or after a successful add.
     */
    private var mIsNoteExists = false
    /**
     * Id of the note that updateNote targets. It is assigned at the same points where
     * mIsNoteExists becomes true.
     */
    private var mNoteId: String? = null
    private lateinit var binding : ActivityCouncillorHomePageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        changeStatusBarColor()
        // Views are reached by their ids after this call, so the layout must be set before
        // initActionBar and initCLickListners run.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_councillor_home_page)
        initActionBar()
        initCLickListners()
        // When offline, only a popup is shown and no fetch is retried, so the note field stays as
        // the layout left it.
        if(!InternetUtil.isInternetOn()){
            showPopUpMessage(mContext, mContext?.resources?.getString(R.string.internet_not_available))
        }else{
            fetchExistingNote()

        }
    }

    private fun fetchExistingNote() {
        showProgressLoader(mContext)
        val weClient = WebServiceClientStayHome.client.create(BackEndApi::class.java)
        // The stored token is passed as the first argument; the same lookup is repeated in the add
        // and update calls.
        val call = weClient.getNoteList(SharedPrefsUtils.getStringPreference(this, Constants.TOKEN, "")!!)

        call.enqueue(object : Callback<noteListResponse>{
            override fun onFailure(call: Call<noteListResponse>, t: Throwable) {
                t.printStackTrace()
                hideProgressLoader()
            }

            override fun onResponse(call: Call<noteListResponse>, response: Response<noteListResponse>) {
                hideProgressLoader()
                // Only a 200 response is handled; other codes just dismiss the loader and leave
                // the screen unchanged.
                when(response.code()){
                    200 ->{
                        if(response.body()?.status == "Success") {
                            // Only the first note in the list is used; any others are ignored.
                            if (response.body()?.data?.noteList?.count()!! > 0){
                                mIsNoteExists = true
                                mNoteId = response.body()?.data?.noteList?.get(0)?.id
                                note.setText(response.body()?.data?.noteList?.get(0)?.note!!)
                                // Places the cursor after the loaded text, so typing continues at
                                // the end.
                                note.setSelection(note.text.length)
                            }
                        }
                    }

                }
            }

        })
    }

    private fun initCLickListners() {

        account_relative.setOnClickListener( object : View.OnClickListener {
            override fun onClick(v: View?) {
                showSideMenu(mContext)
            }

        })

        update_message.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The button's own label holds the mode. "Edit Message" unlocks the field and
                // relabels the button; any other label triggers a save.
                if(update_message.text == "Edit Message") {
                    note.setFocusableInTouchMode(true)
                    note.setSelection(note.text?.length!!)
                    update_message.text = "Update Message"
                    update_message.setBackgroundResource(R.drawable.assign_btn_bg_active)
                    (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                }
                else{
                    updateMessageClickAction()
                }
            }

        })

        add_volunteer.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(mContext,AddVolunteer::class.java))
            }

        })

        view_volunteers.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(mContext,VolunteerList::class.java))
            }

        })

        // Unlocks the field without changing the button label, so the next update_message tap
        // still follows whatever label the button shows.
        edit.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                note.setFocusableInTouchMode(true)
                note.setSelection(note.text?.length!!)
            }

        })


    }

    private fun updateMessageClickAction() {
        if(!InternetUtil.isInternetOn()){
            showPopUpMessage(mContext, mContext?.resources?.getString(R.string.internet_not_available))
        } else{
            if(mIsNoteExists){
                // An empty field still sends an update with an empty string, so an existing note
                // can be cleared on the server.
                if(note.text?.length == 0) updateMessageAPI("")
                else updateMessageAPI(note.text.toString())
            }
            else{
                // With no existing note, an empty field sends nothing and gives no feedback.
                if (note.text?.length != 0){
                    addMessageAPI(note.text.toString())
                }

            }

        }
    }

    /**
     * Posts a new note. On success it stores the returned id, so later saves go through
     * updateMessageAPI instead.
     */
    private fun addMessageAPI(noteContent: String) {
        showProgressLoader(mContext)
        val requestBody = postNote(note = noteContent)
        val weClient = WebServiceClientStayHome.client.create(BackEndApi::class.java)
        val call = weClient.addNote(SharedPrefsUtils.getStringPreference(this, Constants.TOKEN, "")!!,requestBody)

        call.enqueue(object : Callback<addNoteResponse>{
            override fun onFailure(call: Call<addNoteResponse>, t: Throwable) {
                t.printStackTrace()
                hideProgressLoader()
                showPopUpMessage(mContext, "Failed to update note!")
            }

            override fun onResponse(call: Call<addNoteResponse>, response: Response<addNoteResponse>) {
                // A non-200 code or a non-"Success" status leaves the button as "Update Message",
                // so the user can tap again to retry.
                if(response.code() == 200){
                    if(response.body()?.status == "Success"){
                        mIsNoteExists = true
                        mNoteId = response.body()?.data?.id
                        showPopUpMessage(mContext, "Message Updated Successfully")
                        // Locks the field again; editing resumes only through
                        // setFocusableInTouchMode(true) in the edit or update_message listeners.
                        note.isFocusable = false
                        update_message.text = "Edit Message"
                        update_message.setBackgroundResource(R.drawable.tab_background_selected)
                    }
                }
                hideProgressLoader()
            }

        })
    }

    /**
     * Sends the field text to the note identified by mNoteId. Unlike addMessageAPI, a failure here
     * shows no popup.
     */
    private fun updateMessageAPI(noteContent: String) {
        showProgressLoader(mContext)
        val requestBody = postNote(note = noteContent)
        val weClient = WebServiceClientStayHome.client.create(BackEndApi::class.java)
        // mNoteId is set together with mIsNoteExists in fetchExistingNote and addMessageAPI, so this
        // runs only after a note was loaded or added.
        val call = weClient.updateNote(SharedPrefsUtils.getStringPreference(this, Constants.TOKEN, "")!!,mNoteId!!,requestBody)

        call.enqueue(object : Callback<addNoteResponse>{
            override fun onFailure(call: Call<addNoteResponse>, t: Throwable) {
                t.printStackTrace()
                hideProgressLoader()
            }

            // mIsNoteExists and mNoteId stay as they were, because the note's id does not change
            // on update.
            override fun onResponse(call: Call<addNoteResponse>, response: Response<addNoteResponse>) {
                if(response.code() == 200){
                    if(response.body()?.status == "Success"){
                        showPopUpMessage(mContext, "Message Updated Successfully")
                        note.isFocusable = false
                        update_message.text = "Edit Message"
                        update_message.setBackgroundResource(R.drawable.tab_background_selected)
                    }
                }
                hideProgressLoader()
            }

        })
    }

    /**
     * Fills the header from preferences saved elsewhere; missing values fall back to the given
     * defaults.
     */
    private fun initActionBar() {
        tv_shop_name.text = SharedPrefsUtils.getStringPreference(this, Constants.USERNAME, "")?.trim()
        // Builds text such as "Ward Number 12, " followed by the trimmed local body name. If no
        // ward is stored, it reads "Ward Number 0, ".
        tv_shop_addr.text = "Ward Number ${SharedPrefsUtils.getIntegerPreference(this, Constants.WARD, 0)}, " +
                "${SharedPrefsUtils.getStringPreference(this, Constants.LOCALBODY, "")?.trim()}"
    }
}
