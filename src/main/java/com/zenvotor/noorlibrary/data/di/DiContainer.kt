/*
 * Each service call builds a new Retrofit and OkHttpClient with Gson conversion, a
 * RequestInterceptor and an AuthInterceptor. AppPreference.token is passed as a value when the
 * service is built. So a service built before sign-in keeps the empty token, and it must be built
 * again after authNoor.
 */
package com.zenvotor.noorlibrary.data.di

import com.zenvotor.noorlibrary.data.rest.api.DeenService
import com.zenvotor.noorlibrary.data.rest.api.HadithService
import com.zenvotor.noorlibrary.data.rest.api.QuranService
import com.zenvotor.noorlibrary.util.RepositoryProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Hands the screens their services; each is built on the base URL of RepositoryProvider. */
class DiContainer {

    /**
     * RepositoryProvider.baseUrl is read on every call, so a changed base applies to Services
     * built later.
     */
    fun retrofit(): Services = Services(RepositoryProvider.baseUrl)

    /** The Retrofit services under [baseUrl]: deen/, hadith/ and quran/. */
    class Services(private val baseUrl: String) {
        private fun builder(path: String): Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl + path)
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(com.zenvotor.noorlibrary.util.RequestInterceptor())
                    .addInterceptor(com.zenvotor.noorlibrary.data.rest.api.AuthInterceptor("Bearer", com.zenvotor.noorlibrary.data.prefs.AppPreference.token))
                    .build()
            )
            .build()

        fun deenService(): DeenService = builder("deen/").create(DeenService::class.java)

        fun hadithService(): HadithService = builder("hadith/").create(HadithService::class.java)

        fun quranService(): QuranService = builder("quran/").create(QuranService::class.java)
    }
}
