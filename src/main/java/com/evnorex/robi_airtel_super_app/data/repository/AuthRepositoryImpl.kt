/*
 * Implements AuthRepository by sending login, OTP, social-link and account calls through
 * AuthApiService and turning logins into a stored session. The phone OTP, social OTP, Google,
 * Facebook, HE, account-switch and saved-login paths pass their LoginResponse to
 * proceedAfterPreconditions with a LoginTypes tag. That method moves to the IO dispatcher and
 * hands the work to proceedAfterPreconditionsBody. Token refreshes come back in through the
 * callback set in init, and observeSession streams state through sessionCallBackFlow. The calls
 * that only send or resend OTPs return the unwrapped data and leave the session alone.
 */
package com.evnorex.robi_airtel_super_app.data.repository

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
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import com.evnorex.robi_airtel_super_app.domain.model.LoginTypes
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.gen_utils.LocalBroadCastUtils
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Handles phone, HE and social logins, the login session and account requests.
 */
@Singleton
class AuthRepositoryImpl(
    internal val authApiService: AuthApiService,
    private val nonHttpsApiService: AuthApiService.NonHttpsApiService,
    internal val preferenceStorage: PreferenceStorage,
    internal val localBroadCastUtils: LocalBroadCastUtils,
    internal val authInterceptor: AuthInterceptor,
    private val ioDispatcher: CoroutineDispatcher,
    internal val authUtils: AuthUtils, internal val accountApiService: AccountApiService,
    internal val azanManager: AzanManager, internal val okHttpCacheManager: OkHttpCacheManager,
    private val maintenanceInterceptor: MaintenanceInterceptor,
    heTokenRefreshHelper: HETokenRefreshHelper,
    internal val profileRepository: ProfileRepository,
    private val applicationScope: CoroutineScope,

    ) : AuthRepository {
    /**
     * The callback is set while the object is built, so any refresh reported after construction
     * reaches handleLoginResponse.
     */
    init {
        // Keeps the in-memory session in step with logins refreshed by the helper
        heTokenRefreshHelper.onTokenRefreshed = { loginResponse: LoginResponse ->
            handleLoginResponse(loginResponse)
        }
    }

    /**
     * The latest session state of this process; null until a login, logout or refresh happens.
     */
    internal val loginState = MutableStateFlow<LoginSessionStates?>(null)

    /**
     * The let runs even on null, and the result is negated, so this is false only when
     * isFirstLogin is exactly false. True, null or a null response all give true; for example,
     * isFirstLogin = null gives null == false, which is false, and negating it gives true.
     */
    internal fun needsFirstLoginFlow(response: LoginResponse?): Boolean {
        return !(response)?.isFirstLogin.let {
            return@let it == false
        }
    }

    /**
     * The coroutine scope of withContext is passed on, so work the body starts there is tied to
     * this call. The returned value is whatever the body gives back for the stored login.
     */
    suspend fun proceedAfterPreconditions(
        loginResponse: LoginResponse?,
        loginType: LoginTypes
    ): LoginResponse? = withContext(Dispatchers.IO) {
        // A null response stores nothing and leaves the session state as it is.
        loginResponse?.let { proceedAfterPreconditionsBody(this, it, loginType) }
    }

    /**
     * Returns null when either the response or its data is null; requestHeLogin treats that as a
     * failure.
     */
    suspend fun requestHeToken(msisdn: String): HEGetTokenResponse? =
        nonHttpsApiService.requestHeToken(msisdn)?.data


    /**
     * Exposes the maintenance state reported by the maintenance interceptor.
     */
    override fun getAuthState() = maintenanceInterceptor.state

    /**
     * Streams the current login session.
     */
    override fun observeSession(): Flow<LoginSessionStates> = callbackFlow {
        // callbackFlow is cold, so sessionCallBackFlow runs with its own producer scope once for
        // each collector and gets this repository as its argument.
        sessionCallBackFlow(this@AuthRepositoryImpl)
    }


    /**
     * Requests the OTP for deleting the account.
     */
    override suspend fun requestDeleteAccount(request: DeleteAccountRequest): SendOtpResponse? =
        authApiService.requestDeleteAccount(request)?.data

    /**
     * Unlinks one social provider from the account.
     */
    override suspend fun requestUnlinkSocial(
        provider: String,
        logedAccountId: String?
    ) =
        authApiService.requestUnlinkSocial(
            provider = provider,
            logedAccountId = logedAccountId
        )


    /**
     * Sends the OTP for a social login.
     */
    override suspend fun sendOtpForSocialLogin(request: SendOtpForSocialLoginRequestModel): SendOtpResponse? =
        authApiService.sendOtpForSocialLogin(request)?.data

    /**
     * Returns the raw API response without unwrapping data, unlike requestDeleteAccount.
     */
    override suspend fun submitOtpForAccountDeletion(
        msisdn: String,
        otp: String
    ) = authApiService.submitOtpForAccountDeletion(msisdn, otp)

    /**
     * The guest check runs only when a stored access token exists, so a guest with a token still
     * counts as not logged in.
     */
    override suspend fun isAlreadyLoggedIn(): Boolean {
        return withContext(ioDispatcher) {
            hasStoredAccessToken() && !authUtils.isGuestUser()
        }
    }

    /**
     * The social response is passed where a LoginResponse? is expected and stored as
     * SOCIAL_GOOGLE. The caller gets the server data, not the value returned by the storing step.
     */
    override suspend fun requestGoogleLogin(token: String): SocialLoginResponse? {
        val googleLoginResponse: ApiResponse<SocialLoginResponse>? =
            authApiService.requestSocialLogin(SocialLoginRequestModel(token, "token", "google"))
        proceedAfterPreconditions(googleLoginResponse?.data, LoginTypes.SOCIAL_GOOGLE)

        return googleLoginResponse?.data
    }

    /**
     * Both flags go unchanged to logoutBlock, which runs on ioDispatcher.
     */
    override suspend fun requestLogout(userRequestedLogout: Boolean, tokenExpired: Boolean) =
        withContext(ioDispatcher) {
            logoutBlock(userRequestedLogout, tokenExpired)
        }

    /**
     * Same flow as Google login, with the provider string "facebook" and the type SOCIAL_FACEBOOK.
     */
    override suspend fun requestFacebookLogin(token: String): SocialLoginResponse? {
        val facebookLoginResponse = authApiService.requestSocialLogin(
            SocialLoginRequestModel(
                token,
                "token",
                "facebook"
            )
        )

        proceedAfterPreconditions(facebookLoginResponse?.data, LoginTypes.SOCIAL_FACEBOOK)
        return facebookLoginResponse?.data
    }
    /**
     * The reply is copied with msisdn set to the number the caller sent, so later verify or resend
     * calls can use it even if the server leaves it out.
     */
    override suspend fun sendPhoneLoginOtp(phone: String): SendOtpResponse? {
        return authApiService.requestPhoneNumberLoginOtp(
            PhoneSendOtpRequest(phone)
        )?.data?.copy(msisdn = phone)
    }

    /**
     * The provider match is exact, so any other string, such as "Google" with a capital letter,
     * stores the session as PHONE.
     */
    override suspend fun verifySocialOtp(request: SocialOtpVerifyRequest): LoginResponse? {
        val verifyResponse = authApiService.verifySocialLoginOtp(request)
        return proceedAfterPreconditions(
            verifyResponse?.data,
            when (request.provider) {
                "google" -> LoginTypes.SOCIAL_GOOGLE
                "facebook" -> LoginTypes.SOCIAL_FACEBOOK
                else -> LoginTypes.PHONE
            }
        )
    }

    /**
     * Calls the same endpoint as requestOtpLogin but returns the raw response and stores no
     * session.
     */
    override suspend fun verifyOtp(msisdn: String, otp: String) = authApiService.requestOtpLogin(VerifyPhoneLoginRequest(msisdn, otp))

    override suspend fun requestOtpLogin(phone: String, otp: String): LoginResponse? {
        val resendOtpResponse: ApiResponse<LoginResponse?>? = authApiService.requestOtpLogin(
            VerifyPhoneLoginRequest(
                phone,
                otp
            )
        )
        // A null body or null data stores nothing and returns null.
        return proceedAfterPreconditions(resendOtpResponse?.data, LoginTypes.PHONE)
    }

    /**
     * Null when the response, its data or its items list is missing.
     */
    override suspend fun requestSocialLoginList() =
        authApiService.requestSocialLoginList()?.data?.items

    override suspend fun clearAllData(clearParentsData: Boolean) {
        withContext(ioDispatcher) {
            clearAllDataInternal(clearParentsData)
        }
    }

    /**
     * A null login is ignored, because proceedAfterPreconditions skips null responses.
     */
    override suspend fun saveLoginSession(loginResponse: LoginResponse?) {
        proceedAfterPreconditions(loginResponse, LoginTypes.SAVED_LOGIN)
    }

    override suspend fun resendPhoneLoginOtp(msisdn: String): SendOtpResponse? {

        val loginOtpResponse = authApiService.requestLoginOtpResend(
            ResendOtpRequest(msisdn)
        )
        // As in sendPhoneLoginOtp, the msisdn the caller sent is written into the reply.
        return (loginOtpResponse?.data)?.copy(msisdn = msisdn)
    }

    /**
     * Reuses the switch-account lookup but only returns the login; nothing is stored, unlike
     * switchAccount.
     */
    override suspend fun checkUserExists(userId: String): LoginResponse? = requestSwitchAccount(userId)

    // An empty body is a successful link with no data.
    override suspend fun linkAccount(token: String, provider: String) =
        authApiService.linkSocialLogin(token, provider) ?: ApiResponse()

    override suspend fun switchAccount(msisdn: String): Boolean {
        return withContext(ioDispatcher) {
            // The new account's login is stored like a saved login; no login means no switch.
            val loginResponse = requestSwitchAccount(msisdn) ?: return@withContext false
            proceedAfterPreconditions(loginResponse, LoginTypes.SAVED_LOGIN)
            true
        }
    }

    /**
     * Two steps: first an HE token from nonHttpsApiService, then the login itself. The login call
     * sends the msisdn and token from the token reply, along with the caller's msisdn.
     */
    override suspend fun requestHeLogin(msisdn: String): LoginResponse? {
        var token = requestHeToken(msisdn)
        // A plain Exception is thrown, so callers must catch it; no login request is sent in this
        // case.
        if (token == null) throw Exception("Token api failed")
        val heResponse = authApiService.requestHeLogin(
            msisdn,
            HeLoginSubmit(msisdn = token.msisdn, token = token.token)
        )

        // A successful HE login is stored with the HE type; a null body returns null and stores
        // nothing.
        return proceedAfterPreconditions(heResponse?.data, LoginTypes.HE)
    }
}
