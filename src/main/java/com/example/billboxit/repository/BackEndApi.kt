/*
 * Describes the app's whole HTTP surface as a Retrofit service: login and OTP, delivery orders and
 * executives, shops, cart, wishlist, bills, notifications, notes, volunteers and local-body
 * lookups. Each method only builds a Call, and nothing is sent until the caller runs execute or
 * enqueue. A Call can run once, so a retry needs clone(). Paths are relative, so they resolve
 * against the base URL of the Retrofit instance that creates this interface. Authenticated methods
 * take the token as a plain String that is placed verbatim in the Authorization header, so any
 * scheme prefix must already be part of it.
 */
package com.example.billboxit.repository

import com.example.billboxit.RequestModel.AssignModel
import com.example.billboxit.RequestModel.LoginModel
import com.example.billboxit.RequestModel.OrderUpdateStatus
import com.example.billboxit.requestModelStay.createVolunteer
import com.example.billboxit.requestModelStay.postNote
import com.example.billboxit.responseModels.LoggedInUserDetails.LoggedInUserDetails
import com.example.billboxit.responseModels.SendOtpResponse.LoginResponse.LoginResponse
import com.example.billboxit.responseModels.SendOtpResponse.SendOtpResponseDelApp
import com.example.billboxit.responseModels.councillorDetails.GetCouncillorRespoonse
import com.example.billboxit.responseModels.deliveryExecutives.DeliveryExecutives
import com.example.billboxit.responseModels.getOrderList.GetOrderListResponse
import com.example.billboxit.responseModels.orderStatusUpdate.OrderStatusUpdate
import com.example.billboxit.responseModelsStay.addNoteResponse.addNoteResponse
import com.example.billboxit.responseModelsStay.createVolunteerResponse.createVolunteerResponse
import com.example.billboxit.responseModelsStay.getDistricsListResponse.DistrictsListResponse
import com.example.billboxit.responseModelsStay.getLocalBodyResponse.localBodyResponse
import com.example.billboxit.responseModelsStay.getNoteList.noteListResponse
import com.example.billboxit.responseModelsStay.getTaskCategories.taskCategoryResponse
import com.example.billboxit.responseModelsStay.getVolunteersResponse.getVolunteersResponse
import com.example.billboxit.responseModelsStay.noteListForVolunteer.GetNoteListVolunteer
import com.example.billboxit.viewmodel.model.AppVersionResponseModel
import com.example.billboxit.viewmodel.model.AuthModel
import com.example.billboxit.viewmodel.model.BillDetailsResponseModel
import com.example.billboxit.viewmodel.model.BillResponseModel
import com.example.billboxit.viewmodel.model.CreateUserModel
import com.example.billboxit.viewmodel.model.CreateVolunteerModel
import com.example.billboxit.viewmodel.model.LocationModel
import com.example.billboxit.viewmodel.model.OrderResponseModel
import com.example.billboxit.viewmodel.model.OtpResponseModel
import com.example.billboxit.viewmodel.model.ResendOtp
import com.example.billboxit.viewmodel.model.ShopCategoery
import com.example.billboxit.viewmodel.model.ShopInnerCategoery
import com.example.billboxit.viewmodel.model.ShopListCategoery
import com.example.billboxit.viewmodel.model.UserDetailsResponseModel
import com.example.billboxit.viewmodel.viewmodelprovider.FcmToken
import com.example.billboxit.viewmodel.viewmodelprovider.NotificationDelete
import com.example.billboxit.viewmodel.viewmodelprovider.NotificationResponseModel
import com.example.billboxit.viewmodel.viewmodelprovider.NotificationStatus
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BackEndApi {


    @POST("auth/login")
    fun callApiLogin(@Body authModel: AuthModel?): Call<OtpResponseModel?>

    //--------Generate Token-----------
    @POST("user/updatedevicetoken")
    fun updateDeviceToken(
        @Header("Authorization") mToken: String,
        @Body fcm_token: FcmToken
    ): Call<Any>


    //----------Resend OTP--------------
    @POST("auth/otp")
    fun callApiResendOtp(@Body resendOtp: ResendOtp?): Call<ResendOtpResponse>

    //-----------verify OTP-------------

    @POST("user/otp/verify")
    fun callApiOtpVerify(@Body authModel: AuthModel?): Call<OtpResponseModel>

    //------------order list api------------
    @GET("order/listorders")
    fun getOrderList(
        @Header("Authorization") mToken: String,
        @Query("order_status") order_status: String,
        @Query("skip") skip: String,
        @Query("limit") limit: String
    ): Call<GetOrderListResponse>


    //------------update order Status----------
    @POST("order/updateorder")
    fun updateOrderStatus(
        @Header("Authorization") mToken: String,
        @Body orderUpdateStatus: OrderUpdateStatus?
    ): Call<OrderStatusUpdate>

    //-----------delivery executives--------------
    @GET("user/deliveryexecutives")
    fun getDeliveryExecutives(
        @Header("Authorization") mToken: String
    ): Call<DeliveryExecutives>

    //----------assign order---------------
    @POST("order/assignorder")
    fun assignOrder(
        @Header("Authorization") mToken: String,
        @Body assignModel: AssignModel?
    ): Call<OrderStatusUpdate>

    //-----------get Login User Details-----------
    @GET("user/fetchuserdetails")
    fun getLoggedInUserDetails(
        @Header("Authorization") mToken: String
    ): Call<LoggedInUserDetails>

    //----------------DeliveryApp
    //----------------send otp for delivery app Login--------------------
    @POST("auth/sendotp")
    fun callApisendOtpForDelApp(@Body resendOtp: ResendOtp?): Call<SendOtpResponseDelApp>


    //---------------delivery app login api---------------
    @POST("auth/login")
    fun callApiLoginDelApp(@Body loginModel: LoginModel?): Call<LoginResponse?>

    //-------------get notification list------------
    @GET("user/notification/list")
    fun getNotification(
        @Header("Authorization") mToken: String): Call<NotificationResponseModel>

    //------------------get Shop details-----------------
    @GET("user/shops/{shop_id}")
    fun callApiShopDetails(
        @Header("Authorization") mToken: String, @Path("shop_id") mShopId: String
    ): Call<ResponseShopDeatails>

//-------------delete notification-------
    @POST("user/notification/delete")
    fun deleteNotification(@Header("Authorization") mToken : String, @Body notificationDelete: NotificationDelete): Call<Any>

    //------------notification read status-----------
    @POST("user/notification/update")
    fun updateReadStatus(@Header("Authorization") mToken : String, @Body notificationStatus: NotificationStatus): Call<Any>

//------category api
    @GET("user/shops/categories")
    fun getListShopCategories(
        @Header("Authorization") mToken: String): Call<ShopCategoery>
//------Near me Shops
    @POST("user/shops")
    fun getNearMeShops(
        @Header("Authorization") mToken: String,
        @Body user_location: LocationModel
    ): Call<ShopListCategoery>

//----------get Shop Categories ----------
    @POST("user/shops/subcategories")
    fun getShopCategoery(
        @Header("Authorization") mToken: String,
        @Body shopCategoeryModel: ShopCategoeryModel
    ): Call<ShopInnerCategoery>
//-------------get Shop products------------

    @POST("user/shops/products")
    fun getShopProducts(
        @Header("Authorization") mToken: String,
        @Body shopProductsModel: ShopProductsModel
    ): Call<ShopProducts?>

//-----------CreateEmpty Order-----------------------

    @POST("user/cart/order")
    fun callApiCartOrder(
        @Header("Authorization") authToken: String,
        @Body orderList: Any
    ): Call<Any>

//---------Get Empty Cart Orders list-----------

    @GET("user/order/listitems")
    fun getCartOrder(
        @Header("Authorization") mToken: String): Call<OrderResponseModel>
 //------------user profile data-----------
    @GET("user/{user_id}")
    fun callApiProfile(
        @Header("Authorization") mToken: String, @Path("user_id") mUserId: String
    ): Call<UserDetailsResponseModel>

//---------user Registration---------------------
    @POST("register")
    fun callApiCreateVolunteerUser(@Body createVolunteerModel: CreateVolunteerModel?): Call<CreateUserResponseModel>

    //---------user Registration---------------------
    @POST("register")
    fun callApiCreateUser(@Body createUserModel: CreateUserModel?): Call<CreateUserResponseModel>

//-----------global Shop Details----------------
    @GET("user/shops/{shop_id}")
    fun callApiShopDetailsNotification(
        @Header("Authorization") mToken: String, @Path("shop_id") mShopId: String
    ): Call<ShopDeatails>


    //-----------Update User Details---------

    @PUT("user/{user_id}/update")
    fun callApiUpdateUserDetails(
        @Header("Authorization") mToken: String, @Path("user_id") mUserId: String,
        @Body mUserName: NameBody
    ): Call<Any>


//-------------Add to Cart-----------------
    @POST("user/cart/additem")
    fun addToCart(
        @Header("Authorization") mToken: String,
        @Body productId: ProductId
    ): Call<Any>


//-------------delete From Cart---------------
    @POST("user/cart/deleteitem")
    fun deleteFromCart(
        @Header("Authorization") mToken: String,
        @Body productId: ProductId
    ): Call<Any>
    //----------get user cart list-----------
    @GET("user/cart/listitems")
    fun getUserCartOrder(
        @Header("Authorization") mToken: String
    ): Call<UserCartItems>

    /**
     * Uses POST although it declares no body, so Retrofit sends an empty request body and the
     * Authorization token is the only value the request carries.
     */
    @POST("user/bills")
    fun getBillList(
        @Header("Authorization") mToken: String
    ): Call<BillResponseModel>

    /**
     * Retrofit URL-encodes bill_id into the {bill_id} segment, so an id containing a slash becomes
     * %2F rather than an extra path segment. deleteBillList targets this same path with DELETE, so
     * only the HTTP method separates reading a bill from removing it.
     */
    @GET("user/bill/{bill_id}")
    fun getBillDetails(
        @Header("Authorization") mToken: String,
        @Path("bill_id") bill_id: String
    ): Call<BillDetailsResponseModel>

    //---------add and remove products from wishlist--------
    @POST("user/wishlist/additem")
    fun addToWishList(
        @Header("Authorization") mToken: String,
        @Body productId: ProductId
    ): Call<Any>

    /**
     * Sends a WishListId body, while addToWishList sends a ProductId, so the value used to remove
     * an entry is whatever WishListId carries, not the ProductId used to add it.
     */
    @POST("user/wishlist/removeitem")
    fun deleteFromWishList(
        @Header("Authorization") mToken: String,
        @Body wishListId: WishListId
    ): Call<Any>

    //----------delete Bill list---------
    @DELETE("user/bill/{bill_id}")
    fun deleteBillList(@Header("Authorization") mToken: String,
                        @Path("bill_id") bill_id: String): Call<Any>

    //---------get wishlist data-----------------
    @GET("user/wishlist/listitems")
    fun getAllWishList(
        @Header("Authorization") mToken: String
    ): Call<UserWishListItems>


    /**
     * The only GET here without an Authorization parameter, so it can be built before any token
     * exists. The other methods that take no token are the login, OTP and register calls.
     */
    @GET("user/app/version")
    fun getAppVersion(
    ): Call<AppVersionResponseModel>

    //----------referrals code---------
    @GET("user/referrals")
    fun getReferrals(
        @Header("Authorization") mToken: String
    ): Call<ReferralResponseModel>


    /**
     * Sends the same FcmToken body type as updateDeviceToken but to a different path,
     * user/updatefcmtoken. Both return Call<Any>, so the response stays untyped, and a caller that
     * needs a field must dig it out of whatever generic structure the converter produces.
     */
    @POST("user/updatefcmtoken")
    fun postFcmToken(
        @Header("Authorization") mToken: String,
        @Body fcmToken:FcmToken
    ): Call<Any>

    //----------post Note -----------
    @POST("note")
    fun addNote(@Header("Authorization") token : String,@Body note : postNote) : Call<addNoteResponse>

    /**
     * Four methods GET the same note path. This one sends no query; getNoteListForCustomer adds
     * district, local_body and ward_number. getNoteListForVolunteer adds status, skip and limit,
     * and decodes into GetNoteListVolunteer instead of noteListResponse. Its query values are
     * Strings, so paging with skip 20 and limit 10 is passed as "20" and "10".
     */
    @GET("note")
    fun getNoteList(@Header("Authorization") token: String) : Call<noteListResponse>

    /**
     * Takes only the token, with no filter or paging parameters, so one call yields the whole
     * taskCategoryResponse.
     */
    @GET("task/category")
    fun getTaskCategory(@Header("Authorization") token: String) : Call<taskCategoryResponse>

    /**
     * Takes only the token and fetches the district list under the localbody/ prefix, the same
     * prefix that getLocalBodyList extends with a {code} segment.
     */
    @GET("localbody/districts")
    fun getDistricts(@Header("Authorization") token: String) : Call<DistrictsListResponse>

    @GET("localbody/{code}")
    fun getLocalBodyList(@Header("Authorization") token: String,@Path("code") id : String) : Call<localBodyResponse>

    //---------get Councillor Details -----------
    @GET("customer/councillor")
    fun getCouncillorDetails(@Header("Authorization") token : String, @Query("district") district: String, @Query("local_body") localBody: String,
                             @Query("ward_number") wardNumber: String) : Call<GetCouncillorRespoonse>
    //----------create Volunteer------------
    @POST("volunteer")
    fun createVolunteer(@Header("Authorization") token : String,@Body volunteer : createVolunteer) : Call<createVolunteerResponse>

    //----------get volunteer list ----------
    @GET("volunteer")
    fun getVolunteerList(@Header("Authorization") token : String,@Query("district") district: String, @Query("local_body") localBody: String,
                         @Query("ward_number") wardNumber: String) : Call<getVolunteersResponse>

    //---------get volunteer List For Customer -----------
    @GET("customer/volunteer")
    fun getVolunteerListForCustomer(@Header("Authorization") token : String,@Query("district") district: String, @Query("local_body") localBody: String,
                                    @Query("ward_number") wardNumber: String) : Call<getVolunteersResponse>

    //------------get ToBuy List-------------
    @GET("note")
    fun getNoteListForCustomer(@Header("Authorization") token : String,@Query("district") district: String, @Query("local_body") localBody: String,
                               @Query("ward_number") wardNumber: String) : Call<noteListResponse>

    //-------------get taskList Data-----
    @GET("note")
    fun getNoteListForVolunteer(@Header("Authorization") token : String,@Query("status") status: String, @Query("skip") skip: String,
                               @Query("limit") limit: String) : Call<GetNoteListVolunteer>

    /**
     * Reuses the postNote body and addNoteResponse result of addNote. The target note is named
     * only by the URL-encoded {id} segment, while the body has the same shape used to create a
     * note.
     */
    @PUT("note/{id}")
    fun updateNote(@Header("Authorization") token : String,@Path("id") id : String,@Body note : postNote) : Call<addNoteResponse>

    /**
     * Part of the volunteer set: POST volunteer creates an entry, and GET volunteer lists entries
     * filtered by district, local_body and ward_number. This PUT replaces the entry at
     * volunteer/{id}, using the same createVolunteer body and response types as creation.
     */
    @PUT("volunteer/{id}")
    fun updateVolunteer(@Header("Authorization") token : String,@Path("id") id : String,@Body volunteer : createVolunteer) : Call<createVolunteerResponse>

    /**
     * Sends no body, only the token and the id in the path; the trailing comma after the last
     * parameter is valid Kotlin. The reply is decoded into the same createVolunteerResponse model
     * that create and update use.
     */
    @DELETE("volunteer/{id}")
    fun deleteVolunteer(@Header("Authorization") token : String,@Path("id") id : String,) : Call<createVolunteerResponse>




}
