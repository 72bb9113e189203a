/*
 * Builds JSON request bodies for two deen service calls, Qurbani content by category and the
 * Qurbani patch, each run inside callApi from ApiCall; a null service makes either block yield
 * null.
 */
package com.zenvotor.noorlibrary.data.repository

import com.zenvotor.noorlibrary.callbacks.ApiCall
import com.zenvotor.noorlibrary.data.rest.api.DeenService
import com.zenvotor.noorlibrary.util.jsonMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class QurbaniRepository(private val deenService: DeenService?, ) : ApiCall {
    suspend fun getCoantentByCat(cat: Int, language: String) =
        callApi {
            val json = JSONObject().apply {
                put("language", language)
                // The category goes in as a JSON number under the key Category, capital C
                // included.
                put("Category", cat)
            }
            val body = json.toString().toRequestBody(jsonMediaType())
            deenService?.getQurbaniContentByCat(body)
        }

    suspend fun getQurabniPatch(language: String) = callApi {
        val json = JSONObject().apply {
            put("language", language)
            put("device", "sdk")
        }
        val body = json.toString().toRequestBody(jsonMediaType())
        deenService?.getQurbaniPatch(body)
    }
}
