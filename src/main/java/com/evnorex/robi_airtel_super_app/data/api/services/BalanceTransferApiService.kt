/*
 * Declares the suspend Retrofit calls for moving balance to another number under
 * /balance-transfer/api/v1. They cover eligibility, terms, number validation, sending an OTP and
 * the transfer itself. The calls share no state, so any order among them is up to the caller.
 */
package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.request.balance_transfer.BalanceTransferRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.balance_transfer.BalanceTransferSendOtpRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.BalanceTransferEligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.ValidateNumberResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.success_model.BalanceTransferSuccessModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.tnc_response.BalanceTransferTnCResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface of the balance-transfer endpoints; paths are resolved against the base URL setting.
 */
interface BalanceTransferApiService {

    /**
     * The two POSTs send their request objects as the body. validateNumber takes a non-null
     * mobile, so the mobile query parameter is always present. Each call returns a nullable
     * ApiResponse, so an empty successful body comes back as null.
     */
    @GET("/balance-transfer/api/v1/eligibility")
    suspend fun getEligibility(): ApiResponse<BalanceTransferEligibilityResponse>?

    @GET("/balance-transfer/api/v1/tnc")
    suspend fun getTnc(): ApiResponse<BalanceTransferTnCResponse>?

    @POST("/balance-transfer/api/v1/send-otp")
    suspend fun sendOtp(@Body body: BalanceTransferSendOtpRequest): ApiResponse<SendOtpResponse>?

    @POST("/balance-transfer/api/v1/transfer")
    suspend fun transfer(@Body body: BalanceTransferRequest): ApiResponse<BalanceTransferSuccessModel>?

    @GET("/balance-transfer/api/v1/validate-number")
    suspend fun validateNumber(@Query("mobile") mobile: String): ApiResponse<ValidateNumberResponse>?
}
