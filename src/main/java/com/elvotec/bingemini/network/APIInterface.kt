/*
 * Declares the Binge REST endpoints for Retrofit in two groups. The suspend functions return a
 * Response to coroutine callers; the others return a Call that callers enqueue with a callback.
 * create() builds the implementation and reads BaseUrlCollection.BASE_URL at that moment, so a
 * later change of the base URL needs a new instance. Gson parses the answers into the model
 * classes, and the form endpoints send their fields URL-encoded. Every endpoint except signIn
 * takes the token as its Authorization header, so callers must sign in first and pass the stored
 * token.
 */
package com.elvotec.bingemini.network

import com.elvotec.bingemini.model.C_Model
import com.elvotec.bingemini.model.PortWalletInvoice
import com.elvotec.bingemini.model.banner_product.BannerProductModel
import com.elvotec.bingemini.model.binge_original.OringinalModel
import com.elvotec.bingemini.model.category_all.CategoryAllModel
import com.elvotec.bingemini.model.customer.CustomerInformationModel
import com.elvotec.bingemini.model.dob.DobPaymentModel
import com.elvotec.bingemini.model.genre.Genre
import com.elvotec.bingemini.model.movielist_category.ProductListFromCategory
import com.elvotec.bingemini.model.productdetails.ProductDetailsModel
import com.elvotec.bingemini.model.subscription.PackageRelevant
import com.elvotec.bingemini.model.tv_category.AllTvCategoryModel
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The Binge API. Every call carries the customer's token in the Authorization header.
 */
interface APIInterface {

    /**
     * Uses the same categories path as getAllCategoryList but parses the answer into the TV
     * category model; page_name is sent as a query.
     */
    @GET("categories")
    suspend fun getAllTvCategoryList(
        @Header("Authorization") token: String,
        @Query("page_name") pageName: String
    ): Response<AllTvCategoryModel>

    /**
     * Reads the same endpoint into CategoryAllModel, whose Category uses camelCase field names.
     * Any field missing from the JSON keeps its default.
     */
    @GET("categories")
    suspend fun getAllCategoryList(
        @Header("Authorization") token: String,
        @Query("page_name") pageName: String
    ): Response<CategoryAllModel>

    /**
     * Fetches one page of a category's products, with page and limit as queries. The answer's
     * current_page and last_page show whether more pages exist.
     */
    @GET("categories/{id}/products")
    suspend fun getPageCategoryProducts(
        @Header("Authorization") token: String,
        @Path("id") categoryId: Int,
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Response<ProductListFromCategory>

    /**
     * Same endpoint as getPageCategoryProducts, but parsed into OringinalModel, whose Data holds
     * only the products.
     */
    @GET("categories/{id}/products")
    suspend fun getBingeCategoryPageCategoryProducts(
        @Header("Authorization") token: String,
        @Path("id") categoryId: Int,
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Response<OringinalModel>

    /**
     * Banner products for the page named by page_name.
     */
    @GET("banners")
    suspend fun getBannerProducts(
        @Header("Authorization") token: String,
        @Query("page_name") pageName: String
    ): Response<BannerProductModel>

    /**
     * Binge Original products, parsed with the banner model.
     */
    @GET("binge-original/products")
    suspend fun getBingeOriginalProduct(@Header("Authorization") token: String): Response<BannerProductModel>

    /**
     * Product details: the id goes as a string path segment and type as a query.
     */
    @GET("products/{id}")
    suspend fun getProductDetailsFromId(
        @Header("Authorization") token: String,
        @Path("id") id: String,
        @Query("type") type: String
    ): Response<ProductDetailsModel>

    /**
     * The answer is parsed straight into a Genre, with no success wrapper around it.
     */
    @GET("genres/{id}")
    suspend fun getGenreDetail(@Header("Authorization") token: String, @Path("id") id: Int): Response<Genre>

    /** Signs the number in: the customer (its id) and the token of its session. */
    @FormUrlEncoded
    @POST("customers/login")
    suspend fun signIn(@Field("msisdn") msisdn: String): Response<CustomerInformationModel>

    /**
     * Looks up a customer by id; unlike signIn, this call needs the token header.
     */
    @GET("customers/{id}")
    suspend fun getCustomerInformation(
        @Header("Authorization") token: String,
        @Path("id") customerId: String
    ): Response<CustomerInformationModel>

    /**
     * Asks for a direct operator billing payment; the answer's redirect_url is where to pay.
     */
    @FormUrlEncoded
    @POST("payment/dob")
    suspend fun fetchDobPayment(
        @Header("Authorization") token: String,
        @Field("customer_id") customerId: String,
        @Field("package_id") packageId: Int
    ): Response<DobPaymentModel>

    /**
     * Returns a Call rather than suspending. CloseContentResponseCallback ignores both the answer
     * and any failure.
     */
    @POST("content/close")
    fun getCloseContentResponse(@Header("Authorization") token: String): Call<ResponseBody>

    /**
     * customer_id is an Int here but a String in deleteMyFavTVItem; both reach the form as text.
     */
    @FormUrlEncoded
    @POST("wishlist/add")
    fun addtoWishList(
        @Header("Authorization") token: String,
        @Field("customer_id") customerId: Int,
        @Field("product_id") productId: Int
    ): Call<C_Model>

    /**
     * Removes a product from the wishlist; the answer is a C_Model success flag.
     */
    @FormUrlEncoded
    @POST("wishlist/delete")
    fun deleteMyFavTVItem(
        @Header("Authorization") token: String,
        @Field("customer_id") customerId: String,
        @Field("product_id") productId: Int
    ): Call<C_Model>

    /**
     * Reports playback usage; duration and last_position are Longs, sent as their decimal text.
     */
    @FormUrlEncoded
    @POST("usage")
    fun userUsage(
        @Header("Authorization") token: String,
        @Field("customer_id") customerId: Int,
        @Field("product_id") productId: Int,
        @Field("status_id") statusId: Int,
        @Field("duration") duration: Long,
        @Field("last_position") lastPosition: Long
    ): Call<ResponseBody>

    /**
     * Not form-encoded: the map goes through the Gson converter, so it is sent as a JSON object
     * body.
     */
    @POST("continue-watch/delete")
    fun deleteItemFromContinueWatch(
        @Header("Authorization") token: String,
        @Body body: Map<String, Int>
    ): Call<ResponseBody>

    /**
     * A Call-based fetch of the offered packs; the token is the only thing the request sends.
     */
    @GET("packages/relevant")
    fun getPackageRelevant(@Header("Authorization") token: String): Call<PackageRelevant>

    /**
     * Buys a pack; auto_renewal is sent as an Int flag together with the number and the customer
     * id.
     */
    @FormUrlEncoded
    @POST("subscription/purchase")
    fun purchasProduct(
        @Header("Authorization") token: String,
        @Field("msisdn") msisdn: String,
        @Field("package_id") packId: Int,
        @Field("auto_renewal") autoRenewal: Int,
        @Field("customer_id") customerId: Int
    ): Call<C_Model>

    /**
     * First of two steps: verifySubscriptionOtp then sends the code with the same pack fields that
     * purchasProduct takes.
     */
    @FormUrlEncoded
    @POST("subscription/otp/send")
    fun sendSubscriptionOtp(
        @Header("Authorization") token: String,
        @Field("msisdn") msisdn: String
    ): Call<C_Model>

    /**
     * Carries the OTP plus every field of purchasProduct, so it needs the same pack and renewal
     * choice.
     */
    @FormUrlEncoded
    @POST("subscription/otp/verify")
    fun verifySubscriptionOtp(
        @Header("Authorization") token: String,
        @Field("msisdn") msisdn: String,
        @Field("otp") otp: String,
        @Field("package_id") packId: Int,
        @Field("auto_renewal") autoRenewal: Int,
        @Field("customer_id") customerId: Int
    ): Call<C_Model>

    /**
     * The pack id goes in package_id, even though the parameter is named productId.
     */
    @FormUrlEncoded
    @POST("subscription/unsubscribe")
    fun unsubscrbeProduct(
        @Header("Authorization") token: String,
        @Field("customer_id") customerId: String,
        @Field("msisdn") msisdn: String,
        @Field("package_id") productId: Int
    ): Call<C_Model>

    /**
     * The invoice calls from here down share their fields and the PortWalletInvoice answer, whose
     * invoice.paymentUrl is the page to open. Only the path differs between them.
     */
    @FormUrlEncoded
    @POST("payment/portwallet/invoice")
    fun fetchMyPortWalletInvoicePaymentUrl(
        @Header("Authorization") token: String,
        @Field("customer_id") customerId: String,
        @Field("package_id") packId: Int
    ): Call<PortWalletInvoice>

    /**
     * The SSL invoice path without auto-renewal.
     */
    @FormUrlEncoded
    @POST("payment/ssl/invoice")
    fun fetchSSLInvoicePaymentUrlForNonAutoRenewal(
        @Header("Authorization") token: String,
        @Field("customer_id") customerId: String,
        @Field("package_id") packId: Int
    ): Call<PortWalletInvoice>

    /**
     * The SSL invoice path with auto-renewal.
     */
    @FormUrlEncoded
    @POST("payment/ssl/invoice/auto-renewal")
    fun fetchSSLInvoicePaymentUrlForAutoRenewalSSL(
        @Header("Authorization") token: String,
        @Field("customer_id") customerId: String,
        @Field("package_id") packId: Int
    ): Call<PortWalletInvoice>

    /**
     * The online invoice path without auto-renewal.
     */
    @FormUrlEncoded
    @POST("payment/online/invoice")
    fun fetchOnlineInvoicePaymentUrlNonAutoRenewal(
        @Header("Authorization") token: String,
        @Field("customer_id") customerId: String,
        @Field("package_id") packId: Int
    ): Call<PortWalletInvoice>

    /**
     * The online invoice path with auto-renewal.
     */
    @FormUrlEncoded
    @POST("payment/online/invoice/auto-renewal")
    fun fetchOnlineInvoicePaymentUrlForAutoRenewal(
        @Header("Authorization") token: String,
        @Field("customer_id") customerId: String,
        @Field("package_id") packId: Int
    ): Call<PortWalletInvoice>

    /**
     * The bKash path, parsed with the same PortWalletInvoice model.
     */
    @FormUrlEncoded
    @POST("payment/bkash/invoice")
    fun fetchBkashPaymentUrl(
        @Header("Authorization") token: String,
        @Field("customer_id") customerId: String,
        @Field("package_id") packId: Int
    ): Call<PortWalletInvoice>

    /**
     * Builds a fresh OkHttp client on every call, so each instance gets its own connection pool.
     */
    companion object {
        /** A client for the base URL set now (BaseUrlCollection). */
        fun create(): APIInterface {
            // Connect and read waits are capped at 30 seconds each; a slower server fails the call
            // with a timeout.
            val client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
            // Retrofit requires the base URL to end with a slash, and BASE_URL adds one when it is
            // missing.
            return Retrofit.Builder()
                .baseUrl(BaseUrlCollection.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // Answers reach the callbacks on the main thread, as Retrofit does on Android by itself.
                .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
                .build()
                .create(APIInterface::class.java)
        }
    }
}
