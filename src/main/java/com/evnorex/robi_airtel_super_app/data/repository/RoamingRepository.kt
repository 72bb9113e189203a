/*
 * Declares the roaming data contract: suspend calls that fetch or submit roaming data and return
 * nullable response objects, a few Flow and StateFlow streams for observed state, and a block of
 * default methods. Those defaults give the names the screens call and only forward to the core
 * members, so an implementation supplies the core members and inherits every alias. Several
 * aliases share one target, so fetchBalance and getBalance both call setNotificationsEnabled,
 * getRoamingPacks and getPacks both call fetchOffers, and fetchRoamingQuota and roamingQuota both
 * call setLatchEnabled.
 */
package com.evnorex.robi_airtel_super_app.data.repository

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
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OtherPackageListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.PassportStatus
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.PassportStatusResponse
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
import com.evnorex.robi_airtel_super_app.data.api.services.RoamingApiServices
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import java.util.regex.Pattern
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
/**
 * Most results are nullable, so callers must handle null; getPassportStatus is the exception and
 * returns a non-null value without suspending.
 */
interface RoamingRepository {
    /**
     * Reached through getBalanceTransferProducts, which takes no arguments.
     */
    suspend fun fetchStatus(): BalanceTransferResponse?
    suspend fun updateAutoRenewal(forceAPICall: Boolean): RoamingVideoTipsResponse?
    suspend fun saveSelectedOffers(offers: Set<String>)
    /**
     * Reached through fetchPaymentStatus, which passes its invoiceId as id.
     */
    suspend fun fetchPlanDetail(id: String): PaymentStatusResponse?
    suspend fun fetchRoamingDetail(id: String?): RoamingCountryDetailsResponse?
    suspend fun submitPassportBParty(bodyBParty: PassportSubmissionRequestBodyBParty): PassportSubmissionResponse?
    fun observeStatus(): Flow<BalanceResponse?>
    /**
     * Looks up a single Offer by phone and may return null.
     */
    suspend fun fetchByPhone(phone: String): Offer?
    suspend fun setNotificationsEnabled(forceAPICall: Boolean): BalanceResponse?
    suspend fun saveList(countries: List<String>): RoamingPackListResponse?
    suspend fun fetchOffers(): RoamingPackListResponse?
    suspend fun refreshData(): RoamingStatusResponse?
    suspend fun checkEligibility(): RoamingSliderResponse?
    fun observeLatchState(): StateFlow<RoamingCountryResponse?>
    /**
     * Not a suspend function, so it can be called outside a coroutine; it returns nothing.
     */
    fun clearCache()
    /** The countries the user picked, for the current number. */
    fun transformLatestFlow(): Flow<MutableSet<String>?>
    /**
     * Target of both fetchRoamingQuota and roamingQuota; forceAPICall arrives unchanged from
     * either.
     */
    suspend fun setLatchEnabled(forceAPICall: Boolean): RoamingQuotaResponse?
    suspend fun loadConfig(): RoamingSliderResponse?
    suspend fun latchPartner(stateModel: LatchPartnerRequest)
    /**
     * Target of getRoamingMoreOptions.
     */
    suspend fun fetchLatchStatus(): RoamingMoreOptionResponse?
    suspend fun submitPayment(amount: Double, type: String, msisdn: String, quantity: Int): PaymentInitiatorResponse?
    suspend fun submitSelections(selections: List<String>): RoamingPackListResponse?
    suspend fun updatePlanPrice(size: Int, price: Float?, exclude: List<String>?): OtherPackageListResponse?
    suspend fun setPassportVisible(forceAPICall: Boolean): RoamingStatusResponse?
    suspend fun toggleReminder(forceAPICall: Boolean): MutableStateFlow<RoamingCountryResponse?>
    /**
     * Declared as Any?, so callers must check or cast the result; verifyOtp places the OTP in the
     * password slot.
     */
    suspend fun submitPassportDetails(email: String, password: String,reference: String): Any?
    suspend fun fetchPageOffers(packId: Int): TransferSuccessResponse?
    suspend fun verifyPassport(msisdn: String, countryCode: String): RoamingStatusResponse?
    suspend fun updateAmount(email: String, amount: Float?): Any?
    fun getPassportStatus(): PassportStatusResponse
    /**
     * As a StateFlow it always holds a current value, possibly null, that collectors receive at
     * once.
     */
    fun getPassportStateFlow(): StateFlow<RoamingQuotaResponse?>
    /**
     * verifyEmail forwards its email here unchanged; the result is also Any?.
     */
    suspend fun fetchPassportById(email: String): Any?
    suspend fun submitPassport(body: PassportSubmissionRequestBody): PassportSubmissionResponse?

    /** The main balance (the account's own, in BDT). */
    val balance: Flow<BalanceResponse?>
    /** The roaming balance, as the roaming API reports it. */
    val usdBalance: Flow<BalanceResponse?>

    // The names the roaming screens call, on the members above.
    suspend fun getBalance(forceAPICall: Boolean) = setNotificationsEnabled(forceAPICall)
    /**
     * Same forwarding as getBalance, so the two names are interchangeable and forceAPICall passes
     * straight through.
     */
    suspend fun fetchBalance(forceAPICall: Boolean) = setNotificationsEnabled(forceAPICall)
    /**
     * Returns a RoamingStatusResponse? from refreshData.
     */
    suspend fun getLatchStatus() = refreshData()
    suspend fun getRoamingMoreOptions() = fetchLatchStatus()
    /**
     * getRoamingPacks and getPacks are identical, and both call fetchOffers.
     */
    suspend fun getRoamingPacks() = fetchOffers()
    suspend fun getPacks() = fetchOffers()
    suspend fun getRoamingStatus(forceAPICall: Boolean) = setPassportVisible(forceAPICall)
    /**
     * With the default, fetchRoamingStatus() passes false to setPassportVisible, while
     * getRoamingStatus needs an explicit flag.
     */
    suspend fun fetchRoamingStatus(forceRefresh: Boolean = false) = setPassportVisible(forceRefresh)
    /**
     * Arguments map by position, so initiatePayment(50.0, "A", "B", 3) calls submitPayment(amount
     * = 50.0, type = "A", msisdn = "B", quantity = 3).
     */
    suspend fun initiatePayment(amount: Double, currency: String, origin: String, rechargeType: Int) =
        submitPayment(amount, currency, origin, rechargeType)
    suspend fun verifyEmail(email: String) = fetchPassportById(email)
    /**
     * The order changes on the way through, so verifyOtp("r1", "e", "123") calls
     * submitPassportDetails(email = "e", password = "123", reference = "r1").
     */
    suspend fun verifyOtp(reference: String, email: String, otp: String) = submitPassportDetails(email, otp, reference)
    /**
     * packId is passed as is, and the result is a TransferSuccessResponse?.
     */
    suspend fun transferBalance(packId: Int) = fetchPageOffers(packId)
    suspend fun getBalanceTransferProducts() = fetchStatus()
    suspend fun fetchRoamingQuota(forceAPICall: Boolean) = setLatchEnabled(forceAPICall)
    suspend fun roamingQuota(forceAPICall: Boolean) = setLatchEnabled(forceAPICall)
    suspend fun fetchPaymentStatus(invoiceId: String) = fetchPlanDetail(invoiceId)
    /**
     * Returns the MutableStateFlow from toggleReminder, so a caller can both read it and write new
     * values into it.
     */
    suspend fun getCachedCountries(forceAPICall: Boolean) = toggleReminder(forceAPICall)
}
