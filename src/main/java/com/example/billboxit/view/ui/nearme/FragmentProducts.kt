/*
 * Lists the products of one shop category and forwards the user's cart and wishlist taps to a view
 * model. newInstance packs the shop details into the fragment arguments; onActivityCreated reads
 * them back, picks one of four panels (no internet, progress, list, no data) and, when online,
 * requests the products over Retrofit. The reply builds a ShopProductsAdapter that gets this
 * fragment as its view-cart, wishlist and add-to-cart listener, so item taps come back through the
 * three override methods. Each view-model call carries the auth token read from shared
 * preferences, with an empty string when none is stored.
 */
package com.example.billboxit.view.ui.nearme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.example.billboxit.R
import com.example.billboxit.repository.BackEndApi
import com.example.billboxit.repository.ShopProducts
import com.example.billboxit.repository.ShopProductsModel
import com.example.billboxit.repository.WebServiceClient
import com.example.billboxit.repository.database.CartViewModel
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.InternetUtil
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.example.billboxit.view.ui.utils.nonNull
import com.example.billboxit.viewmodel.viewmodelprovider.NearFragmentViewModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the three adapter callback interfaces so that one fragment instance receives every
 * item action from the list.
 */
class FragmentProducts : Fragment(), ShopProductsAdapter.ViewCartClick,
    ShopProductsAdapter.AddToWishLst, ShopProductsAdapter.AddToCartLst {
    /**
     * Shop open flag, read from the arguments and handed unchanged to the adapter.
     */
    private var open: Boolean=false
    /**
     * Adds the product with the given id to the cart through the view model; nothing happens while
     * the view model is still null, which is the case before onActivityCreated.
     */
    override fun onAddTooCartLst(id: String) {
        viewModel?.addToCart(
            SharedPrefsUtils.getStringPreference(activity, Constants.TOKEN, ""),
            id
        )
    }

    /**
     * Only the exact string "true" adds the product to the wishlist; any other status, such as
     * "false", removes it.
     */
    override fun onAddToWishLst(id: String,mStatus:String) {
        if(mStatus == "true"){
            viewModel?.addToWishList(
                SharedPrefsUtils.getStringPreference(activity, Constants.TOKEN,""),
                id
            )
        }else{
            viewModel?.deleteFromWishList(
                SharedPrefsUtils.getStringPreference(activity, Constants.TOKEN, ""),
                id
            )
        }

    }

    private var mAdapter: ShopProductsAdapter?=null
    private var viewModel: NearFragmentViewModel?=null
    private var mCategoeryName:String=""
    private var mShopName:String=""
    private var mShopNameAdded:String=""
    private var mShopHomeDelivery:String=""
    private var mShopHomeDeliveryDistance:String=""
    private var isInDeliverDistance:String=""
    private var km:String=""
    private var mCartViewModel: CartViewModel?=null
    /**
     * Builds a new fragment and stores every value under its own key in a Bundle; the instance
     * this is called on is left unchanged. Strings go in through putSerializable but are read back
     * with getString, which works because the stored objects are Strings.
     */
    fun newInstance(
        mId: String,
        mShopId: String,
        mCategoeryName: String,
        mShopName: String,
        mShopHomeDelivery: String?,
        mShopHomeDeliveryDistance: String?,
        isInDeliverDistance: String?,
        km: String?,
        open: Boolean
    ): FragmentProducts {
        val args=Bundle()
        args.putSerializable("mId", mId)
        args.putSerializable("mShopId", mShopId)
        args.putSerializable("mCategoeryName", mCategoeryName)
        args.putSerializable("mShopName", mShopName)
        // The nullable values may be stored as null; when they are read back, getString with a
        // default turns such entries into an empty string.
        args.putSerializable("mShopHomeDelivery", mShopHomeDelivery)
        args.putSerializable("mShopHomeDeliveryDistance", mShopHomeDeliveryDistance)
        args.putSerializable("isInDeliverDistance", isInDeliverDistance)
        args.putSerializable("km", km)
        args.putSerializable("open", open)
        val fragment=FragmentProducts()
        fragment.arguments=args
        return fragment

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val view: View?=inflater.inflate(R.layout.fragment_products, container, false)
        return view!!
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both view models are scoped to this fragment; the cart one is also passed to the adapter
        // later.
        viewModel=ViewModelProviders.of(this).get(NearFragmentViewModel::class.java)
        mCartViewModel= ViewModelProviders.of(this).get(CartViewModel::class.java)
        // The category and shop ids are kept local and used only for the product request.
        val mId: String? = arguments!!.getString("mId", "")!!
        val mShopId: String? = arguments!!.getString("mShopId", "")!!
        mCategoeryName = arguments!!.getString("mCategoeryName", "")!!
        mShopName = arguments!!.getString("mShopName", "")!!
        mShopHomeDelivery = arguments!!.getString("mShopHomeDelivery","")!!
        mShopHomeDeliveryDistance = arguments!!.getString("mShopHomeDeliveryDistance","")!!
        isInDeliverDistance = arguments!!.getString("isInDeliverDistance","")!!
        km = arguments!!.getString("km", "")!!
        open = arguments!!.getBoolean("open", false)
        // When offline, only the no-internet panel stays visible and no request is made; nothing
        // in this class retries later.
        if(!InternetUtil.isInternetOn())
        {
            requireView().findViewById<LinearLayout>(R.id.no_data_linear)?.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.no_internet_linear)?.visibility= View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.categoery_list_recycler_view)?.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.progress_bar_linear)?.visibility = View.GONE
            Toast.makeText(activity,"No Internet connection", Toast.LENGTH_SHORT).show()
        }
        else{
            // When online, the progress panel shows until the request's callback swaps it for the
            // list or the no-data panel.
            requireView().findViewById<LinearLayout>(R.id.no_data_linear)?.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.no_internet_linear)?.visibility= View.GONE
            requireView().findViewById<RecyclerView>(R.id.categoery_list_recycler_view)?.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.progress_bar_linear)?.visibility = View.VISIBLE
            callApi(mId!!, mShopId!!)
        }
        // Every time the cart item list changes, one toast per item shows its store, mrp, shop
        // name, product, quantity and total; observing with viewLifecycleOwner stops this when the
        // view is destroyed.
        mCartViewModel?.allCartItems?.nonNull()?.observe(viewLifecycleOwner, Observer {
            for (i in it.indices)
            {
                Toast.makeText(activity,"storeId- "+it[i].storeId+
                        "mrp -"+it[i].mrp+
                        "mShopName -"+it[i].mShopName+
                        "productId -"+it[i].productId+
                        "quantity -"+it[i].quantity+
                        "total -"+it[i].total, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Sends the category and shop ids in a ShopProductsModel body along with the stored token, and
     * fills the screen asynchronously from the enqueued callback.
     */
    private fun callApi(mId: String,mShopId:String) {
        val shopProductsModel= ShopProductsModel()
        shopProductsModel.category_id=mId
        shopProductsModel.shop_id=mShopId
        val apiService=WebServiceClient.client.create(BackEndApi::class.java)
        apiService.getShopProducts(SharedPrefsUtils.getStringPreference(activity, Constants.TOKEN, "")!!, shopProductsModel).enqueue(object : Callback<ShopProducts?> {
            override fun onResponse(
                call: Call<ShopProducts?>?,
                response: Response<ShopProducts?>
            ) {
                // The screen may have been left before the answer came; then there is no view to fill.
                if (view == null) return
                // Any status other than 200 shows the no-data panel, like a network failure.
                if(response.code()==200)
                {
                    // A 200 reply without a body falls through to the no-data panel, the same as
                    // an error status.
                    if(response.body()!=null)
                    {
                        requireView().findViewById<LinearLayout>(R.id.no_data_linear)?.visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.no_internet_linear)?.visibility= View.GONE
                        requireView().findViewById<RecyclerView>(R.id.categoery_list_recycler_view)?.visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.progress_bar_linear)?.visibility = View.GONE
                        // The adapter is rebuilt from the product list on each successful reply
                        // and receives this fragment three times, once per listener interface,
                        // along with the cart view model.
                        mAdapter= ShopProductsAdapter(activity!!,response.body()?.data!!.products!!, mCategoeryName,this@FragmentProducts,
                            mShopName,mShopNameAdded,mShopName,mShopHomeDelivery
                            , mShopHomeDeliveryDistance
                            ,isInDeliverDistance
                            , km
                            ,open
                            ,this@FragmentProducts
                            ,this@FragmentProducts
                            ,mCartViewModel!!
                            )
                        requireView().findViewById<RecyclerView>(R.id.categoery_list_recycler_view)?.adapter=mAdapter
                    }else{
                        requireView().findViewById<LinearLayout>(R.id.no_data_linear)?.visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.no_internet_linear)?.visibility= View.GONE
                        requireView().findViewById<RecyclerView>(R.id.categoery_list_recycler_view)?.visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.progress_bar_linear)?.visibility = View.GONE
                    }
                }else{
                    requireView().findViewById<LinearLayout>(R.id.no_data_linear)?.visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.no_internet_linear)?.visibility= View.GONE
                    requireView().findViewById<RecyclerView>(R.id.categoery_list_recycler_view)?.visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.progress_bar_linear)?.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<ShopProducts?>?, t: Throwable?) {
                // Network or conversion failures are logged and, if the view still exists, show
                // the no-data panel rather than the no-internet one.
                t?.printStackTrace()
                if (view == null) return
                requireView().findViewById<LinearLayout>(R.id.no_data_linear)?.visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.no_internet_linear)?.visibility= View.GONE
                requireView().findViewById<RecyclerView>(R.id.categoery_list_recycler_view)?.visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.progress_bar_linear)?.visibility = View.GONE
            }

        })

    }


    /**
     * Shows the host's view-cart control only when the host is a ShopProductDetailsTabActivity;
     * the item string is ignored, and in any other host the tap does nothing.
     */
    override fun onItemClick(item: String) {
        (activity as? ShopProductDetailsTabActivity)?.setVisibiltyViewCart(true)
    }

}
