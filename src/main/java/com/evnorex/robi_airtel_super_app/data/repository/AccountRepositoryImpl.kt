/*
 * Implements the account repository by forwarding each call to AccountApiService and returning the
 * `data` field of its reply. Some methods first build a request body from plain arguments, turning
 * booleans into 1/0 flags. Some switch to ioDispatcher with withContext, while the rest run on the
 * caller's coroutine context. Safe calls mean a null reply or missing data usually yields null,
 * but the two add-account OTP methods assert non-null and throw instead. getExperience checks
 * stored credentials before it calls the network.
 */
package com.evnorex.robi_airtel_super_app.data.repository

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
 * One shared instance that holds no mutable fields of its own, only the three collaborators passed
 * to its constructor, so calls do not depend on earlier calls.
 */
@Singleton
class AccountRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val accountApiService: AccountApiService,

    private val authUtils: AuthUtils,
) : AccountRepository {

    /**
     * Runs on the caller's dispatcher rather than ioDispatcher; returns null when the service
     * returns null or its reply has no data.
     */
    override suspend fun getDNDStatus(): DoNotDisturbResponse? {
        return accountApiService.getDNDStatus()?.data
    }

    override suspend fun updateDNDStatus(request: UpdateDNDStatusRequest): DoNotDisturbResponse? {
        return accountApiService.updateDNDStatus(request)?.data
    }

    override suspend fun validateMsisdn(request: ValidateMsisdnRequest): ValidateMsisdnResponse? {
        return accountApiService.validateMsisdn(request)?.data
    }

    /**
     * The number is passed by name to the service, and the whole call runs on ioDispatcher, so the
     * caller's thread is not used for the request.
     */
    override suspend fun getLinkedAccountBalance(msisdn: String): LinkedAccountBalanceResponse? {
        return withContext(ioDispatcher) {
            accountApiService.getLinkedAccountBalance(msisdn = msisdn)?.data
        }
    }

    override suspend fun getActiveRateCutter(): ActiveRateCutterResponse? {
        return withContext(ioDispatcher) {
            accountApiService.getActiveRateCutter()?.data
        }
    }

    override suspend fun getBalanceHistory(): BalanceHistoryResponse? {
        return withContext(ioDispatcher) {
            accountApiService.getBalanceHistory()?.data
        }
    }

    /**
     * The raw code goes into the request unchanged, with no trimming or empty check, so an empty
     * code is still sent to the server.
     */
    override suspend fun acknowledgeReferral(code: String): ReferralAcknowledgementResponse? {
        val body = ReferralAcknowledgementRequest(referralCode = code)
        return accountApiService.acknowledgeReferral(request = body)?.data
    }


    /**
     * The given numbers are wrapped in one DeleteAccountBody and sent in a single call; an empty
     * list is sent as-is.
     */
    override suspend fun deleteAccount(list: List<String>): AccountDeleteResponse? {
        return accountApiService.deleteAccounts(DeleteAccountBody(list))?.data
    }

    /**
     * Unlike the other methods, this returns the service's reply itself rather than its `data`,
     * and the return type is inferred from the service method.
     */
    override suspend fun deleteGuardianAccounts(list: List<String>) =
        accountApiService.deleteGuardianAccounts(DeleteAccountBody(list))

    /**
     * The service result is dereferenced without a safe call, so only `data` can be null here, not
     * the reply itself.
     */
    override suspend fun getLinkedAccountList(): LinkedAccountResponse? {
        return withContext(ioDispatcher) {
            accountApiService.getLinkedAccountList().data
        }
    }

    override suspend fun getReferralList(): ReferralsResponse? {
        return accountApiService.getReferralList()?.data
    }

    override suspend fun sendMigrationOtp(): SendOtpResponse? {
        return accountApiService.sendMigrationOtp()?.data
    }

    /**
     * The three values are passed by position into the body in the order referenceId, phoneNumber,
     * otp. `data!!` throws a NullPointerException when the reply has no data, and this propagates
     * out of withContext to the caller instead of returning null.
     */
    override suspend fun verifyOtpForAddingNewAccount(
        referenceId: String,
        phoneNumber: String,
        otp: String
    ):VerifyOtpResponseForAddingAccount {
        return withContext(ioDispatcher) {
            val body = VerifyOtpBodyForAddingAccount(referenceId, phoneNumber, otp)
            accountApiService.verifyOtpForAddingNewAccount(body).data!!
        }
    }

    /**
     * Same pattern as the verify step: on ioDispatcher, with `!!` turning missing data into an
     * exception rather than a null result.
     */
    override suspend fun sendOtpForAddingNewAccount(phoneNumber: String): SendOtpResponse {
        return withContext(ioDispatcher) {
            val body = OtpAskedBodyForAddingAccount(phoneNumber)
            accountApiService.sendOtpForAddingNewAccount(body).data!!
        }
    }

    /**
     * The code is mapped to the request's `otp` field, and the call runs on the caller's
     * dispatcher.
     */
    override suspend fun verifyMigrationOtp(code: String): MigrationOtpSuccessResponse? {
        return accountApiService.verifyMigrationOtp(
            VerifyMigrationOtpRequest(
                otp = code
            )
        )?.data
    }

    override suspend fun getMigrationPackageEligibility(): MigrationEligibilityResponse? {
        return accountApiService.getMigrationPackageEligibility()?.data
    }


    /**
     * The boolean becomes an integer flag: true sends ppuEnabled = 1, false sends 0.
     */
    override suspend fun togglePpu(enabled: Boolean): PpuToggleResponse? {
        return accountApiService.togglePpu(
            PpuRequest(ppuEnabled = if (enabled) 1 else 0)
        )?.data
    }

    /**
     * Takes no input, and the gift type is fixed to "birthday" in the request.
     */
    override suspend fun claimBirthdayGift(): GiftClaimResponse? {
        return accountApiService.claimGiftCoin(
            ClaimGiftCoinRequest(type = "birthday")
        )?.data
    }

    override suspend fun getReferralLink(): ReferralLinkResponse? {
        return accountApiService.getReferralLink()?.data
    }

    override suspend fun recordExperience(
        request: ExperienceRecordRequest
    ):ExperienceRecordResponse? {
        return accountApiService.recordExperience(request)?.data
    }

    override suspend fun getExperience(): ExperienceResponse? {
        // Without stored credentials this returns null without any network call, so callers cannot
        // tell that case apart from a reply with no data.
        if (!authUtils.hasCredentials()) return null

        return accountApiService.getExperience()?.data
    }

    /**
     * Parameters arrive as offerId, purchaseSequence, enabled, but UsePackRequest takes them by
     * position as offerId, flag, purchaseSequence. For example, ("A", "3", true) builds
     * UsePackRequest("A", 1, "3").
     */
    override suspend fun togglePackUsage(
        offerId: String,
        purchaseSequence: String,
        enabled: Boolean
    ): InternetPackToggleResponse? {
        return withContext(ioDispatcher) {
            accountApiService.useThisPack(
                UsePackRequest(offerId, if (enabled) 1 else 0, purchaseSequence)
            )?.data
        }
    }

    /**
     * Built like togglePackUsage but with AutoRenewRequest: enabled true sends 1, false sends 0,
     * placed between offerId and purchaseSequence.
     */
    override suspend fun disableAutoRenew(
        offerId: String,
        purchaseSequence: String,
        enabled: Boolean
    ): InternetPackToggleResponse? {
        return withContext(ioDispatcher) {
            accountApiService.disableAutoRenew(
                AutoRenewRequest(offerId, if (enabled) 1 else 0, purchaseSequence)
            )?.data
        }
    }
}
