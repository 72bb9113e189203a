package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.DeleteAccountRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.NetworkInfoData
import com.evnorex.robi_airtel_super_app.data.api.dto.request.PreferenceRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.login.SendOtpForSocialLoginRequestModel
import com.evnorex.robi_airtel_super_app.data.api.dto.request.login.SocialOtpVerifyRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.NewsResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.OnboardingResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.PreferenceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.app_referral.ReferralFaqResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.discover.DiscoverResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.discover.NamazTimingResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.LoyaltyResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.shop.ShopBrandResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.shop.ShopResponse
import com.evnorex.robi_airtel_super_app.data.api.services.CardsApiService
import com.evnorex.robi_airtel_super_app.data.api.services.GeneralApiService
import com.evnorex.robi_airtel_super_app.data.api.services.ProfileApiService
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Default implementation of [MainRepository]. Cards, namaz timing, referral and
 * loyalty data are fetched from the remote APIs directly; the remaining settings,
 * auth, dashboard and profile calls are forwarded to the dedicated repositories.
 */
@Singleton
class DefaultRepository(
    private val profileApiService: ProfileApiService,
    private val cardsApiService: CardsApiService,
    private val generalApiService: GeneralApiService,
    private val settingsRepository: SettingsRepository,
    private val authRepository: AuthRepository,
    private val dashboardRepository: DashboardRepository,
    private val cacheManager: OkHttpCacheManager,
    private val coroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val profileRepository: ProfileRepository,
) : MainRepository,
    SettingsRepository by settingsRepository,
    AuthRepository by authRepository,
    DashboardRepository by dashboardRepository,
    ProfileRepository by profileRepository {

    /**
     * The remaining one-line overrides forward to the same object that the interface delegation
     * already uses. Changing one of them changes only that member, not the delegate.
     */
    override suspend fun getDashboardBalance() = dashboardRepository.getDashboardBalance()

    /**
     * Unlike the other direct API calls here, this one is moved onto ioDispatcher, so callers may
     * invoke it from the main thread. It returns null when the service returns no response or the
     * response has no data.
     */
    override suspend fun requestLoyaltyAndCoin(): LoyaltyResponse? = withContext(ioDispatcher) {
        val response = profileApiService.requestLoyaltyCoin(1)
        return@withContext response?.data
    }

    override suspend fun verifyOtp(phone: String, otp: String) = authRepository.verifyOtp(phone, otp)

    /**
     * Updates user preferences and returns the server response.
     */
    override suspend fun setPreferences(request: PreferenceRequest): PreferenceResponse? = cardsApiService.setPreference(request)?.data

    override suspend fun updateProfile(name: String, email: String, gender: String, dateOfBirth: String) =
        profileRepository.updateProfile(name, email, gender, dateOfBirth)

    override suspend fun resendOtp(phone: String, context: String) = authRepository.resendOtp(phone, context)

    /**
     * Provides the images shown on the login onboarding screens.
     */
    override suspend fun getLoginOnboardingImages(): OnboardingResponse? = cardsApiService.getLoginLandingImages()?.data

    override suspend fun fetchProfile() = profileRepository.fetchProfile()

    // The settings are always fetched with a forced refresh.
    override suspend fun fetchSettings(forceRefresh: Boolean) = settingsRepository.fetchSettings(true)

    override suspend fun logout() = authRepository.logout()

    override suspend fun refreshProfile() = profileRepository.refreshProfile()

    override suspend fun getProfileSummary() = profileRepository.getProfileSummary()

    override suspend fun getUserDetails() = profileRepository.getUserDetails()

    override suspend fun setRememberMe(value: Boolean) = authRepository.setRememberMe(value)

    override suspend fun fetchDashboardItem(itemKey: String) = dashboardRepository.fetchDashboardItem(itemKey)

    override fun observeSettings() = settingsRepository.observeSettings()

    override suspend fun getDashboardProfile() = dashboardRepository.getDashboardProfile()

    override fun observeProfileFlow() = profileRepository.observeProfileFlow()

    /**
     * Builds the query from scratch on every call, so the date always reflects the day of the
     * call, not the day the repository was created.
     */
    override suspend fun getNamazTiming(location: String?): NamazTimingResponse? {
        val params = buildMap {
            // A null or empty location is left out of the map entirely instead of being sent as an
            // empty value.
            if (!location.isNullOrEmpty()) {
                put("location", location)
            }
            // Locale.ENGLISH keeps the digits ASCII whatever the device language is. The pattern
            // gives a zero-padded year-month-day string such as four digits, dash, two digits,
            // dash, two digits. Date() and SimpleDateFormat follow the device's default time zone,
            // so the day can differ from the server's.
            put("date", SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date()))
        }
        // Null when either the response or its data is null.
        return generalApiService.getNamazTiming(params)?.data
    }

    override suspend fun fetchDashboardSection(sectionKey: String) = dashboardRepository.fetchDashboardSection(sectionKey)

    override fun observeProfileChanges() = profileRepository.observeProfileChanges()

    override suspend fun getNews(): NewsResponse? = cardsApiService.getNews()?.data

    override suspend fun setPrivacyEnabled(value: Boolean) = profileRepository.setPrivacyEnabled(value)

    override suspend fun saveLoginSession(response: LoginResponse) = authRepository.saveLoginSession(response)

    // A forced refresh drops the cached shop responses before requesting them again.
    override suspend fun getShopItems(category: String, forceRefresh: Boolean): ShopResponse? {
        if (forceRefresh) {
            // The cache must be cleared before the request below. Otherwise a forced refresh could
            // still be answered from the cached shop response.
            cacheManager.clearCache(Pattern.compile("card/api/v1/cards/shop"))
        }
        // A blank category, empty or whitespace only, is passed as null rather than as a blank
        // string.
        return cardsApiService.getShopItems(if (category.isBlank()) null else category)?.data
    }

    override suspend fun getDiscoverItems(forceRefresh: Boolean): DiscoverResponse? {
        if (forceRefresh) {
            // Same order as for the shop items: the cache is cleared first so the following
            // request cannot reuse the old discover response.
            cacheManager.clearCache(Pattern.compile("card/api/v1/cards/discover"))
        }
        return cardsApiService.getDiscoverItems()?.data
    }

    override suspend fun checkUserExists(mobile: String) = authRepository.checkUserExists(mobile)

    override suspend fun requestLoginOtp(mobile: String) = authRepository.requestLoginOtp(mobile)

    override suspend fun requestPasswordReset(mobile: String) = authRepository.requestPasswordReset(mobile)

    override suspend fun getReferralFaq(): ReferralFaqResponse? = generalApiService.getReferralFaq()?.data

    override suspend fun updateDashboardCache(forceRefresh: Boolean, params: Pair<*, *>, key: String) =
        dashboardRepository.updateDashboardCache(forceRefresh, params, key)

    override suspend fun updateEmail(email: String) = profileRepository.updateEmail(email)

    override fun getAuthState() = authRepository.getAuthState()

    override suspend fun setMarketingOptIn(value: Boolean) = profileRepository.setMarketingOptIn(value)

    override suspend fun fetchPreferences() = profileRepository.fetchPreferences()

    override fun observeSession() = authRepository.observeSession()

    override fun isProfileComplete(): Boolean = profileRepository.isProfileComplete()

    override suspend fun getShopBrandsItems(category: String, forceRefresh: Boolean): ShopBrandResponse? {
        if (forceRefresh) {
            // Brand responses are cleared under their own path, so refreshing brands leaves the
            // cached shop and discover responses in place.
            cacheManager.clearCache(Pattern.compile("card/api/v1/cards/brand"))
        }
        // As with the shop items, a blank category becomes null.
        return cardsApiService.getShopBrandItems(if (category.isBlank()) null else category)?.data
    }

    override suspend fun clearDashboardCache() = dashboardRepository.clearDashboardCache()

    override suspend fun saveDashboardData(balance: BalanceResponse, profile: ProfileResponse) =
        dashboardRepository.saveDashboardData(balance, profile)

    override suspend fun refreshToken() = authRepository.refreshToken()

    override suspend fun requestSocialLoginOtp(socialId: String) = authRepository.requestSocialLoginOtp(socialId)

    override suspend fun setLoginPreferences(enabled: Boolean, persist: Boolean) =
        authRepository.setLoginPreferences(enabled, persist)

    override suspend fun unlinkSocialAccount(provider: String) = authRepository.unlinkSocialAccount(provider)

    override suspend fun refreshSession(token: String) = authRepository.refreshSession(token)

    override suspend fun verifySocialOtp(request: SocialOtpVerifyRequest) = authRepository.verifySocialOtp(request)

    override suspend fun getDashboardMenus() = dashboardRepository.getDashboardMenus()

    override suspend fun getDashboardQuickLinks() = dashboardRepository.getDashboardQuickLinks()

    /**
     * This goes through profileRepository, while requestLoyaltyAndCoin above calls
     * profileApiService directly on ioDispatcher. Both paths exist side by side.
     */
    override suspend fun getLoyaltyAndCoin() = profileRepository.getLoyaltyAndCoin()

    override suspend fun recordNetworkInfo(data: NetworkInfoData) = dashboardRepository.recordNetworkInfo(data)

    override suspend fun requestDeleteAccount(request: DeleteAccountRequest) = authRepository.requestDeleteAccount(request)

    override suspend fun requestUnlinkSocial(socialType: String, socialId: String) =
        authRepository.requestUnlinkSocial(socialType, socialId)

    override suspend fun sendOtpForSocialLogin(model: SendOtpForSocialLoginRequestModel) =
        authRepository.sendOtpForSocialLogin(model)

    override suspend fun submitOtpForAccountDeletion(msisdn: String, otp: String) =
        authRepository.submitOtpForAccountDeletion(msisdn, otp)
}
