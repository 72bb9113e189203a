/*
 * Builds the app's Retrofit services and repositories the way the DI module does, aimed at the
 * test server, so view models can be driven without Hilt. signIn stores a token the server issued
 * in the preferences, and every client built here reads that token back on each request, so signIn
 * must run before any call that needs a signed-in user. Each repository call assembles a fresh
 * object graph: new services, new AuthUtils and new cache managers. What they share is only the
 * stored preferences and the server's state.
 */
package com.evnorex.robi_airtel_super_app.ui.features

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import com.evnorex.robi_airtel_super_app.data.api.services.AccountApiService
import com.evnorex.robi_airtel_super_app.data.api.services.PackageApiServices
import com.evnorex.robi_airtel_super_app.data.api.services.ProfileApiService
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.local_storage.db.onetimepack.OneTimeConsumedPackDao
import com.evnorex.robi_airtel_super_app.data.local_storage.db.onetimepack.OneTimeConsumedPackEntity
import com.evnorex.robi_airtel_super_app.data.model.AuthCredentials
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.data.repository.AccountRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.OneTimeConsumedPackRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils
import com.evnorex.robi_airtel_super_app.di.DataModule
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.gen_utils.LocalBroadCastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import testsupport.TestServer

/** The operator API's services and repositories as the DI modules build them, against the stand-in server. */
object OperatorApi {
    /**
     * A getter, so every use asks ApplicationProvider again rather than holding one context across
     * tests.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    val appInfo get() = DataModule.provideAppInfo(context)

    /**
     * A new PreferenceStorage on each call; the client below relies on a fresh instance reading
     * back the login that signIn saved through another.
     */
    fun preferences() = PreferenceStorage(context)

    /** Signs the number in: the server's token for it, stored the way a login stores it. */
    fun signIn(msisdn: String) {
        // The token comes from the server's own state, so the server recognises it when the client
        // sends it back.
        val token = TestServer.server.state.issueToken(msisdn)
        preferences().saveLoginResponse(LoginResponse().apply {
            // The one token fills two credential slots; the client reads it back through
            // accessToken.
            this.token = AuthCredentials(token, null, token, null)
            userType = UserType.Brand
        })
    }

    /** Each request carries the stored access token, as the app's auth interceptor sends it. */
    private val client: OkHttpClient
        get() = OkHttpClient.Builder().addInterceptor { chain ->
            val token = preferences().getLoginResponse()?.token?.accessToken
            // With no stored login the request goes out unchanged and carries no Authorization
            // header. The token is read per request, not when the client is built, so a signIn
            // after a service exists still applies to its later calls.
            chain.proceed(if (token == null) chain.request() else chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()

    fun <T> service(type: Class<T>): T {
        // Read and discarded: only its first-access effects matter, and they happen before the
        // Retrofit instance is built.
        TestServer.server
        return DataModule.provideRetrofit(client, DataModule.dependency, appInfo).create(type)
    }

    /**
     * AuthUtils posts to Dispatchers.Main, which the view-model tests replace with an unconfined
     * test dispatcher.
     */
    fun authUtils() = AuthUtils(preferences(), LocalBroadCastUtils(appInfo), CoroutineScope(Dispatchers.IO), Dispatchers.Main)

    fun accountRepository() = AccountRepositoryImpl(Dispatchers.IO, service(AccountApiService::class.java), authUtils())

    fun profileRepository() = ProfileRepositoryImpl(
        service(ProfileApiService::class.java), ContactRepositoryImpl(context, Dispatchers.IO), preferences(), authUtils(),
        Dispatchers.IO, OkHttpCacheManager(OkHttpClient()),
    )

    /**
     * Builds its own profileRepository, so it never shares one with a repository the caller made.
     */
    fun packageRepository() = PackageRepositoryImpl(
        service(PackageApiServices::class.java), OneTimeConsumedPackRepositoryImpl(NoConsumedPacks, Dispatchers.IO),
        profileRepository(), OkHttpCacheManager(OkHttpClient()),
    )

    /** No one-time pack consumed on this device (the app's database is not part of these tests). */
    object NoConsumedPacks : OneTimeConsumedPackDao {
        // Writes and deletes are dropped and every read comes back empty or null, so no pack ever
        // counts as consumed.
        override suspend fun insert(pack: OneTimeConsumedPackEntity) {}
        override suspend fun getConsumedPacks(msisdn: String) = emptyList<OneTimeConsumedPackEntity>()
        override suspend fun getConsumedPack(packId: Int): OneTimeConsumedPackEntity? = null
        override suspend fun delete(packId: Int) {}
        override suspend fun deleteByIds(packIds: List<Int>) {}
        override suspend fun deleteAll() {}
    }
}
