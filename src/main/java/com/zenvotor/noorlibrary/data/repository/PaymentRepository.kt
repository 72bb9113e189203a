/*
 * Builds JSON request bodies for payment calls and sends them through the injected PaymentService,
 * each run inside safeApiCall to produce an ApiResult. The two subscription calls forward a token
 * supplied by the caller, while login sends fixed credentials with no token.
 */
package com.zenvotor.noorlibrary.data.repository

import com.zenvotor.noorlibrary.callbacks.ApiCall
import com.zenvotor.noorlibrary.callbacks.ApiResult
import com.zenvotor.noorlibrary.data.rest.api.PaymentService
import com.zenvotor.noorlibrary.model.ssl.SSLPaymentResponse
import com.zenvotor.noorlibrary.model.subs.bkash.CheckSubBkashRecurring
import com.zenvotor.noorlibrary.model.subs.bkash.CommonLoginResponse
import com.zenvotor.noorlibrary.util.jsonMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class PaymentRepository(private val service: PaymentService?) : ApiCall {

    suspend fun sslPayment(
        serviceID: Int,
        msisdn: String,
        token: String
    ): ApiResult<SSLPaymentResponse?> {
        return safeApiCall {
            val json = JSONObject()
            json.put("serviceID", serviceID)
            json.put("msisdn", msisdn)
            // device is fixed to "App" in both subscription requests, but only this one also sends
            // a callback URL.
            json.put("device", "App")
            json.put("callBackUrl", "http://payment-callback.example")

            val body = json.toString().toRequestBody(jsonMediaType())
            service?.sslSub(body, token)
        }
    }

    suspend fun checkSubSsl(
        msisdn: String,
        token: String
    ): ApiResult<CheckSubBkashRecurring?> {
        return safeApiCall {
            val json = JSONObject()
            json.put("msisdn", msisdn)
            json.put("device", "App")

            val body = json.toString().toRequestBody(jsonMediaType())
            // Only msisdn and device go in the body, and the request goes to the
            // checkSubBkashRecurring endpoint.
            service?.checkSubBkashRecurring(body, token)
        }
    }

    suspend fun login(): ApiResult<CommonLoginResponse?> {
        return safeApiCall {
            val json = JSONObject()
            json.put("username", "YOUR_USERNAME")
            json.put("password", "YOUR_PASSWORD")

            val body = json.toString().toRequestBody(jsonMediaType())
            // Unlike the other two calls, no token is passed here.
            service?.loginApp(body)
        }
    }
}
