/*
 * Declares Retrofit GET calls for the juz list, the surah list and paged verses. Each paged call
 * sends language, page and limit as query parameters, and the surah or juz number is put into the
 * URL path. The juz list takes no parameters and is fetched in one request.
 */
package com.zenvotor.noorlibrary.data.rest.api

import com.zenvotor.noorlibrary.model.quranv2.ayat.AyatResponse
import com.zenvotor.noorlibrary.model.quranv2.juz.JuzResponse
import com.zenvotor.noorlibrary.model.quranv2.surahlist.SurahListResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface QuranService {


    @GET("juzs")
    suspend fun getJuzList(): JuzResponse

    @GET("chapters")
    suspend fun getSurahList(
        @Query("language") language: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): SurahListResponse

    /**
     * surahId fills the {surahId} path segment, so surah 2 requests verses/by-chapter/2.
     */
    @GET("verses/by-chapter/{surahId}")
    suspend fun getVersesByChapter(
        @Path("surahId") surahId: Int,
        @Query("language") language: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): AyatResponse

    @GET("verses/by-juz/{juzNumber}")
    suspend fun getVersesByJuz(
        @Path("juzNumber") juzNumber: Int,
        @Query("language") language: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): AyatResponse
}
