/*
 * Builds JSON request bodies for bKash recurring subscription and login, and sends them through
 * one of two injected ApiService instances. Subscribe, cancel and status check put their fields in
 * an ArrayMap, turn it into JSON with JSONObject and send it through subService with the caller's
 * authorization string. Login serializes a payload object with Gson and goes through loginService
 * with no header. The class holds no state beyond the two services.
 */
package com.zenvotor.noorlibrary.data.rest.api

import android.util.ArrayMap
import com.zenvotor.noorlibrary.model.subs.bkash.BkashSubscriptionResponse
import com.zenvotor.noorlibrary.model.subs.bkash.CancelSubscriptionBkash
import com.zenvotor.noorlibrary.model.subs.bkash.CheckSubBkashRecurring
import com.zenvotor.noorlibrary.model.subs.bkash.CommonLoginResponse
import com.zenvotor.noorlibrary.model.subs.bkash.UserLoginBkashPayload
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class BkashRepository(
    bkashLoginApiService: ApiService,
    bkashSubApiService: ApiService
) {

    private val loginService = bkashLoginApiService
    private val subService = bkashSubApiService


    suspend fun bkashSubscriptionRecurring(
        serviceID: Int,
        msisdn: String,
        authorization: String
    ): BkashSubscriptionResponse {

        // Values are typed Any so the Int serviceID is written as a JSON number, for example
        // {"serviceID":5}, not as a string.
        val hashMap = ArrayMap<String, Any>()
        hashMap.put("msisdn", msisdn)
        hashMap.put("serviceID", serviceID)
        hashMap.put("Device", "App")
        hashMap.put("callBackUrl", "http://callback.example")

        // JSONObject(map) copies the map entries and toString() gives compact JSON; these bodies
        // declare a UTF-8 charset, the login body does not.
        val body = JSONObject(hashMap).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())

        return subService.subscriptionBkashRecurring(body, authorization)
    }


    suspend fun cancelSubBkashRecurring(
        msisdn: String,
        serviceID: Int,
        authorization: String
    ): CancelSubscriptionBkash {

        val hashMap = ArrayMap<String, Any>()
        hashMap.put("msisdn", msisdn)
        hashMap.put("device", "App")
        hashMap.put("ServiceId", serviceID)

        val body = JSONObject(hashMap).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())

        return subService.cancelSubscriptionBkashRecurring(body, authorization)
    }

    /**
     * Only msisdn and device are sent, so no service id goes with the status check.
     */
    suspend fun checkSubBkashRecurring(
        msisdn: String,
        authorization: String
    ): CheckSubBkashRecurring {
        val hashMap = ArrayMap<String, Any>()
        hashMap.put("msisdn", msisdn)
        hashMap.put("device", "App")

        val body = JSONObject(hashMap).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())

        return subService.checkSubBkashRecurring(body, authorization)
    }

    suspend fun userLoginBkash(username: String, password: String): CommonLoginResponse {


        val payLoad = UserLoginBkashPayload(username, password)
        val gson = Gson()
        val jsonParams = gson.toJson(payLoad)

        // The Gson string is parsed back into a JSONObject and serialized again; input that is not
        // a JSON object would make JSONObject throw.
        val body = JSONObject(jsonParams).toString()
            .toRequestBody("application/json".toMediaType())

        return loginService.loginBkash(body)
    }
}
