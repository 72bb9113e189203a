/*
 * Declares Retrofit endpoints as suspend functions. Each call builds an HTTP request from its
 * annotations and returns the parsed body. It throws on a non-2xx answer or a network failure.
 * Paths are relative, so the base URL of the Retrofit instance that creates the service decides
 * the host. Input goes in one of four ways: a RequestBody built by the caller, a plain String
 * body, query or path values, or a multipart form.
 */
package com.zenvotor.noorlibrary.data.rest.api

import com.zenvotor.noorlibrary.model.CommonApiResponse
import com.zenvotor.noorlibrary.model.auth.LoginResponse
import com.zenvotor.noorlibrary.model.billboard.BillboardResponse
import com.zenvotor.noorlibrary.model.hajjpackage.HajjPackageRegistrationResponse
import com.zenvotor.noorlibrary.model.hajjpackage.HajjPreRegistrationListResponse
import com.zenvotor.noorlibrary.model.hajjtracker.HajjLocationShareRequestResponse
import com.zenvotor.noorlibrary.model.home.HomeDataResponse
import com.zenvotor.noorlibrary.model.literature.FavUnFavResponse
import com.zenvotor.noorlibrary.model.literature.IsFavouriteResponse
import com.zenvotor.noorlibrary.model.literature.LiteratureListResponse
import com.zenvotor.noorlibrary.model.nagad.NagadSubStatusResponse
import com.zenvotor.noorlibrary.model.podcast.AddCommentResponse
import com.zenvotor.noorlibrary.model.podcast.CommentListResponse
import com.zenvotor.noorlibrary.model.podcast.LiveVideosResponse
import com.zenvotor.noorlibrary.model.roza.RamadanTimeResponse
import com.zenvotor.noorlibrary.model.ssl.SslPaymentInitiateResponse
import com.zenvotor.noorlibrary.model.subcategory.SubcategoriesByCategoryIdResponse
import com.zenvotor.noorlibrary.model.subs.bkash.BkashSubscriptionResponse
import com.zenvotor.noorlibrary.model.subs.bkash.CancelSubscriptionBkash
import com.zenvotor.noorlibrary.model.subs.bkash.CheckSubBkashRecurring
import com.zenvotor.noorlibrary.model.subs.bkash.CommonLoginResponse
import com.zenvotor.noorlibrary.model.tracker.TrackerResponse
import com.zenvotor.noorlibrary.model.umrah_hajj.CheckUmrahReg
import com.zenvotor.noorlibrary.model.umrah_hajj.UmrahHajjModel
import com.zenvotor.noorlibrary.model.umrah_hajj.UmrahHajjRegResponse
import com.zenvotor.noorlibrary.model.video.category.VideosByCategoryApiResponse
import com.zenvotor.noorlibrary.model.zakat.SaveZakatResponse
import com.zenvotor.noorlibrary.model.zakat.ZakatDelResponse
import com.zenvotor.noorlibrary.model.zakat.ZakatListResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The Noor content, subscription, payment and sign-in API. One interface serves every base URL;
 * RestRepository and BkashRepository pick which instance a call goes to.
 */
interface ApiService {

    /**
     * The body is a String, so how it is written on the wire depends on the converter of the
     * Retrofit instance.
     */
    @POST("login")
    suspend fun login(@Body json: String): LoginResponse

    /**
     * The language is sent as the query value ?language=, and the list comes back as dashboard
     * Items.
     */
    @GET("home")
    suspend fun getHomeData(@Query("language") language: String): HomeDataResponse

    @GET("billboard")
    suspend fun getBillbordData(@Query("language") language: String): BillboardResponse

    @GET("videos/live/{categoryId}")
    suspend fun getLiveVideos(@Path("categoryId") categoryId: String): LiveVideosResponse

    /**
     * This narrows getLiveVideos to one sub-category by adding a second path segment. Path values
     * are URL-encoded, so a slash inside an id stays within its segment.
     */
    @GET("videos/live/{categoryId}/{subCategoryId}")
    suspend fun getLive(
        @Path("categoryId") categoryId: String,
        @Path("subCategoryId") subCategoryId: String
    ): LiveVideosResponse

    /**
     * pageNo is a String placed into ?page=, so the caller formats the number; the other pageNo
     * parameters work the same way.
     */
    @GET("subcategories/{categoryId}")
    suspend fun getSubCategoriesByCatId(
        @Path("categoryId") categoryId: String,
        @Query("page") pageNo: String
    ): SubcategoriesByCategoryIdResponse

    @GET("umrah/packages")
    suspend fun getAllUmrahPackage(): UmrahHajjModel

    @GET("zakat")
    suspend fun getZakatList(): ZakatListResponse

    /**
     * Like login, this posts a String body that the instance's converter writes out.
     */
    @POST("zakat")
    suspend fun saveZakatData(@Body json: String): SaveZakatResponse

    @POST("zakat/delete/{id}")
    suspend fun delZakat(@Path("id") id: String): ZakatDelResponse

    /**
     * This has the same shape as the text variant below; only the image or text segment picks the
     * kind of literature.
     */
    @GET("literature/image/{categoryId}/{subCategoryId}")
    suspend fun getAllImageBasedLiteratureBySubCategory(
        @Path("categoryId") categoryId: String,
        @Path("subCategoryId") subCategoryId: String,
        @Query("page") pageNo: String
    ): LiteratureListResponse

    @GET("literature/text/{categoryId}/{subCategoryId}")
    suspend fun getAllTextBasedLiteratureBySubCategory(
        @Path("categoryId") categoryId: String,
        @Path("subCategoryId") subCategoryId: String,
        @Query("page") pageNo: String
    ): LiteratureListResponse

    /**
     * The filter goes as a JSON body and the page as a query value, both in one request.
     */
    @POST("literature/favourite")
    suspend fun getFavouriteLiteratureBySubCategory(
        @Body body: RequestBody,
        @Query("page") pageNo: String
    ): LiteratureListResponse

    /**
     * The answer's data is a Boolean, which may be null.
     */
    @POST("literature/favourite/check")
    suspend fun isLiteratureFavourite(@Body body: RequestBody): IsFavouriteResponse

    /**
     * Add and remove share FavUnFavResponse, whose data is untyped (Any?), so callers read message
     * and status.
     */
    @POST("literature/favourite/add")
    suspend fun favouriteLiteratureById(@Body body: RequestBody): FavUnFavResponse

    @POST("literature/favourite/remove")
    suspend fun unFavouriteLiteratureById(@Body body: RequestBody): FavUnFavResponse

    @GET("videos/{categoryId}/{subCategoryId}")
    suspend fun getAllTVideosBySubCategory(
        @Path("categoryId") categoryId: String,
        @Path("subCategoryId") subCategoryId: String,
        @Query("page") pageNo: String
    ): VideosByCategoryApiResponse

    /**
     * Unlike the other paged calls, page is an Int here, and Retrofit writes its decimal form into
     * ?page=.
     */
    @GET("comments/{categoryId}/{topicsId}")
    suspend fun getCommentList(
        @Path("categoryId") categoryId: String,
        @Path("topicsId") topicsId: String,
        @Query("page") pageNumber: Int
    ): CommentListResponse

    @POST("comments")
    suspend fun addComment(@Body body: RequestBody): AddCommentResponse

    /**
     * This is a body-less POST; the comment is named only by its id in the path.
     */
    @POST("comments/{commentId}/like")
    suspend fun addCommentLike(@Path("commentId") commentId: String): AddCommentResponse

    /**
     * The passport number goes as a query value, so it appears in the request URL.
     */
    @GET("umrah/check")
    suspend fun checkUmrahPersonalInfo(@Query("passport") passport: String): CheckUmrahReg

    @POST("umrah/personal-info")
    suspend fun postUmrahPersonalInfo(@Body body: RequestBody): UmrahHajjRegResponse

    /**
     * This returns CheckUmrahReg, the same model as the passport check above.
     */
    @GET("umrah/payments")
    suspend fun UmrahGetAllPaymentHistory(@Query("msisdn") msisdn: String): CheckUmrahReg

    @POST("umrah/payment-status")
    suspend fun UmrahPaymentStatus(@Body body: RequestBody): UmrahHajjRegResponse

    /**
     * The token travels as a query value on a body-less POST.
     */
    @POST("hajj/device")
    suspend fun addDeviceId(@Query("token") token: String): HajjLocationShareRequestResponse

    /**
     * Both values are query parameters; the POST itself has an empty body.
     */
    @POST("hajj/refund")
    suspend fun refundRequest(
        @Query("trackingNo") trackingNo: String,
        @Query("phone") phoneNumber: String
    ): HajjLocationShareRequestResponse

    /**
     * This is a multipart form. image may be null, in which case Retrofit leaves that part out.
     * payload is sent as the part named payload.
     */
    @Multipart
    @POST("hajj/pre-registration")
    suspend fun hajjPackageReg(
        @Part image: MultipartBody.Part?,
        @Part("payload") payload: RequestBody
    ): HajjPackageRegistrationResponse

    @GET("hajj/pre-registration")
    suspend fun getHajjPreRegistrationList(): HajjPreRegistrationListResponse

    /**
     * This is a body-less POST keyed only by the tracking number in the path.
     */
    @POST("hajj/pre-registration/{trackingNo}/paid")
    suspend fun paymentStatusUpdateAndSendEmail(@Path("trackingNo") trackingNo: String): CommonApiResponse

    @POST("tracker")
    suspend fun addTrackerData(@Body body: RequestBody): TrackerResponse

    /**
     * The answer is returned as a String rather than a model, so the caller reads it itself.
     */
    @GET("subscription/robi/check")
    suspend fun checkSubscriptionRobi(
        @Query("msisdn") msisdn: String,
        @Query("subscriptionId") subscriptionId: String
    ): String

    /**
     * This uses GET with three query values, and the answer comes back as a String.
     */
    @GET("subscription/robi/cancel")
    suspend fun cancelSubscriptionRobi(
        @Query("msisdn") msisdn: String,
        @Query("subscriptionId") subscriptionId: String,
        @Query("channel") channel: String
    ): String

    /**
     * This takes no input, and the body comes back as a String.
     */
    @GET("network/status")
    suspend fun getNetworkStatus(): String

    /**
     * contentType is sent as the Content-Type header, so the caller chooses the body's media type
     * here as well as through the RequestBody.
     */
    @POST("ssl/initiate")
    suspend fun initiateSslPayment(
        @Header("Content-Type") contentType: String,
        @Body body: RequestBody
    ): SslPaymentInitiateResponse

    /**
     * This has the same inputs and answer model as initiateSslPayment, posted to the range
     * endpoint.
     */
    @POST("ssl/initiate-range")
    suspend fun initiateSslPaymentRange(
        @Header("Content-Type") contentType: String,
        @Body body: RequestBody
    ): SslPaymentInitiateResponse

    /**
     * The status check reuses NagadSubStatusResponse as its answer model.
     */
    @POST("ssl/status")
    suspend fun checkSslSubStatus(
        @Header("Content-Type") contentType: String,
        @Body body: RequestBody
    ): NagadSubStatusResponse

    @POST("ramadan/time")
    suspend fun getRamadanTime(@Body body: RequestBody): RamadanTimeResponse

    /**
     * This has the same body and answer model as getRamadanTime, on the normal-days endpoint.
     */
    @POST("ramadan/time/normal-days")
    suspend fun getRamadanTimeNormalDays(@Body body: RequestBody): RamadanTimeResponse

    /**
     * Unlike login above, this takes a RequestBody, so the caller fixes the media type.
     */
    @POST("bkash/login")
    suspend fun loginBkash(@Body body: RequestBody): CommonLoginResponse

    /**
     * authorization is the whole header value and is sent as given; the two recurring calls below
     * take it the same way.
     */
    @POST("bkash/subscribe-recurring")
    suspend fun subscriptionBkashRecurring(
        @Body body: RequestBody,
        @Header("Authorization") authorization: String
    ): BkashSubscriptionResponse

    @POST("bkash/cancel-recurring")
    suspend fun cancelSubscriptionBkashRecurring(
        @Body body: RequestBody,
        @Header("Authorization") authorization: String
    ): CancelSubscriptionBkash

    @POST("bkash/check-recurring")
    suspend fun checkSubBkashRecurring(
        @Body body: RequestBody,
        @Header("Authorization") authorization: String
    ): CheckSubBkashRecurring
}
