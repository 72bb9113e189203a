package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.response.carry_forward.CarryForwardPacksResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface of the carry-forward endpoints; paths are resolved against the base URL setting.
 */
interface CarryForwardPacksService {

    @GET("/carry-forward/api/v1/carry-forward-packs")
    suspend fun getCarryForwardPacks(@Query("msisdn") msisdn: String?): ApiResponse<CarryForwardPacksResponse>?
}
