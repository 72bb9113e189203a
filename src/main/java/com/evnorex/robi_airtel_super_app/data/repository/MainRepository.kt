/*
 * Combines the settings, auth and profile contracts into one repository. It adds content lookups
 * for onboarding config, shop items and brands, news, loyalty, preferences, namaz timings,
 * discover cards and the referral FAQ. The bottom block gives default bodies that forward
 * one-to-one to inherited members, so an implementation supplies those inherited members and these
 * defaults route to them.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.PreferenceRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.NewsResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.OnboardingResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.PreferenceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.app_referral.ReferralFaqResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.discover.DiscoverResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.discover.NamazTimingResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.LoyaltyResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.shop.ShopBrandResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.shop.ShopResponse

interface MainRepository: SettingsRepository, AuthRepository, ProfileRepository {
    /** The login onboarding images. */
    suspend fun getMainConfig(): OnboardingResponse?
    /** The shop items of a category. */
    suspend fun authenticate(category: String?, forceRefresh: Boolean): ShopResponse?
    /** The shop brand items of a category. */
    suspend fun refreshSession(category: String?, forceRefresh: Boolean): ShopBrandResponse?
    /** The news cards. */
    suspend fun fetchProfile(): NewsResponse?
    /** The loyalty points and category. */
    suspend fun fetchSettings(): LoyaltyResponse?
    suspend fun updatePreferences(bodyList: PreferenceRequest): PreferenceResponse?
    /** The namaz timings for a location. */
    suspend fun setSettingValue(key: String?): NamazTimingResponse?
    /** The discover cards. */
    suspend fun setNotificationsEnabled(enabled: Boolean): DiscoverResponse?
    suspend fun getReferralFaq(): ReferralFaqResponse?

    // The names the login and home screens use for members of the combined contracts.
    suspend fun updateSetting(force: Boolean) = getSettings(force)
    /**
     * Each default's return type is inferred from the inherited member it calls, so changing a
     * signature there changes these too. Overriding a default in an implementation bypasses that
     * forwarding.
     */
    suspend fun logout(userRequestedLogout: Boolean, tokenExpired: Boolean) = requestLogout(userRequestedLogout, tokenExpired)
    suspend fun sendLoginOtp(phone: String) = sendPhoneLoginOtp(phone)
    suspend fun requestSocialLoginOtp(token: String) = requestFacebookLogin(token)
    suspend fun changePassword(token: String) = requestGoogleLogin(token)
    suspend fun requestPasswordReset(msisdn: String) = requestHeLogin(msisdn)
    suspend fun getUserDetails() = syncProfileWithContact()
    /**
     * This is the only non-suspend default, which works only because observeSettings is itself
     * callable outside a coroutine.
     */
    fun commonSettingsFlow() = observeSettings()
    suspend fun uploadProfilePicture(imageData: String) = submitProfilePicture(imageData)
}
