/*
 * Declares the suspend Retrofit calls for login and identity under /auth/api/v1: phone-number OTP
 * login and resend, social login and its OTP, linking and unlinking a social provider,
 * header-enrichment login, account deletion by OTP, and logout. Most calls return a nullable
 * ApiResponse. logout instead decodes the whole body as a Boolean. The nested interface holds the
 * single token call that is kept apart from the rest.
 */
package com.evnorex.robi_airtel_super_app.data.api.services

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
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.SocialLoginListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.SocialLoginResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface of the auth endpoints; paths are resolved against the base URL setting.
 */
interface AuthApiService {

    /**
     * The return type is a plain non-null Boolean, so the converter must turn the whole body into
     * a Boolean. An empty body makes Retrofit throw rather than return.
     */
    @POST("/auth/api/v1/logout")
    suspend fun logout(): Boolean

    @POST("/auth/api/v1/request-delete-account")
    suspend fun requestDeleteAccount(@Body request: DeleteAccountRequest): ApiResponse<SendOtpResponse>?

    @POST("/auth/api/v1/request-unlink-social")
    suspend fun requestUnlinkSocial(@Query("provider") provider: String, @Query("logedAccountId") logedAccountId: String?): ApiResponse<Any>?

    @POST("/auth/api/v1/send-otp-for-social-login")
    suspend fun sendOtpForSocialLogin(@Body request: SendOtpForSocialLoginRequestModel): ApiResponse<SendOtpResponse>?

    @POST("/auth/api/v1/submit-otp-for-account-deletion")
    suspend fun submitOtpForAccountDeletion(@Query("msisdn") msisdn: String, @Query("otp") otp: String): ApiResponse<Any>?

    @POST("/auth/api/v1/request-social-login")
    suspend fun requestSocialLogin(@Body socialLoginRequestModel: SocialLoginRequestModel): ApiResponse<SocialLoginResponse>?

    @POST("/auth/api/v1/request-phone-number-login-otp")
    suspend fun requestPhoneNumberLoginOtp(@Body phoneSendOtpRequest: PhoneSendOtpRequest): ApiResponse<SendOtpResponse>?

    @POST("/auth/api/v1/verify-social-login-otp")
    suspend fun verifySocialLoginOtp(@Body request: SocialOtpVerifyRequest): ApiResponse<LoginResponse>?

    @POST("/auth/api/v1/link-social-login")
    suspend fun linkSocialLogin(@Query("token") token: String, @Query("provider") provider: String): ApiResponse<Any>?

    @POST("/auth/api/v1/request-otp-login")
    suspend fun requestOtpLogin(@Body verifyPhoneLoginRequest: VerifyPhoneLoginRequest): ApiResponse<LoginResponse?>?

    @POST("/auth/api/v1/request-social-login-list")
    suspend fun requestSocialLoginList(): ApiResponse<SocialLoginListResponse>?

    @POST("/auth/api/v1/request-login-otp-resend")
    suspend fun requestLoginOtpResend(@Body resendOtpRequest: ResendOtpRequest): ApiResponse<SendOtpResponse>?

    @POST("/auth/api/v1/request-he-login")
    suspend fun requestHeLogin(@Query("msisdn") msisdn: String, @Body heLoginSubmit: HeLoginSubmit): ApiResponse<LoginResponse>?

    /**
     * The header-enrichment token request goes over plain HTTP, where the operator network adds the
     * subscriber's number, so it has its own Retrofit instance.
     */
    interface NonHttpsApiService {
        // msisdn is nullable. When it is null, Retrofit omits the parameter and the request goes
        // out with no query string.
        @POST("/auth/api/v1/request-he-token")
        suspend fun requestHeToken(@Query("msisdn") msisdn: String?): ApiResponse<HEGetTokenResponse>?
    }
}
