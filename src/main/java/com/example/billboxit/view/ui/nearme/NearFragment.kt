/*
 * Shows shop categories in a two-column grid, with a greeting, location labels and an account
 * dialog. onCreateView inflates the binding and gets NearFragmentViewModel. onActivityCreated then
 * calls callApiCommon, which picks one of four panels (no data, no internet, list, progress) and,
 * when online, calls callApi one second later. callApi asks the view model for categories using
 * the stored token, and observeData fills the grid or shows the no-data panel. The observer stores
 * the list in mCategory, and item clicks read from it, so a tap opens the shop list for the
 * category shown at that position.
 */
package com.example.billboxit.view.ui.nearme

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.example.billboxit.R
import com.example.billboxit.databinding.MainCategoeryFragmentBinding
import com.example.billboxit.view.ui.loginmodule.CreateAccountActivity
import com.example.billboxit.view.ui.profile.HelpPrivacyActivity
import com.example.billboxit.view.ui.profile.MyProfileActivity
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.GridSpacingItemDecoration
import com.example.billboxit.view.ui.utils.InternetUtil
import com.example.billboxit.view.ui.utils.RecyclerItemClickListenr
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.example.billboxit.view.ui.utils.nonNull
import com.example.billboxit.viewmodel.model.Category
import com.example.billboxit.viewmodel.viewmodelprovider.NearFragmentViewModel
import java.util.Locale

/**
 * Relies on the Fragment lifecycle order: onCreateView sets binding and viewModel before
 * onActivityCreated or onResume read them, which is why later code can use them through safe calls
 * without rebuilding them.
 */
class NearFragment  : Fragment() {

    /**
     * Scoped to this fragment by ViewModelProviders in onCreateView; stays null before that, so
     * callApi does nothing if it runs earlier.
     */
    private var viewModel: NearFragmentViewModel?=null
    /**
     * Set only by the observer when a non-empty list arrives, and the same list goes to
     * NearMeAdapter, so click positions index the entries the grid shows.
     */
    private var mCategory : MutableList<Category>?=null
    /**
     * Holds the inflated layout; every view access goes through it with safe calls, so calls made
     * while it is null have no effect.
     */
    private var binding: MainCategoeryFragmentBinding?=null

    /**
     * The first load starts here before the listeners are attached, because the request only
     * reports back later through the observer.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        callApiCommon()
        binding?.notificationImageView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(activity, NotificationActivity::class.java)
                startActivity(intent)
            }
        })
        // Tapping the no-internet panel reruns the whole check, so it retries once a connection
        // returns.
        binding?.noInternetLinear?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                callApiCommon()
            }
        })
        // Spacing is read as pixels from the margin_start dimension and passed to the grid
        // decoration along with the column count used by the layout manager below.
        val spacing = resources.getDimensionPixelSize(R.dimen.margin_start)
        binding?.categoeryListRecyclerView?.addItemDecoration(GridSpacingItemDecoration(2, spacing, true)) // item decoration for grid view
        binding?.categoeryListRecyclerView?.layoutManager = GridLayoutManager(activity, 2)
        // The click listener needs the hosting activity and the RecyclerView itself; activity!!
        // means this setup expects the fragment to be attached.
        binding?.categoeryListRecyclerView?.addOnItemTouchListener(
            RecyclerItemClickListenr(
                activity!!,
                binding?.categoeryListRecyclerView!!,
                object  : RecyclerItemClickListenr.OnItemClickListener  {
                    override fun onItemLongClick(view: View?, position: Int) {
                        println("onItemLongClick")
                    }

                    override fun onItemClick(view: View, position: Int) {
                        val intent = Intent(activity, ShopListActivity::class.java)
                        // Passes the id and name of the tapped category as the mShopId and
                        // mShopName extras that ShopListActivity receives.
                        intent.putExtra("mShopId",mCategory!![position].id)
                        intent.putExtra("mShopName",mCategory!![position].name)
                        startActivity(intent)
                    }

                })
        )
        // A new Dialog is built on every tap, pinned to the top of the window and sized to wrap
        // its content, with the selectpic_dialog layout.
        binding?.accountRelative?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val dialog = Dialog(activity!!)
                val window = dialog.getWindow()
                window!!.setGravity(Gravity.TOP)
                window!!.setLayout(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                dialog.setTitle(null)
                dialog.setContentView(R.layout.selectpic_dialog)
                val mIconImageView: ImageView = dialog!!.findViewById(R.id.ic_close_button) as ImageView
                val privacy: LinearLayout = dialog!!.findViewById(R.id.privacy_linear) as LinearLayout
                val terms: LinearLayout = dialog!!.findViewById(R.id.terms_and_conditions_linear) as LinearLayout
                val contact: LinearLayout = dialog!!.findViewById(R.id.contact_linear) as LinearLayout
                val feedback: LinearLayout = dialog!!.findViewById(R.id.feedback_linear) as LinearLayout
                val logout: LinearLayout = dialog!!.findViewById(R.id.logout_linear) as LinearLayout
                val myDetails: LinearLayout = dialog!!.findViewById(R.id.my_details_linear) as LinearLayout
                val name: TextView = dialog!!.findViewById(R.id.name) as TextView
                val ph_no: TextView = dialog!!.findViewById(R.id.ph_no) as TextView
                // Name and phone come from shared preferences with an empty default, so a
                // logged-out user sees blank fields.
                name.setText(SharedPrefsUtils.getStringPreference(activity, Constants.USERNAME,""))
                ph_no.setText(SharedPrefsUtils.getStringPreference(activity, Constants.PH_NO,""))

                myDetails.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        dialog.dismiss()
                        val mainArea = Intent(activity, MyProfileActivity::class.java)
                        // Started for a result with request code 100 rather than a plain start.
                        startActivityForResult(mainArea,100)
                    }
                })

                logout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        dialog.dismiss()
                        // The confirmation cannot be cancelled by back or outside taps, so only
                        // Yes or No closes it; No just dismisses it.
                        AlertDialog.Builder(activity!!)
                            .setMessage("Are you sure you want to log out?")
                            .setCancelable(false)
                            .setPositiveButton("Yes",
                                DialogInterface.OnClickListener { di, i ->
                                    SharedPrefsUtils.setStringPreference(activity!!, Constants.TOKEN,"")
                                    SharedPrefsUtils.setStringPreference(activity!!, Constants.USERID,"")
                                    SharedPrefsUtils.setStringPreference(activity!!, Constants.latitude,"")
                                    SharedPrefsUtils.setStringPreference(activity!!, Constants.longitude,"")
                                    SharedPrefsUtils.setStringPreference(activity!!, Constants.USERID,"")
                                    SharedPrefsUtils.setStringPreference(activity!!, Constants.USERNAME,"")
                                    SharedPrefsUtils.setStringPreference(activity!!, Constants.PH_NO,"")
                                    SharedPrefsUtils.setStringPreference(activity!!, Constants.USERNAME,"")
                                    SharedPrefsUtils.setStringPreference(activity!!, Constants.PH_NO,"")

                                    // After the stored values are blanked, the login screen opens
                                    // and finishAffinity closes this activity and the ones below
                                    // it in the task, so back cannot return to a logged-in screen.
                                    val intent = Intent(activity!!, CreateAccountActivity::class.java)
                                    startActivity(intent)
                                    activity?.finish()
                                    activity?.finishAffinity()
                                })
                            .setNegativeButton("No", null)
                            .show()
                    }


                })

                privacy.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        dialog.dismiss()
                        val resultIntent = Intent(activity, HelpPrivacyActivity::class.java)
                        // Each of the privacy, terms and contact rows opens HelpPrivacyActivity;
                        // only the isFrom extra ("Privacy", "terms" or "Help") tells them apart.
                        resultIntent.putExtra("isFrom","Privacy");
                        startActivity(resultIntent)
                    }
                })
                terms.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        dialog.dismiss()
                        val resultIntent = Intent(activity, HelpPrivacyActivity::class.java)
                        resultIntent.putExtra("isFrom","terms");
                        startActivity(resultIntent)
                    }
                })

                contact.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        dialog.dismiss()
                        val resultIntent = Intent(activity, HelpPrivacyActivity::class.java)
                        resultIntent.putExtra("isFrom","Help");
                        startActivity(resultIntent)
                    }
                })
                feedback.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        dialog.dismiss()
                        val resultIntent = Intent(activity, FeedBackActivity::class.java)
                        startActivity(resultIntent)
                    }
                })

                // Replaces whatever fills frame_container with a new BillsFragment and adds the
                // change to the back stack, so back returns to this screen.
                dialog.findViewById<LinearLayout>(R.id.my_bills_linear).setOnClickListener {
                    dialog.dismiss()
                    activity!!.supportFragmentManager.beginTransaction().replace(R.id.frame_container, com.example.billboxit.view.ui.bill.BillsFragment()).addToBackStack(null).commit()
                }
                // if close button is clicked, close the custom dialog
                mIconImageView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Close dialog
                        dialog.dismiss()
                    }
                })
                // The dialog can be cancelled by back or outside taps. The transparent background
                // lets the layout's own shape show instead of the default dialog frame.
                dialog.setCancelable(true)
                dialog.getWindow()
                    ?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.show()


            }
        })

    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // The greeting is rebuilt on every resume, so a name changed in another screen shows up
        // when the user comes back.
        val name_string = SharedPrefsUtils.getStringPreference(
            activity,
            Constants.USERNAME, ""
        )?.trim()
        // The stored name is trimmed and its first letter uppercased, e.g. " anna" becomes "Anna"
        // and shows "Hi Anna ,"; an empty name shows "Hi  ,".
        val name =
            ((name_string?.take(1)?.uppercase(Locale.getDefault())) + name_string?.drop(1))
        binding?.welcomeTextView?.setText("Hi " + name + " ,")


    }

    /**
     * Chooses the visible panel from connectivity, then separately fills the location labels from
     * stored coordinates, whether or not the device is online.
     */
    private fun callApiCommon() {
        if(!InternetUtil.isInternetOn()){
            binding?.noDataLinear?.visibility = View.GONE
            binding?.noInternetLinear?.visibility = View.VISIBLE
            binding?.categoeryListRecyclerView?.visibility = View.GONE
            binding?.progressBarLinear?.visibility = View.GONE
            Toast.makeText(activity,"No Internet connection",
                Toast.LENGTH_SHORT
            ).show()
        }else{
            binding?.noDataLinear?.visibility = View.GONE
            binding?.noInternetLinear?.visibility = View.GONE
            binding?.categoeryListRecyclerView?.visibility = View.GONE
            binding?.progressBarLinear?.visibility = View.VISIBLE

            // Handler() binds to the calling thread's looper, so callApi runs on that thread about
            // 1000 ms later while the progress panel stays visible.
            Handler().postDelayed(Runnable {
                callApi()
            }, 1000)
        }

        // Geocoding runs only when a latitude is stored; the longitude is read the same way and
        // must also parse as a number.
        if(SharedPrefsUtils.getStringPreference(activity,Constants.latitude,"")!=""){
            try {
                val geocoder = Geocoder(activity, Locale.getDefault())

                // maxResults of 1 asks for at most one address, so only index 0 is read.
                val addresses: List<Address> =
                    geocoder.getFromLocation(SharedPrefsUtils.getStringPreference(activity,Constants.latitude,"")!!.toDouble(),
                        SharedPrefsUtils.getStringPreference(activity,Constants.longitude,"")!!.toDouble(), 1)

                val address = addresses[0].getAddressLine(0)

                val city = addresses[0].getLocality()
                val state = addresses[0].getAdminArea()
                val country = addresses[0].getCountryName()
                val postalCode = addresses[0].getPostalCode()
                val knownName = addresses[0].getFeatureName()

                // Only the feature name and locality reach the screen; either can be null, which
                // leaves that label empty.
                binding?.location?.setText(knownName)
                binding?.city?.setText(city)
            }  catch (e: Exception) {
                // Any failure blanks both labels instead of keeping stale text.
                binding?.location?.setText("")
                binding?.city?.setText("")

            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the Fragment adds the returned root view to its container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.main_categoery_fragment, container, false)
        viewModel = ViewModelProviders.of(this).get(NearFragmentViewModel::class.java)
        return binding!!.root
    }

    private fun callApi() {
        // The token defaults to an empty string, so a logged-out user still sends a request; the
        // reply only comes back through the LiveData observed next.
        viewModel?.getListShopCategories(SharedPrefsUtils.getStringPreference(activity, Constants.TOKEN,"")!!)
        observeData()
    }

    private fun observeData() {
        viewModel?.let {
            // The observer is bound to the view's lifecycle, so updates stop once the view is
            // destroyed; a request that starts after that is not observed.
            it.mCategory?.nonNull()?.observe(viewLifecycleOwnerLiveData.value ?: return, Observer { items ->


                if (items.isNullOrEmpty().not()) {
                    // Kept so item clicks can read entries by position; the cast assumes the
                    // emitted list is mutable.
                    mCategory = items as MutableList<Category>
                    // Rebuilds the greeting the same way as onResume, for example " anna" becomes
                    // "Hi Anna ,".
                    val name_string = SharedPrefsUtils.getStringPreference(
                        activity,
                        Constants.USERNAME, ""
                    )?.trim()
                    val name =
                        ((name_string?.take(1)?.uppercase(Locale.getDefault())) + name_string?.drop(1))
                    binding?.welcomeTextView?.setText("Hi " + name + " ,")
                    binding?.noDataLinear?.visibility = View.GONE
                    binding?.noInternetLinear?.visibility = View.GONE
                    binding?.categoeryListRecyclerView?.visibility = View.VISIBLE
                    binding?.progressBarLinear?.visibility = View.GONE
                    // A new adapter is set on every emission, so the grid always shows the latest
                    // list instead of changing the old adapter in place.
                    binding?.categoeryListRecyclerView?.adapter = NearMeAdapter(activity!!, mCategory!!)
                } else {
                    // Hides the progress and list panels so the no-data panel is the only one
                    // visible.
                    binding?.noDataLinear?.visibility = View.VISIBLE
                    binding?.noInternetLinear?.visibility = View.GONE
                    binding?.categoeryListRecyclerView?.visibility = View.GONE
                    binding?.progressBarLinear?.visibility = View.GONE
                }


            })
        }
    }
}
