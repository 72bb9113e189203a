package com.zenvotor.noorlibrary.util

import com.google.gson.GsonBuilder
import com.zenvotor.noorlibrary.data.rest.api.ApiService
import com.zenvotor.noorlibrary.data.rest.api.BkashRepository
import com.zenvotor.noorlibrary.data.rest.api.RestRepository
import com.zenvotor.noorlibrary.data.rest.api.RetrofitBuilder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Builds the repositories over the Noor servers. Every server lives under one base URL, read
 * from the system property "noor.base_url" (the tests and the start point it at this machine).
 */
object RepositoryProvider {

    val baseUrl: String
        get() = System.getProperty("noor.base_url", "http://127.0.0.1:8089/noor/")!!.let { if (it.endsWith("/")) it else "$it/" }

    /** content, nearby, sub, subRobi, data, subSsl, auth and deen, in RestRepository's order. */
    suspend fun getRepository(): RestRepository = RestRepository(
        RetrofitBuilder.getApiService(baseUrl + "content/", true),
        RetrofitBuilder.getApiService(baseUrl + "nearby/", true),
        RetrofitBuilder.getApiService(baseUrl + "sub/", true),
        RetrofitBuilder.getScalarsApiService(baseUrl + "sub-robi/", true),
        RetrofitBuilder.getScalarsApiService(baseUrl + "data/", false),
        RetrofitBuilder.getApiService(baseUrl + "ssl/", false),
        authService(),
        RetrofitBuilder.getApiService(baseUrl + "deen/", true)
    )

    suspend fun getBkashRepository(): BkashRepository = BkashRepository(
        RetrofitBuilder.getApiService(baseUrl + "bkash-login/", false),
        RetrofitBuilder.getApiService(baseUrl + "bkash/", false)
    )

    /** Sign-in takes its payload as a plain JSON string and answers JSON. */
    private suspend fun authService(): ApiService = withContext(Dispatchers.IO) {
        Retrofit.Builder()
            .baseUrl(baseUrl + "auth/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .client(OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build())
            .build()
            .create(ApiService::class.java)
    }
}
