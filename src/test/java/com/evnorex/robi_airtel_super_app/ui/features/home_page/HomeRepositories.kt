/*
 * Builds the home screen's repositories the way DataModule wires them, but aimed at
 * TestServer.server's URL, so tests go through the real Retrofit services and parsing. One
 * Retrofit instance, one PreferenceStorage, one AuthUtils and one OkHttpCacheManager are shared by
 * every repository built from the same HomeRepositories. A token saved through authUtils or
 * preferences is therefore seen by dashboard, profile and loyalty alike. The repositories are lazy
 * and built on first read; loyalty reads profile, so asking for loyalty also builds profile.
 * dashboardRepository is a shortcut for tests that need only the dashboard.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.services.CardsApiService
import com.evnorex.robi_airtel_super_app.data.api.services.GeneralApiService
import com.evnorex.robi_airtel_super_app.data.api.services.LoyaltyApiService
import com.evnorex.robi_airtel_super_app.data.api.services.PackageApiServices
import com.evnorex.robi_airtel_super_app.data.api.services.ProfileApiService
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.DashboardRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.EliteUpgradeRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.LoyaltyRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils
import com.evnorex.robi_airtel_super_app.di.DataModule
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.gen_utils.LocalBroadCastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import testsupport.TestServer

/** The home screen's repositories built as DataModule builds them, talking to [base] (the stand-in server). */
class HomeRepositories(base: String = TestServer.server.url()) {
    /**
     * Robolectric's application context, read by PreferenceStorage, AppInfo and
     * ContactRepositoryImpl, so users of this class must run under a Robolectric runner.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Gson comes from DataModule.provideGson, so responses are parsed with the same Gson the app's
     * graph provides rather than a default one.
     */
    private val retrofit = Retrofit.Builder().baseUrl(base)
        .addConverterFactory(GsonConverterFactory.create(DataModule.provideGson())).build()
    /**
     * Scope handed to AuthUtils and LoyaltyRepositoryImpl; nothing in this class cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    val preferences = PreferenceStorage(context)
    /**
     * Public so a test can set a token before the first repository call, as TrendingOffersTest
     * does.
     */
    val authUtils = AuthUtils(preferences, LocalBroadCastUtils(DataModule.provideAppInfo(context)), scope, Dispatchers.Main)
    private val cacheManager = OkHttpCacheManager(OkHttpClient())

    val dashboard by lazy {
        DashboardRepositoryImpl(
            retrofit.create(CardsApiService::class.java), retrofit.create(PackageApiServices::class.java),
            retrofit.create(GeneralApiService::class.java), Dispatchers.IO, preferences, authUtils
        )
    }
    val profile by lazy {
        ProfileRepositoryImpl(
            retrofit.create(ProfileApiService::class.java), ContactRepositoryImpl(context, Dispatchers.IO),
            preferences, authUtils, Dispatchers.IO, cacheManager
        )
    }
    /**
     * The loyalty service is created once and shared by LoyaltyRepositoryImpl and
     * EliteUpgradeRepositoryImpl; reading profile here forces that lazy repository to be built
     * too.
     */
    val loyalty by lazy {
        val service = retrofit.create(LoyaltyApiService::class.java)
        LoyaltyRepositoryImpl(service, retrofit.create(CardsApiService::class.java), cacheManager, EliteUpgradeRepositoryImpl(service), profile, scope)
    }
}

/** The dashboard repository alone. */
fun dashboardRepository(base: String = TestServer.server.url()) = HomeRepositories(base).dashboard
