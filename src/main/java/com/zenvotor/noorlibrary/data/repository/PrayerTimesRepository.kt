/*
 * Posts location, language and date as a JSON body to the deen service's prayer-time endpoint,
 * running the call inside callApi from ApiCall.
 */
package com.zenvotor.noorlibrary.data.repository

import com.zenvotor.noorlibrary.callbacks.ApiCall
import com.zenvotor.noorlibrary.data.rest.api.DeenService
import com.zenvotor.noorlibrary.util.jsonMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class PrayerTimesRepository(
    private val deenService: DeenService?,
) : ApiCall {
    suspend fun getPrayerTimes(localtion: String, language: String, requiredDate: String) =
        callApi {
            val json = JSONObject().apply {
                put("location", localtion)
                put("language", language)
                put("requiredDate", requiredDate)
            }
            val body = json.toString().toRequestBody(jsonMediaType())
            // With no service set, the safe call makes the block yield null instead of calling.
            deenService?.prayerTime(body)
        }
}
