/*
 * Declares the suspend Retrofit calls for the customer's profile, loyalty and coin data, account
 * balance, profile picture upload and registration. Each returns the server's ApiResponse envelope
 * typed nullable, so callers reach the payload with a safe call such as ?.data. Every path starts
 * with a slash, so Retrofit resolves it from the host root of the base URL and drops any path the
 * base URL itself carries.
 */
package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.request.RegistrationRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.profile.ProfilePicRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.RegistrationResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.LoyaltyAndCoinResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.LoyaltyResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.ProfilePicUpdateResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface of the profile endpoints; paths are resolved against the base URL setting.
 */
interface ProfileApiService {

    /**
     * Sends arg1 as a query parameter on a POST with no body, so 5 goes out as ?arg1=5.
     * updateProfile below posts a whole ProfileResponse, the same type that getProfile returns.
     */
    @POST("/profile/api/v1/request-loyalty-coin")
    suspend fun requestLoyaltyCoin(@Query("arg1") arg1: Int): ApiResponse<LoyaltyResponse>?

    @POST("/profile/api/v1/update-profile")
    suspend fun updateProfile(@Body profile: ProfileResponse): ApiResponse<ProfilePicUpdateResponse>?

    @GET("/account/api/v1/balance")
    suspend fun getBalance(): ApiResponse<BalanceResponse>?

    @GET("/profile/api/v1/loyalty-and-coin")
    suspend fun getLoyaltyAndCoin(): ApiResponse<LoyaltyAndCoinResponse>?

    @POST("/profile/api/v1/submit-profile-picture")
    suspend fun submitProfilePicture(@Body profilePicRequest: ProfilePicRequest): ApiResponse<ProfilePicUpdateResponse>?

    @GET("/account/api/v1/profile")
    suspend fun getProfile(): ApiResponse<ProfileResponse>?

    @POST("/profile/api/v1/request-registration")
    suspend fun requestRegistration(@Body registrationRequest: RegistrationRequest): ApiResponse<RegistrationResponse>?
}
