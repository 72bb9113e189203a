/*
 * Fetches paged book lists from the deen service by posting JSON bodies through callApi. Both
 * methods build the same three-field body and differ only in the service endpoint they call. If
 * the service is null, the block yields null without sending a request.
 */
package com.zenvotor.noorlibrary.data.repository

import com.zenvotor.noorlibrary.callbacks.ApiCall
import com.zenvotor.noorlibrary.callbacks.ApiResult
import com.zenvotor.noorlibrary.data.rest.api.DeenService
import com.zenvotor.noorlibrary.model.islamicbook.IslamicBookResponse
import com.zenvotor.noorlibrary.util.jsonMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class IslamicBookRepository(
    private val deenService: DeenService?
) : ApiCall {

    suspend fun getBookItemByAuthors(id: Int, page: Int, limit: Int): ApiResult<IslamicBookResponse?> {

        val body = JSONObject()
        // The key is "Id" with a capital I, and the page size goes under "content".
        body.put("Id", id)
        body.put("page", page)
        body.put("content", limit)
        val call = body.toString().toRequestBody(jsonMediaType())

        return callApi {
            deenService?.getBookItemByAuthors(call)
        }
    }

    /**
     * Builds a body identical to getBookItemByAuthors; only the endpoint the id is sent to
     * differs.
     */
    suspend fun getBookItemByCategory(id: Int, page: Int, limit: Int): ApiResult<IslamicBookResponse?> {

        val body = JSONObject()
        body.put("Id", id)
        body.put("page", page)
        body.put("content", limit)
        val call = body.toString().toRequestBody(jsonMediaType())

        return callApi {
            deenService?.getBookItemByCategory(call)
        }
    }
}
