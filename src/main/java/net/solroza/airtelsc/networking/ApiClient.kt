package net.solroza.airtelsc.networking

import com.evnorex.robi_airtel_super_app.BuildConfig
import com.google.gson.GsonBuilder
import net.solroza.airtelsc.model.CommonRepoParams
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The legacy screens' one Retrofit client. The base address is the setting
 * BuildConfig.LEGACY_BASE_URL; every request carries the saved login token as a bearer token (and the
 * secondary number switched to, if any).
 * The client is built on first use and again after reset/clearSession/clearCache.
 */
object ApiClient {

    private var retrofit: Retrofit? = null
    private var otherRetrofit: Retrofit? = null
    private var cached: ApiService? = null

    private fun token(): String =
        PreferenceManager.getAuthToken().ifEmpty { GlobalVariable.loginToken ?: "" }

    private fun okHttp(withToken: Boolean): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val builder = chain.request().newBuilder().header("Accept", "application/json")
            val token = if (withToken) token() else ""
            if (token.isNotEmpty()) builder.header("Authorization", "Bearer $token")
            // a secondary number switched to on the accounts tab: the signed-in token, for that number (as the bill download sends it)
            if (token.isNotEmpty() && GlobalVariable.isInitialized) builder.header("secondary-msisdn", GlobalVariable.password)
            chain.proceed(builder.build())
        }
        .build()

    private fun build(withToken: Boolean): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.LEGACY_BASE_URL)
        .client(okHttp(withToken))
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .build()

    @Synchronized
    @JvmName("retrofitInstance")
    fun getRetrofit(): ApiService = apiService

    /** The Retrofit with the login token (authRetrofit) and one without it (otherRetrofit). */
    val commonRepoParams: CommonRepoParams
        @Synchronized get() {
            val auth = retrofit ?: build(true).also { retrofit = it }
            val other = otherRetrofit ?: build(false).also { otherRetrofit = it }
            return CommonRepoParams(auth, other)
        }

    val apiService: ApiService
        @Synchronized get() = cached ?: commonRepoParams.authRetrofit.create(ApiService::class.java)
            .also { cached = it }

    val instance: ApiClient get() = this

    @JvmName("instanceOf")
    fun getInstance(): ApiClient = this

    @JvmName("apiServiceOf")
    fun getApiService(): ApiService = apiService

    fun apiService(): ApiService = apiService

    val service: ApiService get() = apiService

    fun service(): ApiService = apiService

    @JvmName("serviceOf")
    fun getService(): ApiService = apiService

    fun getHttpClients(): ApiService = apiService

    fun airtelNetworkService(): ApiService = apiService

    fun init(): ApiService = apiService

    /** A new service on the current client. */
    fun create(): ApiService = commonRepoParams.authRetrofit.create(ApiService::class.java)

    /** Drops the clients, so the next call builds them with the token saved by then. */
    @Synchronized
    fun reset() {
        retrofit = null
        otherRetrofit = null
        cached = null
    }

    fun resetClient() = reset()

    fun clearSession() = reset()

    fun clearCache() = reset()
}
