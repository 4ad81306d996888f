/*
 * Shows a list of bills fetched through BillFragmentViewModel and lets the user open each one in
 * BillDetailsActivity. onCreateView must run first, because it creates the binding and view model
 * that every later step uses. onActivityCreated then calls callApiCommon, which checks
 * connectivity, switches between four panels and asks the view model to load. The LiveData
 * observer copies the result into mBill and builds a new BillAdapter from it. When the details
 * screen returns and reports a deletion, the matching row is removed from mBill and the adapter is
 * rebuilt.
 */
package com.example.billboxit.view.ui.bill

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.example.billboxit.R
import com.example.billboxit.databinding.BillFragmentBinding
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.InternetUtil
import com.example.billboxit.view.ui.utils.nonNull
import com.example.billboxit.view.ui.utils.RecyclerItemClickListenr
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.example.billboxit.viewmodel.BillFragmentViewModel
import com.example.billboxit.viewmodel.model.Bill

class BillsFragment : Fragment() {

    /**
     * Stays null until onCreateView inflates the layout, so every use goes through safe calls.
     */
    private var binding: BillFragmentBinding? = null
    private var viewModel: BillFragmentViewModel? = null
    /**
     * Holds the rows on screen. Tapped positions index into this list. The observer replaces it
     * and a reported deletion shrinks it.
     */
    private var mBill: MutableList<Bill> = mutableListOf()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 is the request code that onItemClick passes to startActivityForResult.
        if (requestCode == 101) {
            if (data != null) {
                // Both extras arrive as strings. The flag is compared with the text "true", and
                // mPos is parsed back to an index, so "3" removes the row at index 3.
                val isDeleted = data.getStringExtra("isDeleted")
                val mPos = data.getStringExtra("mPos")

                if (isDeleted == "true") {
                    if (mBill.isNotEmpty()) {
                        mBill.removeAt(mPos!!.toInt())
                        // The whole adapter is replaced instead of notifying the old one about the
                        // removed row.
                        binding?.billListRecyclerView?.adapter = BillAdapter(activity!!, mBill)
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        callApiCommon()

        // The no-internet panel also works as a retry button and repeats the connectivity check
        // and the load.
        binding?.noInternetLinear?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                callApiCommon()
            }
        })

        binding?.billListRecyclerView?.addOnItemTouchListener(
            RecyclerItemClickListenr(
                activity!!,
                binding?.billListRecyclerView!!, object : RecyclerItemClickListenr.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        val intent = Intent(context, BillDetailsActivity::class.java)
                        intent.putExtra("mBillId", mBill[position].id)
                        intent.putExtra("mShopName", mBill[position].shopName)
                        // The row index is sent as text so that onActivityResult gets it back and
                        // can find the same row.
                        intent.putExtra("mPos", "" + position)
                        startActivityForResult(intent, 101)
                    }

                    override fun onItemLongClick(view: View?, position: Int) {
                        println("onItemLongClick")
                    }
                })
        )
    }

    private fun callApiCommon() {
        // Each branch leaves exactly one of the four panels visible. This one shows the
        // no-internet panel, and the other shows the progress bar.
        if (!InternetUtil.isInternetOn()) {
            binding?.noDataLinear?.visibility = View.GONE
            binding?.noInternetLinear?.visibility = View.VISIBLE
            binding?.billListRecyclerView?.visibility = View.GONE
            binding?.progressBarLinear?.visibility = View.GONE

            Toast.makeText(activity, "No Internet connection", Toast.LENGTH_SHORT).show()
        } else {
            binding?.noDataLinear?.visibility = View.GONE
            binding?.noInternetLinear?.visibility = View.GONE
            binding?.billListRecyclerView?.visibility = View.GONE
            binding?.progressBarLinear?.visibility = View.VISIBLE
            callApi()
        }
        // Runs after both branches, so the observer is attached even when offline. A later retry
        // can then deliver data through it.
        observeData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<BillFragmentBinding>(
            inflater,
            R.layout.bill_fragment, container, false
        )
        // The view model is scoped to this fragment, so its LiveData and any loaded list outlive a
        // recreated view.
        viewModel = ViewModelProviders.of(this).get(BillFragmentViewModel::class.java)
        return binding!!.root
    }

    private fun callApi() {
        // The request is sent with the stored token, or with the default given here when no token
        // is saved.
        viewModel?.getBillList(SharedPrefsUtils.getStringPreference(activity, Constants.TOKEN, "")!!)
    }

    private fun observeData() {
        // One observer per view: a retry finds the current view's observer in place, and the
        // view's owner removes it when the view is destroyed.
        if (viewModel?.mBill?.hasObservers() == true) return
        viewModel?.mBill?.nonNull()?.observe(viewLifecycleOwner, object : Observer<List<Bill>> {
            override fun onChanged(result: List<Bill>?) {
                // A null or empty result shows the no-data panel instead of the list.
                if (result == null || result.isEmpty()) {
                    binding?.noDataLinear?.visibility = View.VISIBLE
                    binding?.noInternetLinear?.visibility = View.GONE
                    binding?.billListRecyclerView?.visibility = View.GONE
                    binding?.progressBarLinear?.visibility = View.GONE
                } else {
                    // mBill now refers to the delivered list itself, so later removals act on that
                    // list.
                    mBill = result as MutableList<Bill>

                    binding?.noDataLinear?.visibility = View.GONE
                    binding?.noInternetLinear?.visibility = View.GONE
                    binding?.billListRecyclerView?.visibility = View.VISIBLE
                    binding?.progressBarLinear?.visibility = View.GONE
                    binding?.billListRecyclerView?.adapter = BillAdapter(activity!!, mBill)
                }
            }
        })
    }
}
