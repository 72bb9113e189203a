/*
 * Serves the main repository's card, shop, brand, discover, news, namaz timing, referral and
 * loyalty requests by calling the injected API services and returning each response's data field,
 * or null when the response or its data is null. The settings, auth, dashboard and profile
 * interfaces are met by Kotlin interface delegation to the injected repositories. The shop, brand
 * and discover fetches take a forceRefresh flag that first asks the OkHttp cache manager to drop
 * entries matching a path pattern, then request again. Several MainRepository overrides at the end
 * forward to these functions, so they return the wrapped calls' types.
 */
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

    // The settings, auth, dashboard and profile members are forwarded by the interface delegation;
    // the functions below call the card, general and profile APIs directly.
    suspend fun requestLoyaltyAndCoin(): LoyaltyResponse? = withContext(ioDispatcher) {
        // Only this fetch switches to ioDispatcher with withContext; the other functions here run
        // in the caller's coroutine context.
        val response = profileApiService.requestLoyaltyCoin(1)
        return@withContext response?.data
    }

    /**
     * Updates user preferences and returns the server response.
     */
    suspend fun setPreferences(request: PreferenceRequest): PreferenceResponse? = cardsApiService.setPreference(request)?.data

    /**
     * Provides the images shown on the login onboarding screens.
     */
    suspend fun getLoginOnboardingImages(): OnboardingResponse? = cardsApiService.getLoginLandingImages()?.data

    suspend fun getNamazTiming(location: String?): NamazTimingResponse? {
        // Builds the query parameters. Location is added only when it is non-null and non-empty,
        // so a null or "" location gives a map holding just the date key.
        val params = buildMap {
            if (!location.isNullOrEmpty()) {
                put("location", location)
            }
            // Today's date in the device's default time zone, formatted with Locale.ENGLISH so the
            // digits stay ASCII whatever the device locale. A new formatter on each call means no
            // SimpleDateFormat instance is shared, and that class is not thread-safe.
            put("date", SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date()))
        }
        return generalApiService.getNamazTiming(params)?.data
    }

    suspend fun getNews(): NewsResponse? = cardsApiService.getNews()?.data

    // A forced refresh drops the cached shop responses before requesting them again.
    suspend fun getShopItems(category: String?, forceRefresh: Boolean): ShopResponse? {
        if (forceRefresh) {
            cacheManager.removeCachedUrlIfContains(Pattern.compile("card/api/v1/cards/shop"))
        }
        // A null, empty or whitespace-only category is sent as null, so "" and "  " reach the API
        // the same way as no category.
        return cardsApiService.getShopItems(if (category.isNullOrBlank()) null else category)?.data
    }

    suspend fun getDiscoverItems(forceRefresh: Boolean): DiscoverResponse? {
        if (forceRefresh) {
            // Same eviction step as the shop fetch, but with the discover path.
            cacheManager.removeCachedUrlIfContains(Pattern.compile("card/api/v1/cards/discover"))
        }
        return cardsApiService.getDiscoverItems()?.data
    }

    override suspend fun getReferralFaq(): ReferralFaqResponse? = generalApiService.getReferralFaq()?.data

    suspend fun getShopBrandsItems(category: String?, forceRefresh: Boolean): ShopBrandResponse? {
        if (forceRefresh) {
            // Brand refresh passes only the brand path pattern to the cache manager, not the shop
            // or discover one.
            cacheManager.removeCachedUrlIfContains(Pattern.compile("card/api/v1/cards/brand"))
        }
        // The category is normalised the same way as in getShopItems.
        return cardsApiService.getShopBrandItems(if (category.isNullOrBlank()) null else category)?.data
    }

    override suspend fun getMainConfig() = getLoginOnboardingImages()

    /**
     * authenticate and refreshSession pass both arguments straight to the shop and shop-brand
     * fetches, so forceRefresh set to true also evicts the matching cached responses.
     */
    override suspend fun authenticate(category: String?, forceRefresh: Boolean) = getShopItems(category, forceRefresh)

    override suspend fun refreshSession(category: String?, forceRefresh: Boolean) =
        getShopBrandsItems(category, forceRefresh)

    override suspend fun fetchProfile() = getNews()

    /**
     * fetchSettings returns the loyalty result, which makes it the one override that runs on
     * ioDispatcher.
     */
    override suspend fun fetchSettings() = requestLoyaltyAndCoin()

    override suspend fun updatePreferences(bodyList: PreferenceRequest) = setPreferences(bodyList)

    /**
     * The key argument is used as the namaz timing location, so a null or empty key requests
     * timings with only the date parameter.
     */
    override suspend fun setSettingValue(key: String?) = getNamazTiming(key)

    /**
     * The enabled flag becomes forceRefresh for the discover fetch, so true evicts cached discover
     * responses before the request.
     */
    override suspend fun setNotificationsEnabled(enabled: Boolean) = getDiscoverItems(enabled)
}
