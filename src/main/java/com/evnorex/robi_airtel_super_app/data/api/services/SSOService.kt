package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sso.SsoResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface of the sso endpoints; paths are resolved against the base URL setting.
 */
interface SSOService {

    @GET("/sso/api/v1/sso")
    suspend fun getSSO(@retrofit2.http.HeaderMap headers: Map<String, String>, @Query("status") status: Int?): ApiResponse<SsoResponse>?
}
