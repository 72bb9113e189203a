/*
 * Requests prayer-learning content from DeenService: the full category list as a
 * DashboardResponse, and the subcategories of one category chosen by its id. Each call turns its
 * arguments into a JSON body and runs the service call inside safeApiCall.
 */
package com.zenvotor.noorlibrary.data.repository

import com.zenvotor.noorlibrary.callbacks.ApiCall
import com.zenvotor.noorlibrary.callbacks.ApiResult
import com.zenvotor.noorlibrary.data.rest.api.DeenService
import com.zenvotor.noorlibrary.model.common.subcatcardlist.SubCatResponse
import com.zenvotor.noorlibrary.model.dashboard.DashboardResponse
import com.zenvotor.noorlibrary.util.jsonMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class PrayerLearningRepository(private val service: DeenService?) : ApiCall {

    suspend fun getPrayerLeareningAllCategory(language: String): ApiResult<DashboardResponse?> {
        return safeApiCall {
            val json = JSONObject()
            json.put("language", language)
            // Only the category-list request tags the device as "sdk"; the subcategory request
            // sends just language and category.
            json.put("device", "sdk")

            val body = json.toString().toRequestBody(jsonMediaType())
            service?.getPrayerLearningAllCategory(body)
        }
    }

    suspend fun getPrayerLeareningSubCat(language: String, cat: Int): ApiResult<SubCatResponse?> {
        return safeApiCall {
            val json = JSONObject()
            json.put("language", language)
            // cat goes into the body as a JSON number under the key "category".
            json.put("category", cat)

            val body = json.toString().toRequestBody(jsonMediaType())
            service?.getPrayerLearningSubCat(body)
        }
    }
}
