/*
 * Declares the suspending account operations: do-not-disturb status, number validation, linked
 * accounts and their balances, referrals, migration, pay-per-use and pack toggles, gifts and
 * experience ratings. Each is a suspend function, so it has to be called from a coroutine. Every
 * method except the two add-account OTP calls returns a nullable response, so null is a possible
 * result that callers must handle.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ClaimGiftCoinRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.UpdateDNDStatusRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ValidateMsisdnRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.account_details.AutoRenewRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.account_details.PpuRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.account_details.UsePackRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.app_referral.ReferralAcknowledgementRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.migration.VerifyMigrationOtpRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.profile.DeleteAccountBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.profile.OtpAskedBodyForAddingAccount
import com.evnorex.robi_airtel_super_app.data.api.dto.request.profile.VerifyOtpBodyForAddingAccount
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
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.GiftClaimResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.migration.MigrationEligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.migration.MigrationOtpSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.account.add.VerifyOtpResponseForAddingAccount
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.account.delete.AccountDeleteResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.account.list.LinkedAccountBalanceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.account.list.LinkedAccountResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.rating.ExperienceRecordResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.rating.ExperienceResponse
import com.evnorex.robi_airtel_super_app.data.api.services.AccountApiService
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
/**
 * Only the contract is here, with no default bodies, so an implementation must supply all 23
 * methods. deleteAccount returns its own AccountDeleteResponse, while deleteGuardianAccounts
 * returns the generic ApiResponse<Any>, so callers read the two results differently.
 * togglePackUsage and disableAutoRenew take the same three parameters and return the same
 * InternetPackToggleResponse.
 */
interface AccountRepository {
    /**
     * getDNDStatus and updateDNDStatus both return DoNotDisturbResponse, so the result of an
     * update can be read the same way as a fresh status read.
     */
    suspend fun getDNDStatus(): DoNotDisturbResponse?
    suspend fun updateDNDStatus(request: UpdateDNDStatusRequest): DoNotDisturbResponse?
    suspend fun validateMsisdn(request: ValidateMsisdnRequest): ValidateMsisdnResponse?
    suspend fun getLinkedAccountBalance(msisdn: String): LinkedAccountBalanceResponse?
    suspend fun getActiveRateCutter(): ActiveRateCutterResponse?
    suspend fun getBalanceHistory(): BalanceHistoryResponse?
    suspend fun acknowledgeReferral(code: String): ReferralAcknowledgementResponse?
    suspend fun deleteAccount(list: List<String>): AccountDeleteResponse?
    suspend fun deleteGuardianAccounts(list: List<String>): ApiResponse<Any>?
    suspend fun getLinkedAccountList(): LinkedAccountResponse?
    suspend fun getReferralList(): ReferralsResponse?
    suspend fun sendMigrationOtp(): SendOtpResponse?
    suspend fun verifyOtpForAddingNewAccount(referenceId: String, phoneNumber: String, otp: String): VerifyOtpResponseForAddingAccount
    /**
     * This call and verifyOtpForAddingNewAccount have non-null returns, so neither can report
     * failure as null. Call this one first. The verify call takes referenceId, phoneNumber and otp
     * as three plain strings, so only their order tells them apart.
     */
    suspend fun sendOtpForAddingNewAccount(phoneNumber: String): SendOtpResponse
    /**
     * sendMigrationOtp takes no number and this takes only the code, so the caller does not pick
     * the account being migrated through these parameters. The send call comes before this one.
     */
    suspend fun verifyMigrationOtp(code: String): MigrationOtpSuccessResponse?
    suspend fun getMigrationPackageEligibility(): MigrationEligibilityResponse?
    suspend fun togglePpu(enabled: Boolean): PpuToggleResponse?
    suspend fun claimBirthdayGift(): GiftClaimResponse?
    suspend fun getReferralLink(): ReferralLinkResponse?
    suspend fun recordExperience(request: ExperienceRecordRequest): ExperienceRecordResponse?
    suspend fun getExperience(): ExperienceResponse?
    suspend fun togglePackUsage(offerId: String, purchaseSequence: String, enabled: Boolean): InternetPackToggleResponse?
    suspend fun disableAutoRenew(offerId: String, purchaseSequence: String, enabled: Boolean): InternetPackToggleResponse?
}
