/*
 * Builds Retrofit service proxies for a base URL, over an OkHttp client that either sends requests
 * as they are or adds RequestInterceptor and a Bearer AuthInterceptor carrying
 * AppPreference.token. The companion functions return ApiService with lenient Gson or scalar
 * conversion, and the instance method returns YoutubeApiService over the plain client. Each call
 * builds a new client and Retrofit, so nothing is cached between calls.
 */
package com.zenvotor.noorlibrary.data.rest.api

import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.rest.youtube.YoutubeApiService
import com.zenvotor.noorlibrary.util.RequestInterceptor
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitBuilder {



    companion object {
        /**
         * Construction runs on Dispatchers.IO, so callers must be inside a coroutine.
         */
        suspend fun getApiService(url: String, hasAuthorization: Boolean): ApiService {
            return withContext(Dispatchers.IO) {
                createRetrofit(url, hasAuthorization).create(ApiService::class.java)
            }
        }
        private fun getClient(hasAuthorization: Boolean): OkHttpClient {
            return if (hasAuthorization)
                createAuthorizedClient() else
                createClient()
        }
        /**
         * The token is read when this client is built, so a changed token applies from the next
         * service request. OkHttp runs interceptors in the order added, so RequestInterceptor sees
         * each request before AuthInterceptor.
         */
        private fun createAuthorizedClient(): OkHttpClient =
            OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(RequestInterceptor())
                .addInterceptor(
                    AuthInterceptor(
                        "Bearer",
                        AppPreference.token
                    )
                )
                .build()
        /**
         * Used by the unauthorized path and by the YouTube service, with the same 20-second
         * timeouts.
         */
        private fun createClient(): OkHttpClient =
            OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build()


        /**
         * Retrofit rejects a base URL whose path lacks a trailing slash. Lenient Gson accepts some
         * malformed JSON that strict parsing would refuse.
         */
        private fun createRetrofit(url: String, hasAuthorization: Boolean): Retrofit {
            val retrofit = Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(
                    GsonConverterFactory.create(GsonBuilder().setLenient().create())
                )
                .client(getClient(hasAuthorization))
                .build()
            return retrofit
        }

        suspend fun getScalarsApiService(url: String, hasAuthorization: Boolean): ApiService {
            return withContext(Dispatchers.IO) {
                createScalarsRetrofit(url, hasAuthorization).create(ApiService::class.java)
            }
        }
        /**
         * Only String, primitive and boxed types convert here, so ApiService methods called
         * through this service need those types.
         */
        private fun createScalarsRetrofit(url: String, hasAuthorization: Boolean): Retrofit {
            val retrofit = Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(getClient(hasAuthorization))
                .build()
            return retrofit
        }
    }

    /**
     * This needs a RetrofitBuilder instance, uses default non-lenient Gson, and never adds
     * authorization.
     */
    suspend fun getYoutubeService(url: String): YoutubeApiService =
        withContext(Dispatchers.IO) {
            Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(createClient())
                .build()
                .create(YoutubeApiService::class.java)
        }



}
