package com.zenvotor.noorlibrary.data.repository

import com.zenvotor.noorlibrary.callbacks.ApiCall
import com.zenvotor.noorlibrary.data.rest.api.DeenService
import com.zenvotor.noorlibrary.data.rest.api.QuranService
import com.zenvotor.noorlibrary.util.jsonMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The Quran: the home patches and the juz list come from the Deen API, surahs and ayats from the
 * Quran API. A call whose service was not given sends nothing and yields an error.
 */
class AlQuranRepository(
    private val deenService: DeenService? = null,
    private val apiService: QuranService? = null
) : ApiCall {

    suspend fun getQuranHomePatch(language: String) = callApi {
        val json = JSONObject().apply {
            put("language", language)
            put("device", "sdk")
        }
        deenService?.getQuranHomePatch(json.toString().toRequestBody(jsonMediaType()))
    }

    suspend fun getParaList(language: String, page: Int, limit: Int) = callApi {
        val json = JSONObject().apply {
            put("language", language)
            put("page", page)
            put("limit", limit)
        }
        deenService?.getParaList(json.toString().toRequestBody(jsonMediaType()))
    }

    suspend fun getSurahList(language: String, page: Int, limit: Int) = callApi {
        apiService?.getSurahList(language, page, limit)
    }

    suspend fun getVersesByChapter(language: String, page: Int, limit: Int, surahId: Int) = callApi {
        apiService?.getVersesByChapter(surahId, language, page, limit)
    }

    suspend fun getVersesByJuz(language: String, page: Int, limit: Int, juzNumber: Int) = callApi {
        apiService?.getVersesByJuz(juzNumber, language, page, limit)
    }
}
