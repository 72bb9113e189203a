/*
 * Wraps a set of injected ApiService instances behind suspend functions for content, Hajj and
 * Umrah, zakat, literature favourites, payment, prayer-time and login requests. Most methods pass
 * their arguments straight to one service call and return its decoded response. The others first
 * build a request body, either by turning a model into JSON with Gson and re-serializing it
 * through org.json's JSONObject, or by putting a few named fields into an ArrayMap. The repository
 * keeps no state of its own, but it reads AppPreference.language and login writes the token, user
 * id and phone number into AppPreference. Exceptions from the services reach the caller, except in
 * login, which catches them.
 */
package com.zenvotor.noorlibrary.data.rest.api

import android.util.ArrayMap

import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.rest.Resource
import com.zenvotor.noorlibrary.model.CommonApiResponse
import com.zenvotor.noorlibrary.model.auth.AuthPayload
import com.zenvotor.noorlibrary.model.billboard.BillboardResponse
import com.zenvotor.noorlibrary.model.hajjpackage.HajjPackageRegistrationResponse
import com.zenvotor.noorlibrary.model.hajjpackage.HajjPreRegistrationListResponse
import com.zenvotor.noorlibrary.model.hajjpackage.HajjpackageRegPayload
import com.zenvotor.noorlibrary.model.hajjtracker.HajjLocationShareRequestResponse
import com.zenvotor.noorlibrary.model.home.HomeDataResponse
import com.zenvotor.noorlibrary.model.khatam.AddCommentPayload
import com.zenvotor.noorlibrary.model.literature.FavUnFavPayload
import com.zenvotor.noorlibrary.model.literature.FavUnFavResponse
import com.zenvotor.noorlibrary.model.literature.FavouriteLiteraturePayload
import com.zenvotor.noorlibrary.model.literature.IsFavouriteResponse
import com.zenvotor.noorlibrary.model.literature.LiteratureListResponse
import com.zenvotor.noorlibrary.model.nagad.NagadSubStatusResponse
import com.zenvotor.noorlibrary.model.podcast.AddCommentResponse
import com.zenvotor.noorlibrary.model.podcast.CommentListResponse
import com.zenvotor.noorlibrary.model.podcast.LiveVideosResponse
import com.zenvotor.noorlibrary.model.ssl.SslInitiatePayload
import com.zenvotor.noorlibrary.model.ssl.SslPaymentInitiateResponse
import com.zenvotor.noorlibrary.model.subcategory.SubcategoriesByCategoryIdResponse
import com.zenvotor.noorlibrary.model.umrah_hajj.CheckUmrahReg
import com.zenvotor.noorlibrary.model.umrah_hajj.UmrahHajjModel
import com.zenvotor.noorlibrary.model.umrah_hajj.UmrahHajjPersonalPostModel
import com.zenvotor.noorlibrary.model.umrah_hajj.UmrahHajjRegResponse
import com.zenvotor.noorlibrary.model.umrah_hajj.UmrahPaymentStatus
import com.zenvotor.noorlibrary.model.video.category.VideosByCategoryApiResponse
import com.zenvotor.noorlibrary.model.zakat.SaveZakatResponse
import com.zenvotor.noorlibrary.model.zakat.ZakatDelResponse
import com.zenvotor.noorlibrary.model.zakat.ZakatListResponse
import com.zenvotor.noorlibrary.model.zakat.ZakatModel
import com.zenvotor.noorlibrary.util.FileUploadUtil
import com.google.gson.Gson
import com.google.gson.JsonElement

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import com.zenvotor.noorlibrary.model.tracker.TrackerResponse
import com.zenvotor.noorlibrary.model.roza.RamadanTimeResponse

/**
 * Each parameter is its own ApiService, and each method picks one by endpoint family. Content
 * calls go to contentApiService, subscription checks to subApiServiceRobi, payment calls to
 * subApiServiceSsl, prayer times to deenService, login to authService and the network check to
 * dataApiService, so moving an endpoint means changing the service used here.
 */
class RestRepository constructor(
    private val contentApiService: ApiService,
    private val nearbyApiService: ApiService,
    private val subApiService: ApiService,
    private val subApiServiceRobi: ApiService,
    private val dataApiService: ApiService,
    private val subApiServiceSsl: ApiService,
    private val authService: ApiService,
    private val deenService: ApiService
) {

    suspend fun getHomeData(): HomeDataResponse {
        // The !! makes this throw NullPointerException when AppPreference.language has not been
        // set yet, so a language must be stored before the home screen loads; getBillboardData has
        // the same precondition.
        return contentApiService.getHomeData(AppPreference.language!!)
    }

    suspend fun getBillboardData(): BillboardResponse {
        return contentApiService.getBillbordData(AppPreference.language!!)
    }

    suspend fun getLiveVideos(categoryId: String): LiveVideosResponse {
        return contentApiService.getLiveVideos(categoryId)
    }

    suspend fun getLiveVideosBySubCategory(categoryId: String, subCategoryId: String): LiveVideosResponse {
        return contentApiService.getLive(
            categoryId,
            subCategoryId
        )
    }

    /**
     * The page number travels as a String, as it does in the other paged calls here except
     * getCommentList, which takes an Int.
     */
    suspend fun getSubCategories(catId: String, pageNo: String): SubcategoriesByCategoryIdResponse {
        return contentApiService.getSubCategoriesByCatId(catId, pageNo)
    }

    suspend fun getAllUmrahPackage(): UmrahHajjModel {
        return contentApiService.getAllUmrahPackage()
    }

    suspend fun getZakatList(): ZakatListResponse {
        return contentApiService.getZakatList()
    }

    suspend fun getImageLiteratureBySubCategory(
        catId: String,
        subCatId: String,
        pageNo: String
    ): LiteratureListResponse {
        return contentApiService.getAllImageBasedLiteratureBySubCategory(
            catId,
            subCatId, pageNo
        )
    }

    suspend fun getTextLiteratureBySubCategory(
        catId: String,
        subCatId: String,
        pageNo: String
    ): LiteratureListResponse {
        return contentApiService.getAllTextBasedLiteratureBySubCategory(
            catId,
            subCatId, pageNo
        )
    }

    suspend fun getVideosBySubCategory(catId: String, subCatId: String, pageNo: String): VideosByCategoryApiResponse {
        return contentApiService.getAllTVideosBySubCategory(catId, subCatId, pageNo)
    }

    suspend fun getCommentList(categoryId: String, topicsId: String, pageNumber: Int): CommentListResponse {
        return contentApiService.getCommentList(categoryId, topicsId, pageNumber)
    }

    suspend fun deleteZakat(id: String): ZakatDelResponse {
        return contentApiService.delZakat(id)
    }

    suspend fun checkUmrahPersonalInfo(passport: String): CheckUmrahReg {
        return contentApiService.checkUmrahPersonalInfo(passport);
    }

    suspend fun checkRobiSubscription(msisdn: String, subscriptionId: String): String {
        return subApiServiceRobi.checkSubscriptionRobi(msisdn, subscriptionId)
    }

    suspend fun cancelRobiSubscription(msisdn: String, subscriptionId: String): String {
        // The literal "app" is always sent as the third argument, so every cancellation made
        // through this method carries the same value.
        return subApiServiceRobi.cancelSubscriptionRobi(msisdn, subscriptionId, "app")
    }

    suspend fun getNetworkStatus(): String {
        return dataApiService.getNetworkStatus()
    }

    suspend fun registerDeviceId(token: String): HajjLocationShareRequestResponse {
        return contentApiService.addDeviceId(token)
    }

    suspend fun savePersonalUmrahInfo(data: UmrahHajjPersonalPostModel): UmrahHajjRegResponse {
        // The model is written by Gson, parsed into a JSONObject and written out again, then sent
        // with an application/json content type; JSONObject throws JSONException if the Gson
        // output is not a JSON object.
        val mediaType = "application/json; charset=utf-8".toMediaType()
        val obj = JSONObject(Gson().toJson(data))
        val body = obj.toString().toRequestBody(mediaType)
        return contentApiService.postUmrahPersonalInfo(body)
    }

    suspend fun getUmrahPaymentHistory(msisdn: String): CheckUmrahReg {
        return contentApiService.UmrahGetAllPaymentHistory(msisdn);
    }

    suspend fun sendUmrahPaymentStatus(data: UmrahPaymentStatus): UmrahHajjRegResponse {
        val mediaType = "application/json; charset=utf-8".toMediaType()
        val obj = JSONObject(Gson().toJson(data))
        val body = obj.toString().toRequestBody(mediaType)
        return contentApiService.UmrahPaymentStatus(body)
    }

    suspend fun addUserTrack(msisdn: String, pagename: String): TrackerResponse {
        // JSONObject takes a Map, so the ArrayMap is cast and its entries copied; msisdn "m1" and
        // pagename "home" produce a body with exactly those two keys,
        // {"msisdn":"m1","pagename":"home"}.
        val hashMap = ArrayMap<String, String>()

        hashMap.put("msisdn", msisdn)
        hashMap.put("pagename", pagename)

        val mediaType = "application/json; charset=utf-8".toMediaType()
        val obj = JSONObject(hashMap as Map<*, *>?)

        val body = obj.toString().toRequestBody(mediaType)
        return contentApiService.addTrackerData(body)

    }

    suspend fun postComment(
        categoryId: String,
        textContentId: String,
        message: String
    ): AddCommentResponse {

        // The payload is serialized like the Umrah bodies, but it is sent with a text/plain
        // content type. The favourite-literature and Hajj registration calls use the same type.
        val commentPayload = AddCommentPayload(categoryId, textContentId, message)
        val json = Gson().toJson(commentPayload)
        val mediaType = "text/plain".toMediaType()
        val obj = JSONObject(json)
        val body = obj.toString().toRequestBody(mediaType)
        return contentApiService.addComment(body)
    }

    suspend fun likeComment(commentId: String): AddCommentResponse {
        return contentApiService.addCommentLike(commentId)
    }

    suspend fun requestRefund(trackingNo: String, phoneNumber: String): HajjLocationShareRequestResponse {
        return contentApiService.refundRequest(trackingNo, phoneNumber)
    }

    suspend fun registerHajjPackage(image: File?, payload: HajjpackageRegPayload): HajjPackageRegistrationResponse {
        // A null image leaves part null, so the registration is sent with only the JSON body part
        // and no file part.
        val part: MultipartBody.Part?
        val json = Gson().toJson(payload)
        val mediaType = "text/plain".toMediaType()
        val obj = JSONObject(json)
        val body = obj.toString().toRequestBody(mediaType)
        part = image?.let { FileUploadUtil.createFilePart(it) }
        return contentApiService.hajjPackageReg(part, body)
    }

    suspend fun getHajjPreRegistrationList(): HajjPreRegistrationListResponse {
        return contentApiService.getHajjPreRegistrationList()
    }

    suspend fun updatePaymentStatusAndSendEmail(trackingNo: String): CommonApiResponse {
        return contentApiService.paymentStatusUpdateAndSendEmail(trackingNo)
    }

    //Payment service
    suspend fun startSslPayment(
        msisdn: String,
        serviceId: String,
        customerName: String,
        customerEmail: String,
    ): SslPaymentInitiateResponse {
        // The constructor arguments are positional: the fixed string goes in third place and the
        // channel is always "APP". startSslPaymentRange instead takes the channel and an amount
        // from the caller.
        val sslInitiatePayload =
            SslInitiatePayload(msisdn, serviceId, "SSL_SECRET_KEY", customerName, customerEmail, "APP")

        val json = Gson().toJson(sslInitiatePayload)
        val mediaType = "application/json; charset=utf-8".toMediaType()
        val obj = JSONObject(json)
        val body = obj.toString().toRequestBody(mediaType)
        // The content type is passed explicitly as "application/json" as well as set on the body,
        // so both must change together if the format ever changes.
        return subApiServiceSsl.initiateSslPayment("application/json", body)
    }

    suspend fun startSslPaymentRange(
        msisdn: String,
        serviceId: String,
        customerName: String,
        customerEmail: String,
        channel: String,
        amount: String,
    ): SslPaymentInitiateResponse {
        val sslInitiatePayload =
            SslInitiatePayload(msisdn, serviceId, "SSL_SECRET_KEY", customerName, customerEmail, channel, amount)

        val json = Gson().toJson(sslInitiatePayload)
        val mediaType = "application/json; charset=utf-8".toMediaType()
        val obj = JSONObject(json)
        val body = obj.toString().toRequestBody(mediaType)
        return subApiServiceSsl.initiateSslPaymentRange("application/json", body)
    }

    suspend fun getSslSubStatus(msisdn: String, serviceId: String): NagadSubStatusResponse {

        // The keys are case-sensitive JSON field names, so "MSISDN" in capitals and "serviceid" in
        // lower case are sent exactly as written.
        val hashMap = ArrayMap<String, String>()
        hashMap.put("MSISDN", msisdn)
        hashMap.put("serviceid", serviceId)

        val mediaType = "application/json; charset=utf-8".toMediaType()
        val obj = JSONObject(hashMap as Map<*, *>?)

        val body = obj.toString().toRequestBody(mediaType)
        return subApiServiceSsl.checkSslSubStatus("application/json", body)
    }

    suspend fun saveZakat(payload: ZakatModel): SaveZakatResponse {

        // The model is serialized, parsed back into a Gson tree, and has createdOn and id removed
        // before it is serialized again. The server therefore never gets either field, even when
        // the model has them set. Removing a key that is absent does nothing, while asJsonObject
        // throws IllegalStateException if the payload does not serialize to an object.
        val gson = Gson()
        val json = gson.toJson(payload);
        val modifiedJson = gson.fromJson(json, JsonElement::class.java)
        modifiedJson.asJsonObject.remove("createdOn")
        modifiedJson.asJsonObject.remove("id")
        val finalJson = Gson().toJson(modifiedJson)

        // Unlike the other POSTs, the finished JSON is handed to the service as a String, not as a
        // RequestBody.
        return contentApiService.saveZakatData(finalJson)
    }

    suspend fun checkLiteratureFavourite(payload: FavUnFavPayload): IsFavouriteResponse {
        val json = Gson().toJson(payload)
        val mediaType = "text/plain".toMediaType()
        val obj = JSONObject(json)
        val body = obj.toString().toRequestBody(mediaType)

        return contentApiService.isLiteratureFavourite(body)
    }

    suspend fun setLiteratureFavourite(
        payload: FavUnFavPayload,
        makeFavourite: Boolean
    ): FavUnFavResponse {
        val json = Gson().toJson(payload)
        val mediaType = "text/plain".toMediaType()
        val obj = JSONObject(json)
        val body = obj.toString().toRequestBody(mediaType)

        // The same body goes to either endpoint; makeFavourite only chooses between the favourite
        // and un-favourite calls, true for favourite and false for un-favourite.
        return if (makeFavourite) {
            contentApiService.favouriteLiteratureById(body)
        } else {
            contentApiService.unFavouriteLiteratureById(body)
        }
    }

    suspend fun getFavouriteLiterature(
        payload: FavouriteLiteraturePayload,
        pageNo: String
    ): LiteratureListResponse {
        val json = Gson().toJson(payload)
        val mediaType = "text/plain".toMediaType()
        val obj = JSONObject(json)
        val body = obj.toString().toRequestBody(mediaType)
        return contentApiService.getFavouriteLiteratureBySubCategory(body, pageNo)
    }

    //    Ramadan time service
    suspend fun getRamadanTime(location: String?, language: String?): RamadanTimeResponse {
        // The map is typed String? so that a null location or language can be placed in it without
        // a cast.
        val hashMap = ArrayMap<String, String?>()
        hashMap.put("location", location)
        hashMap.put("language", language)
        val mediaType = "application/json; charset=utf-8".toMediaType()
        val obj = JSONObject(hashMap as Map<*, *>?)
        val body = obj.toString().toRequestBody(mediaType)
        return deenService.getRamadanTime(body);
    }

    suspend fun getRamadanTimeNormalDays(location: String?, language: String?): RamadanTimeResponse {
        // This builds the same location/language body as getRamadanTime and differs only in the
        // deenService endpoint it calls.
        val hashMap = ArrayMap<String, String?>()
        hashMap.put("location", location)
        hashMap.put("language", language)
        val mediaType = "application/json; charset=utf-8".toMediaType()
        val obj = JSONObject(hashMap as Map<*, *>?)
        val body = obj.toString().toRequestBody(mediaType)
        return deenService.getRamadanTimeNormalDays(body);
    }

    //    Auth
    suspend fun login(phoneNumber: String): String {
        val authPayload = AuthPayload(phoneNumber)
        // When serialization fails, the method makes no request and returns whatever token is
        // already stored.
        val json = try {
            Gson().toJson(authPayload)
        } catch (e: Throwable) {
            null
        }

        if (json == null) {
            return AppPreference.token
        }

        // The network call runs on Dispatchers.IO, whatever dispatcher the caller uses. Any
        // Exception is caught and turned into an error Resource whose data is null, so the block
        // always yields a Resource and never throws.
        val resource = withContext(Dispatchers.IO) {
            Resource.loading(null)

            try {
                val post = authService.login(json)
                Resource.success(post)
            } catch (e: Exception) {
                e.printStackTrace()
                Resource.error(null, e.message.toString())
            }
        }

        // After a failed or token-less response the stored token becomes "" and userId becomes
        // null, replacing any earlier login. userNumber is saved in every case, so the number
        // stays stored even when login fails. The returned token is therefore "" on failure.
        AppPreference.token = resource?.data?.data?.token ?: ""
        AppPreference.userId = resource?.data?.data?.userId
        AppPreference.userNumber = phoneNumber
        return AppPreference.token
    }
}
