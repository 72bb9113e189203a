/*
 * Declares the Retrofit call that posts a video request and returns the parsed video details.
 */
package com.zenvotor.noorlibrary.data.rest.youtube

import com.zenvotor.noorlibrary.model.youtube.YoutubeBody
import com.zenvotor.noorlibrary.model.youtube.YoutubeVideoDetails
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface YoutubeApiService {
    /**
     * The path is relative to the base URL the service is built with.
     */
    @POST("player")
    suspend fun videoDetails(
        @Query("key") key: String,
        @Body body: YoutubeBody?
    ): YoutubeVideoDetails
}
