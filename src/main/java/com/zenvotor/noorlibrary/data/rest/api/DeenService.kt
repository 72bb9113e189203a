/*
 * Lists Retrofit POST endpoints for Deen content. Each suspend call sends the caller's RequestBody
 * unchanged and returns the parsed model, throwing on a non-2xx answer. Several endpoints share
 * answer models: patches come back as DashboardResponse and sub-category lists as SubCatResponse.
 * Code that reads one of these models therefore works for every endpoint returning it.
 */
package com.zenvotor.noorlibrary.data.rest.api

import com.zenvotor.noorlibrary.model.common.subcatcardlist.SubCatResponse
import com.zenvotor.noorlibrary.model.dashboard.DashboardResponse
import com.zenvotor.noorlibrary.model.islamicbook.IslamicBookResponse
import com.zenvotor.noorlibrary.model.islamicevent.IslamicEventListResponse
import com.zenvotor.noorlibrary.model.prayertimes.PrayerTimesResponse
import com.zenvotor.noorlibrary.model.quranv2.paralist.ParaListResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The Deen content API: prayer times, Qurbani, Hajj and Umrah, Islamic events, prayer learning
 * and books. Every call posts a JSON body (language and the ids asked for).
 */
interface DeenService {

    /**
     * The signature does not fix the body's fields; the caller builds the JSON.
     */
    @POST("prayer-time")
    suspend fun prayerTime(@Body body: RequestBody): PrayerTimesResponse

    @POST("qurbani/content")
    suspend fun getQurbaniContentByCat(@Body body: RequestBody): SubCatResponse

    @POST("qurbani/patch")
    suspend fun getQurbaniPatch(@Body body: RequestBody): DashboardResponse

    @POST("hajj-umrah/patch")
    suspend fun getHajjAndUmrahPatch(@Body body: RequestBody): DashboardResponse

    @POST("hajj-umrah/subcategory")
    suspend fun getHajjAndUmrahSubCat(@Body body: RequestBody): SubCatResponse

    @POST("islamic-event")
    suspend fun getIslamicEvents(@Body body: RequestBody): IslamicEventListResponse

    @POST("islamic-event/subcategory")
    suspend fun getIslamicEventSubCat(@Body body: RequestBody): SubCatResponse

    @POST("prayer-learning/category")
    suspend fun getPrayerLearningAllCategory(@Body body: RequestBody): DashboardResponse

    @POST("prayer-learning/subcategory")
    suspend fun getPrayerLearningSubCat(@Body body: RequestBody): SubCatResponse

    @POST("prayer-learning/subcategory/patch")
    suspend fun getPrayerLearningSubCatPatch(@Body body: RequestBody): DashboardResponse

    /**
     * Both book calls return IslamicBookResponse; only the endpoint decides whether the filter is
     * an author or a category.
     */
    @POST("book/by-author")
    suspend fun getBookItemByAuthors(@Body body: RequestBody): IslamicBookResponse

    @POST("book/by-category")
    suspend fun getBookItemByCategory(@Body body: RequestBody): IslamicBookResponse

    /**
     * AlQuranRepository.getQuranHomePatch posts language and device fields here.
     */
    @POST("quran/patch")
    suspend fun getQuranHomePatch(@Body body: RequestBody): DashboardResponse

    /**
     * AlQuranRepository.getParaList posts language, page and limit here.
     */
    @POST("quran/juz")
    suspend fun getParaList(@Body body: RequestBody): ParaListResponse
}
