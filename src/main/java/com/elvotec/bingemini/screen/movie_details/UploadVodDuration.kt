/*
 * Sends watch-time reports through the userUsage call. One sends the last position and the other
 * sends position 0. Each call is enqueued, so it runs off the caller's thread, and every reply is
 * dropped.
 */
package com.elvotec.bingemini.screen.movie_details

import com.elvotec.bingemini.network.APIInterface
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Reports how long a VOD item was watched; the answer is not needed. */
object UploadVodDuration {
    /**
     * One shared callback that does nothing on success or on failure.
     */
    private val ignore = object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {}
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
    }

    fun sendVodDuration(
        api: APIInterface, token: String, customerId: String, productId: Int, statusId: Int,
        durationSeconds: Long, lastPosition: Long, retry: Int
    ) {
        // A customerId that isn't an integer is sent as 0, e.g. "12a" becomes 0.
        api.userUsage(token, customerId.toIntOrNull() ?: 0, productId, statusId, durationSeconds, lastPosition).enqueue(ignore)
    }

    fun sendVodDurationOnly(
        api: APIInterface, token: String, customerId: String, productId: Int, statusId: Int,
        durationSeconds: Long, retry: Int
    ) {
        api.userUsage(token, customerId.toIntOrNull() ?: 0, productId, statusId, durationSeconds, 0).enqueue(ignore)
    }
}
