/*
 * Declares Retrofit POST calls that take a prebuilt RequestBody. Together they go from hadith
 * books to the chapters of a book to the hadiths in a chapter. The caller builds each body, so the
 * JSON fields are not defined here.
 */
package com.zenvotor.noorlibrary.data.rest.api

import com.zenvotor.noorlibrary.model.hadith.HadithResponse
import com.zenvotor.noorlibrary.model.hadith.chapter.HadithChapterResponse
import com.zenvotor.noorlibrary.model.hadith.preview.HadithPreviewResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface HadithService {

    @POST("Hadith/AllHadithBook")
    suspend fun getCollectionList(
        @Body parm: RequestBody
    ): HadithResponse

    @POST("Hadith/HadithChapterByBookId")
    suspend fun getChapterByCollection(
        @Body parm: RequestBody
    ): HadithChapterResponse

    @POST("Hadith/HadithByChapterFromBook")
    suspend fun getHadithPreview(
        @Body parm: RequestBody
    ): HadithPreviewResponse

}
