/*
 * Declares the suspend Retrofit calls for roaming: country lists and details, pack lists and
 * details, latch and roaming status, quota, balance, sliders and video tips, payment start and
 * status, passport submission, email and OTP steps, and pack transfer. Each returns the
 * ApiResponse envelope, but nullability differs by call. getRoamingVideoTips,
 * submitPassportBparty, getRoamingQuota, init, verifyOtpForActivatingRoaming,
 * getRoamingQuotaEligibility and verifyEmailForActivatingRoaming return it non-null, and the rest
 * return it nullable, so changing one changes what callers must check. Calls typed
 * ApiResponse<Any> leave the payload untyped for the caller to read.
 */
package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.payment.PaymentInitiatorResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.quota.RoamingQuotaResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.OtpAskedBodyForActivatingEmail
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.VerifyOtpBodyForActivatingEmail
import com.evnorex.robi_airtel_super_app.data.api.dto.request.roaming.BalanceTransferRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.roaming.LatchPartnerRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.roaming.PassportSubmissionRequestBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.roaming.PassportSubmissionRequestBodyBParty
import com.evnorex.robi_airtel_super_app.data.api.dto.request.roaming.PaymentInitiatorBody
import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OtherPackageListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.PassportSubmissionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.RoamingPackListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryDetailsResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.more_option.RoamingMoreOptionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.payment.PaymentStatusResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.slider.RoamingSliderResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.RoamingStatusResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.transfer.BalanceTransferResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.transfer.TransferSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.video_tips.RoamingVideoTipsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface of the roaming endpoints; paths are resolved against the base URL setting.
 */
interface RoamingApiServices {

    /**
     * Takes no parameters and deserializes into BalanceTransferResponse. Posting a transfer goes
     * through transferPack further down, which returns a different type, TransferSuccessResponse.
     */
    @GET("/roaming/api/v1/transfer-packs")
    suspend fun getTransferPacks(): ApiResponse<BalanceTransferResponse>?

    @GET("/roaming/api/v1/roaming-video-tips")
    suspend fun getRoamingVideoTips(): ApiResponse<RoamingVideoTipsResponse>

    /**
     * id is non-null and sent as ?id=. Retrofit URL-encodes the value, so an id containing spaces
     * or ampersands still arrives as one parameter. getCountryDetails below takes a nullable id,
     * which is omitted when null.
     */
    @GET("/roaming/api/v1/payment-status")
    suspend fun getPaymentStatus(@Query("id") id: String): ApiResponse<PaymentStatusResponse>?

    @GET("/roaming/api/v1/country-details")
    suspend fun getCountryDetails(@Query("id") id: String?): ApiResponse<RoamingCountryDetailsResponse>?

    @POST("/roaming/api/v1/submit-passport-bparty")
    suspend fun submitPassportBparty(@Body bodyBParty: PassportSubmissionRequestBodyBParty): ApiResponse<PassportSubmissionResponse>

    /**
     * Keys the lookup by the phone query parameter and returns a single Offer rather than a list
     * type. getBalance below uses the roaming path, separate from the account balance path in
     * ProfileApiService.
     */
    @GET("/roaming/api/v1/roaming-pack-details")
    suspend fun getRoamingPackDetails(@Query("phone") phone: String): ApiResponse<Offer>?

    @GET("/roaming/api/v1/balance")
    suspend fun getBalance(): ApiResponse<BalanceResponse>?

    @GET("/roaming/api/v1/country-wise-roaming-packs")
    suspend fun getCountryWiseRoamingPacks(@Query("countries") countries: List<String>): ApiResponse<RoamingPackListResponse>?

    @GET("/roaming/api/v1/roaming-pack-list")
    suspend fun getRoamingPackList(): ApiResponse<RoamingPackListResponse>?

    @GET("/roaming/api/v1/roaming-latched-status")
    suspend fun getRoamingLatchedStatus(): ApiResponse<RoamingStatusResponse>?

    @GET("/roaming/api/v1/roaming-purchase-success")
    suspend fun getRoamingPurchaseSuccess(): ApiResponse<RoamingSliderResponse>?

    @GET("/roaming/api/v1/roaming-quota")
    suspend fun getRoamingQuota(): ApiResponse<RoamingQuotaResponse>

    /**
     * Deserializes into the same RoamingSliderResponse as getRoamingPurchaseSuccess, so a change
     * to that type affects both calls.
     */
    @GET("/roaming/api/v1/roaming-sliders")
    suspend fun getRoamingSliders(): ApiResponse<RoamingSliderResponse>?

    @POST("/roaming/api/v1/latch-partner")
    suspend fun latchPartner(@Body stateModel: LatchPartnerRequest): ApiResponse<Any>?

    @GET("/roaming/api/v1/roaming-more-option")
    suspend fun getRoamingMoreOption(): ApiResponse<RoamingMoreOptionResponse>?

    @POST("/roaming/api/v1/init")
    suspend fun init(@Body paymentInitiatorBody: PaymentInitiatorBody): ApiResponse<PaymentInitiatorResponse>

    /**
     * A List query parameter is repeated once per element, so listOf("a", "b") becomes
     * ?selections=a&selections=b, and an empty list sends none; countries above works the same
     * way. In getRecommendedPacks a null price or exclude is dropped, and a Float is written with
     * toString, so 99.5f goes out as 99.5. getRoamingStatus defaults both arguments to null, so
     * calling it with no arguments sends no query at all.
     */
    @GET("/roaming/api/v1/purchased-roaming-pack-list")
    suspend fun getPurchasedRoamingPackList(@Query("selections") selections: List<String>): ApiResponse<RoamingPackListResponse>?

    @GET("/roaming/api/v1/recommended-packs")
    suspend fun getRecommendedPacks(@Query("size") size: Int, @Query("price") price: Float?, @Query("exclude") exclude: String?): ApiResponse<OtherPackageListResponse>?

    @GET("/roaming/api/v1/roaming-status")
    suspend fun getRoamingStatus(@Query("msisdn") msisdn: String? = null, @Query("country_code") country_code: String? = null): ApiResponse<RoamingStatusResponse>?

    @GET("/roaming/api/v1/country-list")
    suspend fun getCountryList(): ApiResponse<RoamingCountryResponse>?

    @POST("/roaming/api/v1/verify-otp-for-activating-roaming")
    suspend fun verifyOtpForActivatingRoaming(@Body verifyOtpBodyForActivatingEmail: VerifyOtpBodyForActivatingEmail): ApiResponse<Any>

    /**
     * Posts the BalanceTransferRequest as the body through the Retrofit converter. Its envelope is
     * nullable, unlike the non-null verify calls around it.
     */
    @POST("/roaming/api/v1/transfer-pack")
    suspend fun transferPack(@Body balanceTransferRequest: BalanceTransferRequest): ApiResponse<TransferSuccessResponse>?

    @GET("/roaming/api/v1/roaming-quota-eligibility")
    suspend fun getRoamingQuotaEligibility(@Query("email") email: String, @Query("amount") amount: Float?): ApiResponse<Any>

    /**
     * Uses the same ebill request types as RoamingBillApiService's OTP calls, but on roaming
     * paths: OtpAskedBodyForActivatingEmail here and VerifyOtpBodyForActivatingEmail in
     * verifyOtpForActivatingRoaming. getRoamingQuotaEligibility above sends email and a nullable
     * amount as query parameters, and the amount is omitted when null.
     */
    @POST("/roaming/api/v1/verify-email-for-activating-roaming")
    suspend fun verifyEmailForActivatingRoaming(@Body otpAskedBodyForActivatingEmail: OtpAskedBodyForActivatingEmail): ApiResponse<Any>

    /**
     * submitPassport and submitPassportBparty take different body types. Both deserialize into
     * PassportSubmissionResponse, but this one returns it nullable and the bparty call returns it
     * non-null.
     */
    @POST("/roaming/api/v1/submit-passport")
    suspend fun submitPassport(@Body body: PassportSubmissionRequestBody): ApiResponse<PassportSubmissionResponse>?
}
