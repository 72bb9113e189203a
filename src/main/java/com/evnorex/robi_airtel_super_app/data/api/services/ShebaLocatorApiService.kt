package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.request.sheba_locator.ShebaLocatorSearchRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.ShebaLocatorResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface of the sheba-locator endpoints; paths are resolved against the base URL setting.
 */
interface ShebaLocatorApiService {

    @POST("/sheba-locator/api/v1/sheba-locator-list")
    suspend fun getShebaLocatorList(@Body request: ShebaLocatorSearchRequest?): ApiResponse<ShebaLocatorResponse>?
}
