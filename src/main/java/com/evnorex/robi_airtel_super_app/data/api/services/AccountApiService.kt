/*
 * Declares the suspend Retrofit calls for the account backend under /account/api/v1: usage
 * histories, account switching, DND, MSISDN validation, linked accounts and their balances,
 * referrals, account deletion, migration OTP and eligibility, PPU and pack toggles, gift coins,
 * experience ratings and the new-SIM offer. Each method ties one HTTP verb and path to a response
 * wrapped in ApiResponse. Retrofit generates the implementation, and each call suspends until the
 * response is decoded. The interface keeps no state between calls, so any order, such as
 * requesting an OTP before verifying it, is up to the caller. Most return types are nullable.
 * switchAccount, getLinkedAccountList and the two adding-account OTP calls are not.
 */
package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.request.profile.OtpAskedBodyForAddingAccount
import com.evnorex.robi_airtel_super_app.data.api.dto.request.profile.VerifyOtpBodyForAddingAccount
import com.evnorex.robi_airtel_super_app.data.api.dto.request.app_referral.ReferralAcknowledgementRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ClaimGiftCoinRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.UpdateDNDStatusRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ValidateMsisdnRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.account_details.AutoRenewRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.account_details.PpuRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.account_details.UsePackRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.migration.VerifyMigrationOtpRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.profile.DeleteAccountBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.profile.SwitchAccountBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.rating.ExperienceRecordRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.DoNotDisturbResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ValidateMsisdnResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.ActiveRateCutterResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.BalanceHistoryResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.InternetPackToggleResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.PpuToggleResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.app_referral.ReferralAcknowledgementResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.app_referral.ReferralLinkResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.app_referral.ReferralsResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.GiftClaimResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.migration.MigrationEligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.migration.MigrationOtpSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.new_sim_offer.NewSimOfferResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.new_sim_offer.NewSimOfferClaimResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.account.add.VerifyOtpResponseForAddingAccount
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.account.delete.AccountDeleteResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.account.list.LinkedAccountBalanceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.account.list.LinkedAccountResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.rating.ExperienceRecordResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.rating.ExperienceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistoryLoanResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistoryPointsResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistoryRechargeResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistoryResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistorySubscriptionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistorySummaryResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistoryTabResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit interface of the account endpoints; paths are resolved against the base URL setting.
 */
interface AccountApiService {

    /**
     * The history endpoints take their filters as a free-form map. Retrofit appends every entry as
     * a URL-encoded query parameter, so mapOf("a" to "1") requests loan-history?a=1 and an empty
     * map sends the bare path. Because each path starts with a slash, Retrofit keeps only the
     * scheme and host of the base URL and replaces any path the base URL has. Roaming history and
     * voice/internet/SMS history decode into the same UsageHistoryResponse type.
     * getUsageHistoryTabs takes no parameters at all.
     */
    @GET("/account/api/v1/loan-history")
    suspend fun getLoanHistory(@QueryMap params: Map<String, String>): ApiResponse<UsageHistoryLoanResponse>?

    @GET("/account/api/v1/point-history")
    suspend fun getPointHistory(@QueryMap params: Map<String, String>): ApiResponse<UsageHistoryPointsResponse>?

    @GET("/account/api/v1/recharge-history")
    suspend fun getRechargeHistory(@QueryMap params: Map<String, String>): ApiResponse<UsageHistoryRechargeResponse>?

    @GET("/account/api/v1/roaming-history")
    suspend fun getRoamingHistory(@QueryMap params: Map<String, String>): ApiResponse<UsageHistoryResponse>?

    @GET("/account/api/v1/subscription-history")
    suspend fun getSubscriptionHistory(@QueryMap params: Map<String, String>): ApiResponse<UsageHistorySubscriptionResponse>?

    @GET("/account/api/v1/summary-history")
    suspend fun getSummaryHistory(@QueryMap params: Map<String, String>): ApiResponse<UsageHistorySummaryResponse>?

    @GET("/account/api/v1/usage-history-tabs")
    suspend fun getUsageHistoryTabs(): ApiResponse<UsageHistoryTabResponse>?

    @GET("/account/api/v1/voice-internet-sms-history")
    suspend fun getVoiceInternetSmsHistory(@QueryMap params: Map<String, String>): ApiResponse<UsageHistoryResponse>?

    @POST("/account/api/v1/switch-account")
    suspend fun switchAccount(@Body switchAccountBody: SwitchAccountBody): ApiResponse<LoginResponse>

    /**
     * Reading and updating DND both decode into DoNotDisturbResponse, so the update's reply can be
     * shown with the same code that shows the read. getLinkedAccountBalance takes a non-null
     * msisdn, so that query parameter is always present. deleteGuardianAccounts returns
     * ApiResponse<Any>, so its data has no typed fields to read. getLinkedAccountList has a
     * non-null return type. For that one, Retrofit throws when a successful response has no body
     * instead of returning null.
     */
    @GET("/account/api/v1/dnd-status")
    suspend fun getDNDStatus(): ApiResponse<DoNotDisturbResponse>?

    @POST("/account/api/v1/update-dnd-status")
    suspend fun updateDNDStatus(@Body request: UpdateDNDStatusRequest): ApiResponse<DoNotDisturbResponse>?

    @POST("/account/api/v1/validate-msisdn")
    suspend fun validateMsisdn(@Body request: ValidateMsisdnRequest): ApiResponse<ValidateMsisdnResponse>?

    @GET("/account/api/v1/linked-account-balance")
    suspend fun getLinkedAccountBalance(@Query("msisdn") msisdn: String): ApiResponse<LinkedAccountBalanceResponse>?

    @GET("/account/api/v1/active-rate-cutter")
    suspend fun getActiveRateCutter(): ApiResponse<ActiveRateCutterResponse>?

    @GET("/account/api/v1/balance-history")
    suspend fun getBalanceHistory(): ApiResponse<BalanceHistoryResponse>?

    @POST("/account/api/v1/acknowledge-referral")
    suspend fun acknowledgeReferral(@Body request: ReferralAcknowledgementRequest): ApiResponse<ReferralAcknowledgementResponse>?

    @POST("/account/api/v1/delete-accounts")
    suspend fun deleteAccounts(@Body deleteAccountBody: DeleteAccountBody): ApiResponse<AccountDeleteResponse>?

    @POST("/account/api/v1/delete-guardian-accounts")
    suspend fun deleteGuardianAccounts(@Body deleteAccountBody: DeleteAccountBody): ApiResponse<Any>?

    @GET("/account/api/v1/linked-account-list")
    suspend fun getLinkedAccountList(): ApiResponse<LinkedAccountResponse>

    @GET("/account/api/v1/referral-list")
    suspend fun getReferralList(): ApiResponse<ReferralsResponse>?

    @POST("/account/api/v1/send-migration-otp")
    suspend fun sendMigrationOtp(): ApiResponse<SendOtpResponse>?

    @POST("/account/api/v1/verify-otp-for-adding-new-account")
    suspend fun verifyOtpForAddingNewAccount(@Body body: VerifyOtpBodyForAddingAccount): ApiResponse<VerifyOtpResponseForAddingAccount>

    /**
     * Nothing in this interface ties the OTP this requests to the verification call above it, so
     * pairing the two is left to the caller.
     */
    @POST("/account/api/v1/send-otp-for-adding-new-account")
    suspend fun sendOtpForAddingNewAccount(@Body body: OtpAskedBodyForAddingAccount): ApiResponse<SendOtpResponse>

    @POST("/account/api/v1/verify-migration-otp")
    suspend fun verifyMigrationOtp(@Body verifyMigrationOtpRequest: VerifyMigrationOtpRequest): ApiResponse<MigrationOtpSuccessResponse>?

    @GET("/account/api/v1/migration-package-eligibility")
    suspend fun getMigrationPackageEligibility(): ApiResponse<MigrationEligibilityResponse>?

    @POST("/account/api/v1/toggle-ppu")
    suspend fun togglePpu(@Body ppuRequest: PpuRequest): ApiResponse<PpuToggleResponse>?

    @POST("/account/api/v1/claim-gift-coin")
    suspend fun claimGiftCoin(@Body claimGiftCoinRequest: ClaimGiftCoinRequest): ApiResponse<GiftClaimResponse>?

    @GET("/account/api/v1/referral-link")
    suspend fun getReferralLink(): ApiResponse<ReferralLinkResponse>?

    @POST("/account/api/v1/record-experience")
    suspend fun recordExperience(@Body request: ExperienceRecordRequest): ApiResponse<ExperienceRecordResponse>?

    @GET("/account/api/v1/experience")
    suspend fun getExperience(): ApiResponse<ExperienceResponse>?

    @POST("/account/api/v1/use-this-pack")
    suspend fun useThisPack(@Body usePackRequest: UsePackRequest): ApiResponse<InternetPackToggleResponse>?

    @POST("/account/api/v1/disable-auto-renew")
    suspend fun disableAutoRenew(@Body autoRenewRequest: AutoRenewRequest): ApiResponse<InternetPackToggleResponse>?

    @POST("/account/api/v1/new-sim-offer/claim")
    suspend fun claimNewSimOffer(): ApiResponse<NewSimOfferClaimResponse>?

    @GET("/account/api/v1/new-sim-offer")
    suspend fun getNewSimOffer(@Query("arg1") arg1: Int, @Query("arg2") arg2: Int): ApiResponse<NewSimOfferResponse>?
}
