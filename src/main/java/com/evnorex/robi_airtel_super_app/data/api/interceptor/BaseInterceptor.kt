/*
 * A shared parent for interceptors, supplying a helper that turns a response into an app-level
 * error.
 */
package com.evnorex.robi_airtel_super_app.data.api.interceptor

import com.google.gson.Gson
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

abstract class BaseInterceptor : Interceptor {
    companion object {
        fun buildErrorResponse(response: Response): Response {
            // Swaps the body for ApiResponse JSON with code -2 and null fields, reusing the old
            // content type.
            val json = Gson().toJson(ApiResponse<Nothing?>(null, null, null, code = -2))
            return response.newBuilder()
                .body(
                    json.toResponseBody(
                        contentType = response.body?.contentType()
                    )
                ).build()
        }
    }
}
