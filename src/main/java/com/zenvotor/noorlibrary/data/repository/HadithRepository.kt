/*
 * Builds JSON request bodies for hadith lookups and sends each one through the hadith service
 * inside callApi, so every result comes back as an ApiResult. Each method fills a fresh JSONObject
 * with its arguments, turns it into a request body with the JSON media type, then calls the
 * matching service method. The only shared state is the nullable service; if it is null, the safe
 * call makes the block yield null instead of making a request.
 */
package com.zenvotor.noorlibrary.data.repository

import com.zenvotor.noorlibrary.callbacks.ApiCall
import com.zenvotor.noorlibrary.callbacks.ApiResult
import com.zenvotor.noorlibrary.data.rest.api.HadithService
import com.zenvotor.noorlibrary.model.hadith.HadithResponse
import com.zenvotor.noorlibrary.model.hadith.chapter.HadithChapterResponse
import com.zenvotor.noorlibrary.model.hadith.preview.HadithPreviewResponse
import com.zenvotor.noorlibrary.util.jsonMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class HadithRepository(
    private val hadithService: HadithService?
) : ApiCall {

    suspend fun getHadithCollection(language: String): ApiResult<HadithResponse?> {

        val body = JSONObject()
        body.put("language", language)
        val call = body.toString().toRequestBody(jsonMediaType())

        return callApi {
            hadithService?.getCollectionList(call)
        }
    }

    suspend fun getChapterByCollection(language: String, bookId: Int, page: Int, limit: Int): ApiResult<HadithChapterResponse?> {

        val body = JSONObject()
        body.put("language", language)
        body.put("bookId", bookId)
        body.put("page", page)
        // The page size passed in as limit is sent under the key "content", not "limit".
        body.put("content", limit)
        val call = body.toString().toRequestBody(jsonMediaType())

        return callApi {
            hadithService?.getChapterByCollection(call)
        }
    }

    /**
     * Sends the same fields as the chapter request plus chapterId, with the same page and
     * "content" pairing for paging.
     */
    suspend fun getHadithPreview(language: String, bookId:Int, chapterId: Int, page: Int, limit: Int): ApiResult<HadithPreviewResponse?> {

        val body = JSONObject()
        body.put("language", language)
        body.put("bookId", bookId)
        body.put("chapterId", chapterId)
        body.put("page", page)
        body.put("content", limit)
        val call = body.toString().toRequestBody(jsonMediaType())

        return callApi {
            hadithService?.getHadithPreview(call)
        }
    }
}
