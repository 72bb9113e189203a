/*
 * Declares Retrofit POST calls for SSL payment, app login and a bKash recurring-status check. The
 * payment and status calls send the caller's string as the Authorization header exactly as given,
 * while login sends only a body.
 */
package com.zenvotor.noorlibrary.data.rest.api

import com.zenvotor.noorlibrary.model.ssl.SSLPaymentResponse
import com.zenvotor.noorlibrary.model.subs.bkash.CheckSubBkashRecurring
import com.zenvotor.noorlibrary.model.subs.bkash.CommonLoginResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface PaymentService {

    @POST("sslOndemand/Subcription")
    suspend fun sslSub(
        @Body parm: RequestBody,
        @Header(value = "Authorization") authHeader: String
    ): SSLPaymentResponse

    @POST("api/User/login")
    suspend fun loginApp(
        @Body param: RequestBody
    ): CommonLoginResponse


    /**
     * This status check does not go through BkashRepository, which sends its own check through
     * ApiService.
     */
    @POST("NoorRecurring/BkashUserStatusBySubID")
    suspend fun checkSubBkashRecurring(
        @Body param: RequestBody,
        @Header(value = "Authorization") authHeader: String
    ): CheckSubBkashRecurring


}
