package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.request.HeLoginSubmit
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface of the auth endpoints; paths are resolved against the base URL setting.
 */
interface NonInterceptedAuthApiService {

    @POST("/auth/api/v1/request-he-login")
    suspend fun requestHeLogin(@Query("msisdn") msisdn: String?, @Body heLoginSubmit: HeLoginSubmit): ApiResponse<LoginResponse>?
}
