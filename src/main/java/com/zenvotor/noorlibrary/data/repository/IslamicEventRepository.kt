/*
 * Fetches the Islamic event list for one language by posting a JSON body through the injected
 * DeenService, with the call run inside safeApiCall to yield an ApiResult.
 */
package com.zenvotor.noorlibrary.data.repository

import com.zenvotor.noorlibrary.callbacks.ApiCall
import com.zenvotor.noorlibrary.callbacks.ApiResult
import com.zenvotor.noorlibrary.data.rest.api.DeenService
import com.zenvotor.noorlibrary.model.islamicevent.IslamicEventListResponse
import com.zenvotor.noorlibrary.util.jsonMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class IslamicEventRepository(private val service: DeenService?) : ApiCall {

    suspend fun getIslamicEevents(language: String): ApiResult<IslamicEventListResponse?> {
        return safeApiCall {
            val json = JSONObject()
            json.put("language", language)

            val body = json.toString().toRequestBody(jsonMediaType())
            // When service is null, the safe call skips the request and the block yields null.
            service?.getIslamicEvents(body)
        }
    }
}
