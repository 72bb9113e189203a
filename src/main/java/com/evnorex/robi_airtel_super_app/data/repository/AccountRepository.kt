package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.UpdateDNDStatusRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ValidateMsisdnRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.rating.ExperienceRecordRequest

/**
 * Every call except setNotificationsEnabled returns a Resource, so callers check success from the
 * returned value.
 */
interface AccountRepository {
    suspend fun getAccountSummary(): Resource<AccountSummary>
    suspend fun getTransactionHistory(): Resource<TransactionHistory>
    suspend fun getBalanceHistory(): Resource<BalanceHistory>
    suspend fun updateDndStatus(request: UpdateDNDStatusRequest): Resource<SimpleMessageResponse>
    suspend fun getDndStatus(): Resource<DNDStatus>
    suspend fun getAccountProfile(): Resource<AccountProfile>
    suspend fun refreshAccount(): Resource<Unit>
    /**
     * offerCode and offerTypeKey are both Strings, so swapping them still compiles.
     */
    suspend fun fetchOfferList(offerCode: String, offerTypeKey: String, forceRefresh: Boolean): Resource<OfferListResponse>
    suspend fun fetchOfferDetails(offerCode: String, offerTypeKey: String, forceRefresh: Boolean): Resource<OfferDetailsResponse>
    suspend fun clearAccountCache(): Resource<Unit>
    suspend fun getLinkedAccountList(): Resource<LinkedAccountList>
    suspend fun getLinkedAccountDetails(accountNumber: String): Resource<LinkedAccount>
    suspend fun fetchByKey(key: String): Resource<Unit>
    /**
     * Linking and unlinking both return a LinkedAccountList rather than Unit, so callers can read
     * the list from the result.
     */
    suspend fun linkAccounts(accounts: List<AccountLinkRecord>): Resource<LinkedAccountList>
    /**
     * The parameter holds UnlinkRequest objects, not plain account-number strings.
     */
    suspend fun unlinkAccounts(accountNumbers: List<UnlinkRequest>): Resource<LinkedAccountList>
    suspend fun validateMsisdn(request: ValidateMsisdnRequest): Resource<Unit>
    /**
     * The amount is a String, and this interface does no numeric check on it.
     */
    suspend fun transferBalance(fromAccount: String, toAccount: String, amount: String): Resource<BalanceTransfer>
    /**
     * This returns a list of balances, while getLinkedAccountBalance returns one WalletBalance.
     */
    suspend fun getAccountBalance(accountNumber: String): Resource<List<AccountBalanceDTO>>
    suspend fun getLinkedAccountBalance(accountNumber: String): Resource<WalletBalance>
    suspend fun getActiveRateCutter(): Resource<RateCutterDetailsDTO>
    suspend fun getRateCutterHistory(): Resource<UserRateCutterHistory>
    /** Reports whether notifications are enabled. */
    suspend fun setNotificationsEnabled(enabled: Boolean)
    /** Submits an experience record. */
    suspend fun submitExperienceRecord(request: ExperienceRecordRequest): Resource<ExperienceResponse>
}
