/*
 * Shows the user's orders in a list, reusing the wish-list layout with its shop name and divider
 * hidden. onCreateView inflates the binding and gets a view model scoped to this fragment.
 * onActivityCreated then shows the progress panel, asks the view model for orders with the stored
 * token, and observes the view model's order live data. Each delivered list switches the screen to
 * the data panel with a fresh adapter, or to the no-data panel when the list is empty.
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
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.InternetUtil
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.example.billboxit.view.ui.utils.nonNull
import com.example.billboxit.viewmodel.BillFragmentViewModel

class OrderFragment : Fragment() {


    /**
     * Set in onCreateView; the safe calls below do nothing while it is null.
     */
    private var binding: WhishListFragmentBinding? = null

    private var viewModel: BillFragmentViewModel? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding?.titleTextView?.text = getString(R.string.your_order)

        // Progress stays the only visible panel until a result arrives or the offline branch picks
        // a panel.
        binding?.shopName?.visibility = View.GONE
        binding?.view?.visibility = View.GONE
        binding?.dataLinear?.visibility = View.GONE
        binding?.noDataLinear?.visibility = View.GONE
        binding?.progressLinear?.visibility = View.VISIBLE
        // When offline, no request is sent: a toast and the no-data panel are shown.
        if (InternetUtil.isInternetOn()) {
            // The orders come back through mOrderResponseLiveData, not as a return value, so the
            // observer below does all the panel switching.
            viewModel?.getCartOrder(
                SharedPrefsUtils.getStringPreference(
                    activity,
                    Constants.TOKEN,
                    ""
                )
            )
        } else {
            Toast.makeText(activity, getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
            binding?.noDataLinear?.visibility = View.VISIBLE
            binding?.progressLinear?.visibility = View.GONE
        }
        // Using the view as owner ties delivery of updates to the view's lifecycle, so a recreated
        // view's observer replaces the old one.
        viewModel?.mOrderResponseLiveData?.nonNull()?.observe(viewLifecycleOwner, Observer {
            // A null list and an empty list both lead to the no-data panel.
            if (it != null && it.isNotEmpty()) {
                binding?.dataLinear?.visibility = View.VISIBLE
                binding?.noDataLinear?.visibility = View.GONE
                binding?.progressLinear?.visibility = View.GONE
                // A new adapter is built for each delivered list, replacing the whole list;
                // activity!! throws if the fragment is detached at that moment.
                val orderAdapter = OrderAdapter(activity!!, it)
                binding?.shoppingListRecyclerView?.adapter = orderAdapter
            } else {
                binding?.dataLinear?.visibility = View.GONE
                binding?.noDataLinear?.visibility = View.VISIBLE
                binding?.progressLinear?.visibility = View.GONE
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.whish_list_fragment, container, false)

        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(BillFragmentViewModel::class.java)

        return binding!!.root
    }

}
