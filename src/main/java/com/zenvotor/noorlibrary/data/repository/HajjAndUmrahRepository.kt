/*
 * Requests the Hajj and Umrah dashboard data by posting a small JSON body to the deen service
 * through callApi. If the service is null, the block yields null without sending anything.
 */
package com.zenvotor.noorlibrary.data.repository

import com.zenvotor.noorlibrary.callbacks.ApiCall
import com.zenvotor.noorlibrary.callbacks.ApiResult
import com.zenvotor.noorlibrary.data.rest.api.DeenService
import com.zenvotor.noorlibrary.model.dashboard.DashboardResponse
import com.zenvotor.noorlibrary.util.jsonMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class HajjAndUmrahRepository(
    private val deenService: DeenService?
) : ApiCall {

    suspend fun getHajjAndUmrahPatch(language: String): ApiResult<DashboardResponse?> {

        val body = JSONObject()
        // The device value is fixed to "sdk", so only language varies between calls.
        body.put("device", "sdk")
        body.put("language", language)
        val call = body.toString().toRequestBody(jsonMediaType())

        return callApi {
            deenService?.getHajjAndUmrahPatch(call)
        }
    }
}
