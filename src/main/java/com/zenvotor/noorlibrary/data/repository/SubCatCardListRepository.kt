/*
 * Builds JSON request bodies for sub-category lists and a dashboard patch, then sends them through
 * DeenService inside callApi from ApiCall. Two dispatchers pick an endpoint by a tag string, and
 * an unmatched tag returns null without any request. Each getter fills a new JSONObject,
 * serializes it with jsonMediaType, and passes the body to the service. When service is null, the
 * block yields null instead of a response.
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

class SubCatCardListRepository(private val service: DeenService?) : ApiCall {

    /**
     * Only the "PrayerLearning" tag is handled, and categoryID is passed second because the patch
     * call takes language first.
     */
    suspend fun fetchPatchByTag(
        categoryID: String,
        language: String,
        tag: String
    ): ApiResult<DashboardResponse?>? {
        return when(tag){
            "PrayerLearning" ->getPrayerLeareningSubCatPatch(language, categoryID)
            else -> return null
        }
    }
    suspend fun fetchSubCat(
        categoryID: Int,
        language: String,
        tag: String
    ): ApiResult<SubCatResponse?>? {
        // For example, tag "HajjSubCat" with categoryID 5 sends {"Category":5,"language":language}
        // to the Hajj endpoint.
        return when (tag) {
            "PrayerLearning" -> getPrayerLeareningSubCat(language, categoryID, tag)
            "IslamicEvent" -> getIslamicEeventSubCat(language, categoryID)
            "HajjSubCat" -> getHajjAndUmrahSubCat(categoryID, language)
            else -> null
        }
    }


    suspend fun getHajjAndUmrahSubCat(categoryID: Int, language: String): ApiResult<SubCatResponse?> {
        return callApi {
            val json = JSONObject()
            json.put("Category", categoryID)
            json.put("language", language)
            service?.getHajjAndUmrahSubCat(
                json.toString().toRequestBody(jsonMediaType())
            )
        }
    }

    suspend fun getIslamicEeventSubCat(language: String, cat: Int): ApiResult<SubCatResponse?> {
        return callApi {
            val json = JSONObject()
            // This endpoint receives capitalized keys, "Language" and "Category", while the
            // prayer-learning bodies use lowercase ones.
            json.put("Language", language)
            json.put("Category", cat)
            service?.getIslamicEventSubCat(
                json.toString().toRequestBody(jsonMediaType())
            )
        }
    }

    suspend fun getPrayerLeareningSubCat(
        language: String,
        cat: Int,
        tag: String?
    ): ApiResult<SubCatResponse?> {
        return callApi {
            val json = JSONObject()
            json.put("language", language)
            json.put("category", cat)
            service?.getPrayerLearningSubCat(
                json.toString().toRequestBody(jsonMediaType())
            )
        }
    }

    suspend fun getPrayerLeareningSubCatPatch(
        language: String,
        cat: String?
    ): ApiResult<DashboardResponse?> {
        return callApi {
            val json = JSONObject()
            json.put("language", language)
            json.put("device", "sdk")
            // The category id travels under "Item", alongside the fixed device value "sdk".
            json.put("Item", cat)
            service?.getPrayerLearningSubCatPatch(
                json.toString().toRequestBody(jsonMediaType())
            )
        }
    }


}
