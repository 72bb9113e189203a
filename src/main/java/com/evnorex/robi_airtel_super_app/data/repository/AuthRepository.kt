package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.DeleteAccountRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.login.SendOtpForSocialLoginRequestModel
import com.evnorex.robi_airtel_super_app.data.api.dto.request.login.SocialOtpVerifyRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract for authentication operations.
 */
interface AuthRepository {

    suspend fun requestLoginOtp(phone: String): Resource<Unit>
    /**
     * phone and otp are both Strings, so swapping them still compiles.
     */
    suspend fun verifyLoginOtp(phone: String, otp: String): Resource<Unit>
    suspend fun resendLoginOtp(phone: String): Resource<Unit>
    suspend fun requestPasswordReset(phone: String): Resource<Unit>
    suspend fun submitValue(value: String): Resource<Unit>

    // ── Social Login ──────────────────────────────────────────────────────────
    suspend fun sendOtpForSocialLogin(body: SendOtpForSocialLoginRequestModel): Resource<Unit>
    suspend fun verifySocialOtp(body: SocialOtpVerifyRequest): Resource<Unit>

    // ── Deletion ──────────────────────────────────────────────────────────────
    suspend fun requestDeleteAccount(body: DeleteAccountRequest): Resource<Unit>
    /**
     * Unlike the other OTP calls, success here carries a String value.
     */
    suspend fun submitOtpForAccountDeletion(otp: String, attemptToken: String): Resource<String>
    
    // ── Social Unlinking ──────────────────────────────────────────────────────
    suspend fun requestUnlinkSocial(provider: String, accessToken: String): Resource<Unit>
    /**
     * The token comes before the OTP here, the reverse of submitOtpForAccountDeletion, and both
     * are Strings.
     */
    suspend fun unlinkSocialAccount(otpAttemptToken: String, otp: String): Resource<Unit>

    // ── Session & Auth State ──────────────────────────────────────────────────
    /** Emits the current session and its later changes. */
    fun observeSession(): Flow<SessionModel?>

    /**
     * logout returns nothing, so failure cannot come back as a Resource.
     */
    suspend fun logout()

    /** Current authentication state. */
    val authState: StateFlow<AuthState>

    // ── Preferences ───────────────────────────────────────────────────────────
    suspend fun saveLoginSession(response: LoginResponse)
    /**
     * rememberMe can also be set through setLoginPreferences.
     */
    suspend fun setRememberMe(enabled: Boolean)
    suspend fun changePassword(newPassword: String): Resource<Unit>
    suspend fun setLoginPreferences(usePassword: Boolean, rememberMe: Boolean): Resource<Unit>

    suspend fun checkUserExists(phone: String): Resource<Unit>
    /**
     * Success carries no value, only Unit.
     */
    suspend fun refreshToken(): Resource<Unit>
}
