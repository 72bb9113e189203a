/*
 * Declares a single Retrofit call that posts a URL as a query parameter and returns its encoded
 * form.
 */
package com.zenvotor.noorlibrary.data.rest.api

import com.zenvotor.noorlibrary.model.QuranClassSecureUrlResponse
import retrofit2.http.POST
import retrofit2.http.Query

interface DashboardService {

    @POST("Profile/GetEncodedUrl")
    suspend fun getQuranClassSecureUrl(
        @Query("url") url: String
    ): QuranClassSecureUrlResponse

}
