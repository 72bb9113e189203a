package com.zenvotor.noorlibrary.data.rest.api

import com.zenvotor.noorlibrary.model.quranv2.juz.JuzResponse
import retrofit2.http.GET

interface QuranService {


    /**
     * With no leading slash, "juzs" resolves relative to the Retrofit base URL path.
     */
    @GET("juzs")
    suspend fun getJuzList(): JuzResponse


}
