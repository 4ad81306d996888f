/*
 * Shows the user's wish list in a RecyclerView and lets the adapter remove entries through the
 * RemoveFromWishLst callback. onCreateView inflates the binding and obtains BillFragmentViewModel.
 * onActivityCreated then wires the adapter, requests the list when online, and switches among the
 * progress, data and no-data panels as the view model's wish-list LiveData emits. Both loading and
 * removal go through the view model, using the auth token from shared preferences.
 */
package com.example.billboxit.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.example.billboxit.R
import com.example.billboxit.databinding.WhishListFragmentBinding
import com.example.billboxit.repository.CartList
import com.example.billboxit.view.ui.nearme.ShopListAdapter
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.InternetUtil
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.example.billboxit.view.ui.utils.nonNull
import com.example.billboxit.viewmodel.BillFragmentViewModel

/**
 * Passing this to ShopListAdapter lets each row ask the fragment to delete its item.
 */
class WishListFragment : Fragment(), ShopListAdapter.RemoveFromWishLst {
    private var binding: WhishListFragmentBinding? = null
    private var viewModel: BillFragmentViewModel? = null
    /**
     * Given to the adapter at construction; later data reaches the adapter through add rather than
     * through this list.
     */
    private var wishListData: MutableList<CartList> = arrayListOf()

    private var mNumber = ""
    private var storeId = ""

    /**
     * Called by ShopListAdapter; sends the stored token and the item id to deleteFromWishList. It
     * does not itself touch the adapter or the panels.
     */
    override fun onRemoveToWishLst(id: String,mStatus:String) {
            viewModel?.deleteFromWishList(SharedPrefsUtils.getStringPreference(activity, Constants.TOKEN, ""), id)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ViewModelProviders.of(this)

        binding?.titleTextView?.text = getString(R.string.wish_list)
        binding?.shopName?.visibility = View.GONE

        // activity!! requires the fragment to be attached, which holds during onActivityCreated.
        val mWishListAdapter = ShopListAdapter(
                activity!!,
                wishListData,
                this
        )

        binding?.shoppingListRecyclerView?.adapter = mWishListAdapter

        // When offline, no request is made, so the no-data panel is shown below instead of the
        // progress panel, which only a LiveData emission would hide.
        val isOnline = InternetUtil.isInternetOn()
        if (isOnline) {
            viewModel?.getAllWishList(SharedPrefsUtils.getStringPreference(activity, Constants.TOKEN, ""))
        } else {
            Toast.makeText(activity, getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
        }

        binding?.progressLinear?.visibility = if (isOnline) View.VISIBLE else View.GONE
        binding?.dataLinear?.visibility = View.GONE
        binding?.noDataLinear?.visibility = if (isOnline) View.GONE else View.VISIBLE

        // Observed with the view as lifecycle owner, so a recreated view's observer replaces the
        // old one. A non-empty list goes to the adapter; an empty one shows the no-data panel.
        viewModel?.mUserWishListResponseLiveData?.nonNull()?.observe(viewLifecycleOwner, Observer{

            if (it.isNotEmpty()){
                mWishListAdapter.add(it, true, false)
                binding?.dataLinear?.visibility = View.VISIBLE
                binding?.noDataLinear?.visibility = View.GONE
                binding?.progressLinear?.visibility = View.GONE
            }else{
                binding?.dataLinear?.visibility = View.GONE
                binding?.noDataLinear?.visibility = View.VISIBLE
                binding?.progressLinear?.visibility = View.GONE
            }

        })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.whish_list_fragment, container, false)

        // Scoped to this fragment, so one instance serves each recreated view while the fragment
        // lives; it must exist before onActivityCreated reads it.
        viewModel = ViewModelProviders.of(this).get(BillFragmentViewModel::class.java)

        return binding!!.root
    }

}
