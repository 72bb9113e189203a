/*
 * Wraps RoamingApiServices for roaming features. Most methods make one API call and return its
 * data field, while some keep the last result in an in-memory state flow or field so later calls
 * reuse it until a forced refresh. Construction starts background fetches that fill the balance
 * and roaming status caches. Status refreshes run one at a time under a Mutex, and forced
 * refreshes first give okHttpCacheManager a URL pattern. submitPassport ends by forcing a status
 * refresh, and clearCache empties the balance, status and quota caches.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import androidx.datastore.preferences.core.stringPreferencesKey
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.payment.PaymentInitiatorResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.quota.RoamingQuotaResponse
import androidx.datastore.preferences.core.booleanPreferencesKey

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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Scoped as a single instance, so every caller shares the in-memory caches below.
 */
@Singleton
class RoamingRepositoryImpl(
    private val apiServices: RoamingApiServices,
    internal val preferenceStorage: PreferenceStorage,
    internal val profileRepository: ProfileRepository,
    private val applicationScope: CoroutineScope,
    private val okHttpCacheManager: OkHttpCacheManager
) : RoamingRepository {

    /**
     * Last balance from getBalance, filled by setNotificationsEnabled and read through usdBalance
     * and observeStatus; null means not yet fetched, cleared, or the API returned no data.
     */
    private val balanceFlow = MutableStateFlow<BalanceResponse?>(null)

    /**
     * Written by setPassportVisible under statusMutex; clearCache and the failure path of
     * submitPassport reset it to null.
     */
    private val roamingStatusFlow = MutableStateFlow<RoamingStatusResponse?>(null)

    /**
     * Makes the check of roamingStatusFlow and the fetch that may follow one step, so concurrent
     * callers, including the init warm-up, run them in turn.
     */
    private val statusMutex = Mutex()

    private val passportStatusFlow = MutableStateFlow<Any?>(null)

    /**
     * Filled by toggleReminder and exposed read-only by observeLatchState; clearCache leaves it
     * alone, so it keeps its data until a forced call.
     */
    private val countryListFlow = MutableStateFlow<RoamingCountryResponse?>(null)
    /**
     * Memo for updateAutoRenewal, also untouched by clearCache.
     */
    private var cachedVideoTips: RoamingVideoTipsResponse? = null

    /**
     * Filled by setLatchEnabled and exposed read-only by getPassportStateFlow.
     */
    internal val quotaFlow = MutableStateFlow<RoamingQuotaResponse?>(null)

    /**
     * Each new non-null msisdn switches to a DataStore stream keyed by that number, and the stream
     * for the previous number is cancelled. A stored "BD,,IN" yields {"BD", "IN"}, and a missing
     * key yields null.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val profileLatestFlow = profileRepository.observeProfile()
        .mapNotNull { it?.msisdn }
        .flatMapLatest { alias ->
            // The selected countries, as PreferenceStorage.saveSelectedCountries stores them under the number.
            preferenceStorage.dataStore.data.map { prefs ->
                prefs[stringPreferencesKey(alias)]?.split(",")?.filter { it.isNotEmpty() }?.toMutableSet()
            }
        }

    /**
     * Two separate launches, so one failure does not stop the other. Errors are swallowed and
     * leave the cache null, so the next non-forced call fetches again.
     */
    init {
        applicationScope.launch(Dispatchers.IO) {
            try { setNotificationsEnabled(false) } catch (_: Exception) {}
        }
        applicationScope.launch(Dispatchers.IO) {
            try { setPassportVisible(false) } catch (_: Exception) {}
        }
    }

    /**
     * Main balance comes from the profile repository, while usdBalance reads this class's own
     * cache.
     */
    override val balance: Flow<BalanceResponse?> get() = profileRepository.observeMainBalance()
    override val usdBalance: Flow<BalanceResponse?> get() = balanceFlow

    override suspend fun fetchStatus(): BalanceTransferResponse? {
        return apiServices.getTransferPacks()?.data
    }

    /**
     * Fetches only when forced or when nothing is cached. A null result is stored too, so the next
     * call fetches again, and a thrown error leaves the old cache in place.
     */
    override suspend fun updateAutoRenewal(forceAPICall: Boolean): RoamingVideoTipsResponse? {
        val response = if (forceAPICall || cachedVideoTips == null) {
            apiServices.getRoamingVideoTips().data.also {
                cachedVideoTips = it
            }
        } else cachedVideoTips
        return response
    }

    /**
     * Runs saveSelectedCountries on the IO dispatcher, so the write stays off the caller's thread.
     */
    override suspend fun saveSelectedOffers(offers: Set<String>) = withContext(Dispatchers.IO) {
        saveSelectedCountries(offers)
    }

    override suspend fun fetchPlanDetail(id: String): PaymentStatusResponse? {
        return apiServices.getPaymentStatus(id)?.data
    }

    override suspend fun fetchRoamingDetail(id: String?): RoamingCountryDetailsResponse? {
        return apiServices.getCountryDetails(id)?.data
    }

    override suspend fun submitPassportBParty(bodyBParty: PassportSubmissionRequestBodyBParty): PassportSubmissionResponse? {
        return apiServices.submitPassportBparty(bodyBParty).data
    }

    override fun observeStatus(): Flow<BalanceResponse?> {
        return balanceFlow
    }

    override suspend fun fetchByPhone(phone: String): Offer? {
        return apiServices.getRoamingPackDetails(phone)?.data
    }

    /**
     * Returns the cached balance unless forced or empty. Emitting to a MutableStateFlow just sets
     * its value, so a null response leaves the cache empty and the next call refetches.
     */
    override suspend fun setNotificationsEnabled(forceAPICall: Boolean): BalanceResponse? {
        if (balanceFlow.value != null && !forceAPICall) {
            return balanceFlow.value
        }


        balanceFlow.emit(apiServices.getBalance()?.data)

        return balanceFlow.value
    }

    override suspend fun saveList(countries: List<String>): RoamingPackListResponse? {
        return apiServices.getCountryWiseRoamingPacks(countries)?.data
    }

    override suspend fun fetchOffers(): RoamingPackListResponse? {
        return apiServices.getRoamingPackList()?.data
    }

    /**
     * Not cached, unlike setPassportVisible, and it calls the latched-status endpoint rather than
     * getRoamingStatus.
     */
    override suspend fun refreshData(): RoamingStatusResponse? {

        return apiServices.getRoamingLatchedStatus()?.data
    }

    override suspend fun checkEligibility(): RoamingSliderResponse? {
        return apiServices.getRoamingPurchaseSuccess()?.data
    }

    override fun observeLatchState(): StateFlow<RoamingCountryResponse?> {
        return countryListFlow
    }

    /**
     * Only these state flows are reset, so countryListFlow and cachedVideoTips still hold old data
     * afterwards.
     */
    override fun clearCache() {
        balanceFlow.value = null

        // Clear Status Flow
        roamingStatusFlow.value = null

        passportStatusFlow.value = null

        quotaFlow.value = null
    }

    override fun transformLatestFlow(): Flow<MutableSet<String>?> {
        return profileLatestFlow
    }

    /**
     * Memoizes the quota in quotaFlow. Because the response is not null-checked, a failed call
     * throws before the cache changes.
     */
    override suspend fun setLatchEnabled(forceAPICall: Boolean): RoamingQuotaResponse? {
        if (quotaFlow.value == null || forceAPICall) {
            quotaFlow.value = apiServices.getRoamingQuota().data
        }
        return quotaFlow.value
    }

    override suspend fun loadConfig(): RoamingSliderResponse? {
        return apiServices.getRoamingSliders()?.data
    }

    override suspend fun latchPartner(stateModel: LatchPartnerRequest) {
        apiServices.latchPartner(stateModel)
    }

    override suspend fun fetchLatchStatus(): RoamingMoreOptionResponse? {
        return apiServices.getRoamingMoreOption()?.data
    }

    /**
     * The Double amount is narrowed to Float for the body, so a value such as 0.1 is sent as the
     * nearest float.
     */
    override suspend fun submitPayment(amount: Double, type: String, msisdn: String, quantity: Int): PaymentInitiatorResponse? {

        return apiServices.init(
            PaymentInitiatorBody(
                amount = amount.toFloat(),
                type = type,
                msisdn = msisdn,
                quantity = quantity
            )
        ).data
    }

    override suspend fun submitSelections(selections: List<String>): RoamingPackListResponse? {
        return apiServices.getPurchasedRoamingPackList(selections)?.data
    }

    override suspend fun updatePlanPrice(
        size: Int,
        price: Float?,
        exclude: List<String>?
    ): OtherPackageListResponse? {
        // The excluded ids are sent as one comma-joined value, so ["a", "b"] becomes "a,b"; a null
        // list stays null and the parameter is passed as null.
        val excludeString = exclude?.joinToString(",")
        return apiServices.getRecommendedPacks(size = size, price = price, exclude = excludeString)?.data
    }

    /**
     * Returning from inside withLock releases the mutex, so every exit path unlocks.
     */
    override suspend fun setPassportVisible(forceAPICall: Boolean): RoamingStatusResponse? {


        // A cached status is reused only when all three hold. For example, cached isActive=false
        // without force returns the cache, while cached isActive=true is always fetched again.
        statusMutex.withLock {
            // A cached status is reused unless roaming is active
            if (roamingStatusFlow.value != null && !forceAPICall && roamingStatusFlow.value?.isActive != true) {


                return roamingStatusFlow.value
            }

            // Cache Clearing Logic
            if (forceAPICall) {

                // Runs before the request, so any removal of the status endpoint's cached entry
                // happens before getRoamingStatus is called.
                val statusUrlPattern = Pattern.compile("/account/api/v1/roaming/is-active")
                okHttpCacheManager.removeCachedUrlIfContains(statusUrlPattern)
            }


            // A null response empties the cache, so the next call fetches again.
            roamingStatusFlow.emit(apiServices.getRoamingStatus()?.data)

            return roamingStatusFlow.value
        }

    }

    /**
     * Returns the mutable flow itself, the same object observeLatchState exposes, so a value set
     * by the caller is seen by every observer.
     */
    override suspend fun toggleReminder(forceAPICall: Boolean): MutableStateFlow<RoamingCountryResponse?> {
        if (forceAPICall || countryListFlow.value == null) {
            val statusUrlPattern =
                Pattern.compile("account/api/v1/roaming/passport-status")
            okHttpCacheManager.removeCachedUrlIfContains(statusUrlPattern)
            // A null result is stored, and the next call fetches again because the value is still
            // null.
            val response = apiServices.getCountryList()?.data
            countryListFlow.value = response
        }
        return countryListFlow
    }

    /**
     * The password argument is sent as the otp field, together with email and reference.
     */
    override suspend fun submitPassportDetails(email: String, password: String,reference: String ): Any? {
        return apiServices.verifyOtpForActivatingRoaming(
            VerifyOtpBodyForActivatingEmail(
                email = email,
                otp = password,
                reference = reference
            )
        ).data
    }

    /**
     * The Int id is sent as a string, so 42 becomes pack_id "42".
     */
    override suspend fun fetchPageOffers(packId: Int): TransferSuccessResponse? {
        return apiServices.transferPack(BalanceTransferRequest(pack_id = packId.toString()))?.data
    }

    override suspend fun verifyPassport(msisdn: String, countryCode: String): RoamingStatusResponse? {
        return apiServices.getRoamingStatus(msisdn, country_code = countryCode)?.data
    }

    override suspend fun updateAmount(email: String, amount: Float?): Any? {
        return apiServices.getRoamingQuotaEligibility(email, amount).data
    }

    /**
     * Builds a fixed ACTIVE status on each call, with no network request and no cache.
     */
    override fun getPassportStatus(): PassportStatusResponse {
        return PassportStatusResponse(passportStatus = PassportStatus.ACTIVE)
    }

    override fun getPassportStateFlow(): StateFlow<RoamingQuotaResponse?> {
        return quotaFlow
    }

    /**
     * Sends only the email, wrapped in OtpAskedBodyForActivatingEmail, and returns the untyped
     * data.
     */
    override suspend fun fetchPassportById(email: String): Any? {
        return apiServices.verifyEmailForActivatingRoaming(OtpAskedBodyForActivatingEmail(email)).data
    }

    /**
     * The status refresh runs only when the submission returned data. The submission data is
     * returned whether or not that refresh succeeds.
     */
    override suspend fun submitPassport(body: PassportSubmissionRequestBody): PassportSubmissionResponse? {
        val submissionResponse = apiServices.submitPassport(body)
        
        submissionResponse?.data?.let { submissionData ->
             try {
                // Suspends until the profile flow emits, then uses that first value.
                val profile = profileRepository.observeProfile().first()

                // Postpaid profiles wait 2000 ms before the forced refresh, while other pay types,
                // or a null profile, refresh at once.
                if (profile?.paytype == PayType.postpaid) {
                    delay(2000)
                }

                setPassportVisible(true)
            } catch (e: Exception) {

                // Leaves the status empty, so the next non-forced setPassportVisible fetches
                // instead of returning a stale value.
                roamingStatusFlow.value = null
            }
        }

        return submissionResponse?.data
    }
}
