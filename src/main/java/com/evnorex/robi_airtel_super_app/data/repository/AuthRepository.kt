/*
 * Declares the authentication contract: phone OTP, Google or Facebook token, social OTP and HE
 * logins, plus logout, account switching, deletion and session storage. getAuthState exposes a
 * StateFlow of the maintenance response, and observeSession exposes a Flow of session states.
 * Several members have default bodies that only forward to an abstract member, so each alias
 * follows that member unless it is overridden too.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SocialLoginListItem
import com.evnorex.robi_airtel_super_app.data.api.dto.request.DeleteAccountRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.HeLoginSubmit
import com.evnorex.robi_airtel_super_app.data.api.dto.request.PhoneSendOtpRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.VerifyPhoneLoginRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.login.ResendOtpRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.login.SendOtpForSocialLoginRequestModel
import com.evnorex.robi_airtel_super_app.data.api.dto.request.login.SocialLoginRequestModel
import com.evnorex.robi_airtel_super_app.data.api.dto.request.login.SocialOtpVerifyRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.HEGetTokenResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.SocialLoginResponse
import com.evnorex.robi_airtel_super_app.data.api.interceptor.AuthInterceptor
import com.evnorex.robi_airtel_super_app.data.api.interceptor.HETokenRefreshHelper
import com.evnorex.robi_airtel_super_app.data.api.interceptor.MaintenanceInterceptor
import com.evnorex.robi_airtel_super_app.data.api.services.AccountApiService
import com.evnorex.robi_airtel_super_app.data.api.services.AuthApiService
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils
import com.evnorex.robi_airtel_super_app.domain.alarm.AzanManager
import com.evnorex.robi_airtel_super_app.domain.model.LoginTypes
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.gen_utils.LocalBroadCastUtils
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import com.evnorex.robi_airtel_super_app.data.api.dto.response.MaintenanceErrorResponse
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
/**
 * Contract for authentication operations.
 */
interface AuthRepository {
    /** The maintenance state reported by the maintenance interceptor. */
    fun getAuthState(): StateFlow<MaintenanceErrorResponse?>
    /**
     * Unlike getAuthState, this is a plain Flow with no current value, so a collector receives
     * nothing until the implementation emits.
     */
    fun observeSession(): Flow<LoginSessionStates>
    /**
     * Account deletion takes two calls: this one returns an OTP send response, then
     * submitOtpForAccountDeletion takes the msisdn and the received OTP.
     */
    suspend fun requestDeleteAccount(request: DeleteAccountRequest): SendOtpResponse?
    suspend fun requestUnlinkSocial(provider: String, logedAccountId: String?): ApiResponse<Any>?
    suspend fun sendOtpForSocialLogin(request: SendOtpForSocialLoginRequestModel): SendOtpResponse?
    suspend fun submitOtpForAccountDeletion(msisdn: String, otp: String): ApiResponse<Any>?
    suspend fun isAlreadyLoggedIn(): Boolean
    /**
     * The Google and Facebook logins each take a bare token string and return the same
     * SocialLoginResponse, so only the method chosen tells the two apart.
     */
    suspend fun requestGoogleLogin(token: String): SocialLoginResponse?
    suspend fun requestLogout(userRequestedLogout: Boolean, tokenExpired: Boolean): Boolean
    /**
     * The social OTP path is sendOtpForSocialLogin followed by verifySocialOtp, and the second
     * returns a LoginResponse rather than a SocialLoginResponse.
     */
    suspend fun requestFacebookLogin(token: String): SocialLoginResponse?
    suspend fun sendPhoneLoginOtp(phone: String): SendOtpResponse?
    suspend fun verifySocialOtp(request: SocialOtpVerifyRequest): LoginResponse?
    suspend fun verifyOtp(msisdn: String, otp: String): ApiResponse<LoginResponse?>?
    suspend fun requestOtpLogin(phone: String, otp: String): LoginResponse?
    suspend fun requestSocialLoginList(): List<SocialLoginListItem>?
    suspend fun clearAllData(clearParentsData: Boolean)
    /**
     * The parameter is nullable, so the nullable results of requestOtpLogin, verifySocialOtp,
     * checkUserExists or requestHeLogin can be passed straight in. The implementation decides what
     * happens on null.
     */
    suspend fun saveLoginSession(loginResponse: LoginResponse?)
    /**
     * The phone path is sendPhoneLoginOtp, then optionally this resend, then verifyOtp or
     * requestOtpLogin. A verifyOtp result can be null at two levels: the whole ApiResponse, or the
     * LoginResponse inside it.
     */
    suspend fun resendPhoneLoginOtp(msisdn: String): SendOtpResponse?
    suspend fun switchAccount(msisdn: String): Boolean
    /**
     * Returns the same LoginResponse type as the login calls, so its result can go straight to
     * saveLoginSession.
     */
    suspend fun checkUserExists(userId: String): LoginResponse?
    /** Links a Google or Facebook account (its token) to the signed-in number. */
    suspend fun linkAccount(token: String, provider: String): ApiResponse<Any>
    /** The linked social accounts, fetched again. */
    suspend fun getAccount() = requestSocialLoginList()
    /**
     * HE login takes only the msisdn, with no OTP or token.
     */
    suspend fun requestHeLogin(msisdn: String): LoginResponse?

    /** True when a stored sign-in exists: an access token, not a guest's. */
    suspend fun refreshToken(): Boolean = isAlreadyLoggedIn()

    // The names the callers use for the members above.
    suspend fun getSocialLoginList() = requestSocialLoginList()
    /**
     * setRememberMe passes its flag unchanged to clearAllData, and setLoginPreferences passes both
     * flags to requestLogout in the same order, so these aliases do exactly what those members do.
     */
    suspend fun setRememberMe(clearParentsData: Boolean) = clearAllData(clearParentsData)
    suspend fun setLoginPreferences(userRequestedLogout: Boolean, tokenExpired: Boolean) =
        requestLogout(userRequestedLogout, tokenExpired)
}
