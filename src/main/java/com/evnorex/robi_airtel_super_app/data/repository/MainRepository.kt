package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.PreferenceRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse

/**
 * Combines the settings, auth and profile contracts, so one implementation must satisfy all three.
 */
interface MainRepository: SettingsRepository, AuthRepository, ProfileRepository {
    suspend fun getMainConfig(): Any?
    suspend fun authenticate(msisdn: String, flag: Boolean): Any?
    suspend fun refreshSession(msisdn: String, flag: Boolean): LoginResponse?
    suspend fun fetchProfile()
    suspend fun fetchSettings()
    suspend fun updatePreferences(bodyList: PreferenceRequest): Any?
    suspend fun setSettingValue(key: String)
    suspend fun setNotificationsEnabled(enabled: Boolean)
    suspend fun logoutSession(): Any?
}
