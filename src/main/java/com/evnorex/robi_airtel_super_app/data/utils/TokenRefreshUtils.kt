/*
 * Refreshes the auth token from inside an OkHttp interceptor chain. It copies the given request,
 * retargets it to the refresh endpoint as a POST that carries the stored refresh token, and sends
 * it through the same chain. A successful reply that contains data is saved through
 * AuthUtils.updateToken. The caller always gets the raw refresh response, or null when sending
 * threw.
 */
package com.evnorex.robi_airtel_super_app.data.utils

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.request.RefreshTokenRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import com.evnorex.robi_airtel_super_app.data.model.AppInfo
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import com.evnorex.robi_airtel_super_app.gen_utils.toJsonString
import com.evnorex.robi_airtel_super_app.gen_utils.fromJson

import java.util.concurrent.CancellationException

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response


@Singleton
class TokenRefreshUtils @Inject constructor (
    private val authUtils: AuthUtils,
    appInfo: AppInfo
) {
    /**
     * trimEnd removes every trailing slash, so exactly one slash comes before the API path.
     */
    private val refreshUrl = appInfo.basePath.trimEnd('/') + "/api/v1/customer/auth/refresh"

    fun proceedWithRefresh(chain: Interceptor.Chain, initialRequest: Request) : Response? {

        // Build the refresh token request
        val newRequest = initialRequest.newBuilder()
            .removeHeader("Authorization")
            .url(refreshUrl)
            .cacheControl(CacheControl.FORCE_NETWORK)
            .apply {
                // Without stored credentials the body is null and post() is skipped, so the copy
                // keeps the original method and body. A null refresh token is sent as an empty
                // string.
                val requestBody = authUtils.getStoredCredentials()?.let { credential ->
                    RefreshTokenRequest(credential.refreshToken ?: "").toJsonString().toRequestBody("application/json".toMediaTypeOrNull())
                }
                if (requestBody != null) {
                    post(requestBody)
                }
            }
            .build()

        val response = try {
            chain
                .proceed(newRequest)
        } catch (e: Exception) {
            // Cancellation is rethrown. Any other failure is logged and turned into a null result.
            if (e is CancellationException) throw e
            Logger.t("SAFELY_HANDLED").d(e)
            null
        }

        if (response != null) {

            val responseBody = try {
                // string() consumes the body, so the caller cannot read the returned response's
                // body again.
                response.body?.string().fromJson<ApiResponse<LoginResponse>>()
            } catch (e: Exception) {
                e.logException()
                null
            }
            // The token is saved only for a 2xx status with non-null data, and updateToken can
            // still reject it.
            if (response.isSuccessful && responseBody?.data != null) {
                // Successful refresh - save new token
                authUtils.updateToken(responseBody.data)
            }
        }
        return response
    }

}
