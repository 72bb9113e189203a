/*
 * Builds the shared networking and storage stack for the app-wide Hilt graph. One Gson feeds
 * Retrofit's converter. One OkHttpClient, with a disk cache and five interceptors, carries every
 * call of the main Retrofit, and that Retrofit turns each API service interface into an
 * implementation. Two more Retrofit instances use a bare OkHttpClient with neither the
 * interceptors nor the cache: one for token refresh against the same base URL and one for the
 * header-enrichment host. The Room database is a singleton whose DAOs are handed out unscoped, and
 * Retrofit takes its base URL from AppInfo.
 */
package com.evnorex.robi_airtel_super_app.di

import android.content.Context
import android.os.Build
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.room.Room
import com.evnorex.robi_airtel_super_app.BuildConfig
import com.evnorex.robi_airtel_super_app.data.api.customSerializer.EasyPlanResponseDeserializer
import com.evnorex.robi_airtel_super_app.data.api.customSerializer.ProvisioningRequestSerializer
import com.evnorex.robi_airtel_super_app.data.api.customSerializer.PurchaseResponseDeserializer
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.gson_exclusion.DeserializeExclusionStrategy
import com.evnorex.robi_airtel_super_app.data.api.gson_exclusion.FieldExclusionStrategy
import com.evnorex.robi_airtel_super_app.data.api.gson_exclusion.SerializeExclusionStrategy
import com.evnorex.robi_airtel_super_app.data.api.dto.response.PurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.interceptor.AuthInterceptor
import com.evnorex.robi_airtel_super_app.data.api.interceptor.ErrorResponseCacheInterceptor
import com.evnorex.robi_airtel_super_app.data.api.interceptor.MaintenanceInterceptor
import com.evnorex.robi_airtel_super_app.data.api.interceptor.ResponseGzipInterceptor
import com.evnorex.robi_airtel_super_app.data.api.interceptor.SettingsHashInterceptor
import com.evnorex.robi_airtel_super_app.data.api.services.AccountApiService
import com.evnorex.robi_airtel_super_app.data.api.services.AuthApiService
import com.evnorex.robi_airtel_super_app.data.api.services.AutoPayApiService
import com.evnorex.robi_airtel_super_app.data.api.services.BalanceTransferApiService
import com.evnorex.robi_airtel_super_app.data.api.services.BillingApiService
import com.evnorex.robi_airtel_super_app.data.api.services.BkashEkycService
import com.evnorex.robi_airtel_super_app.data.api.services.CardsApiService
import com.evnorex.robi_airtel_super_app.data.api.services.CarryForwardPacksService
import com.evnorex.robi_airtel_super_app.data.api.services.CustomerCareApiService
import com.evnorex.robi_airtel_super_app.data.api.services.CustomerSpecificApiService
import com.evnorex.robi_airtel_super_app.data.api.services.EBillApiService
import com.evnorex.robi_airtel_super_app.data.api.services.EasyPlanApiService
import com.evnorex.robi_airtel_super_app.data.api.services.GeneralApiService
import com.evnorex.robi_airtel_super_app.data.api.services.LoyaltyApiService
import com.evnorex.robi_airtel_super_app.data.api.services.MyFamilyApiService
import com.evnorex.robi_airtel_super_app.data.api.services.NewSimOfferRewardsApiService
import com.evnorex.robi_airtel_super_app.data.api.services.NonInterceptedAuthApiService
import com.evnorex.robi_airtel_super_app.data.api.services.NotificationApiService
import com.evnorex.robi_airtel_super_app.data.api.services.PackageApiServices
import com.evnorex.robi_airtel_super_app.data.api.services.ProfileApiService
import com.evnorex.robi_airtel_super_app.data.api.services.RechargeUpsellOfferService
import com.evnorex.robi_airtel_super_app.data.api.services.RoamingApiServices
import com.evnorex.robi_airtel_super_app.data.api.services.RoamingBillApiService
import com.evnorex.robi_airtel_super_app.data.api.services.SSOService
import com.evnorex.robi_airtel_super_app.data.api.services.ShebaLocatorApiService
import com.evnorex.robi_airtel_super_app.data.api.services.VoLTEService
import com.evnorex.robi_airtel_super_app.data.api.services.SimInfoApiService
import com.evnorex.robi_airtel_super_app.data.api.services.VasApiService
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.local_storage.dataStore
import com.evnorex.robi_airtel_super_app.data.local_storage.db.AppDatabase
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.dao.EasyPlanDao
import com.evnorex.robi_airtel_super_app.data.local_storage.db.notification.NotificationDao
import com.evnorex.robi_airtel_super_app.data.local_storage.db.onetimepack.OneTimeConsumedPackDao
import com.evnorex.robi_airtel_super_app.data.local_storage.db.search.SearchQueryDao
import com.evnorex.robi_airtel_super_app.data.model.AppFlavor
import com.evnorex.robi_airtel_super_app.data.model.AppInfo
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Hilt module for Data layer dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
object DataModule {

    // Created on first access: the Gson every API call uses. Fields marked with the GsonExclude
    // annotations are skipped, and purchase answers get their two-shape deserializers.
    val dependency: Gson by lazy {
        // setExclusionStrategies applies FieldExclusionStrategy when both reading and writing,
        // while the two add…ExclusionStrategy calls apply only to writing or only to reading.
        // registerTypeAdapter matches the exact class, so a subclass of PurchaseResponse would not
        // use its deserializer. Date fields use the yyyy-MM-dd HH:mm:ss pattern, and Gson fails
        // with a JsonSyntaxException on date text in any other shape. by lazy is synchronized, so
        // concurrent first reads still build only one Gson.
        GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .setExclusionStrategies(FieldExclusionStrategy())
            .addSerializationExclusionStrategy(SerializeExclusionStrategy())
            .addDeserializationExclusionStrategy(DeserializeExclusionStrategy())
            .registerTypeAdapter(PurchaseResponse::class.java, PurchaseResponseDeserializer())
            .registerTypeAdapter(ProvisioningRequest::class.java, ProvisioningRequestSerializer())
            .registerTypeAdapter(EasyPlanPurchaseResponse::class.java, EasyPlanResponseDeserializer())
            .create()
    }

    /** Build facts; basePath is the server the API services talk to (BuildConfig.BASE_URL). */
    @Provides
    @Singleton
    fun provideAppInfo(@ApplicationContext context: Context): AppInfo = AppInfo(
        basePath = BuildConfig.BASE_URL,
        apiLevel = Build.VERSION.SDK_INT.toString(),
        versionCode = BuildConfig.VERSION_CODE,
        versionName = BuildConfig.VERSION_NAME,
        manufacturer = Build.MANUFACTURER.orEmpty(),
        deviceModel = Build.MODEL.orEmpty(),
        appName = context.applicationInfo.loadLabel(context.packageManager).toString(),
        isHuaweiBuild = BuildConfig.HUAWEI_BUILD,
        appFlavor = if (BuildConfig.FLAVOR == "airtel") AppFlavor.AIRTEL else AppFlavor.ROBI,
        isRobiApp = BuildConfig.FLAVOR != "airtel",
    )

    /**
     * Built on the application context rather than an activity; the singleton scope means every
     * repository that injects PreferenceStorage shares this one instance.
     */
    @Provides
    @Singleton
    fun providePreferenceStorage(@ApplicationContext context: Context): PreferenceStorage = PreferenceStorage(context)

    /**
     * Makes the dataStore extension of the application context injectable as
     * DataStore<Preferences>; Hilt keeps the first value it returns for the life of the component.
     */
    @Provides
    @Singleton
    fun provideDataStore(@ApplicationContext context: Context): DataStore<Preferences> = context.dataStore

    /**
     * Returns the lazily built dependency, so the Gson that Hilt injects and any direct read of
     * DataModule.dependency are the same object, with the same adapters and exclusion rules.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = dependency

    /**
     * The cache lives in the cache directory under http_cache and holds at most 50L * 1024 * 1024
     * = 52,428,800 bytes before OkHttp evicts the least recently used entries. Connecting and
     * reading each fail with an IOException after 30 seconds. Application interceptors run in the
     * order they are added on the way out, so AuthInterceptor sees the request first. They run in
     * reverse on the way back, so ResponseGzipInterceptor handles the response first. OkHttp's
     * cache sits below them, so cached answers also pass back through all five. Reordering these
     * calls changes what each interceptor sees.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        @ApplicationContext context: Context,
        authInterceptor: AuthInterceptor,
        settingsHashInterceptor: SettingsHashInterceptor,
        maintenanceInterceptor: MaintenanceInterceptor,
        errorResponseCacheInterceptor: ErrorResponseCacheInterceptor,
        responseGzipInterceptor: ResponseGzipInterceptor,
    ): OkHttpClient = OkHttpClient.Builder()
        .cache(Cache(File(context.cacheDir, "http_cache"), 50L * 1024 * 1024))
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(authInterceptor)
        .addInterceptor(settingsHashInterceptor)
        .addInterceptor(maintenanceInterceptor)
        .addInterceptor(errorResponseCacheInterceptor)
        .addInterceptor(responseGzipInterceptor)
        .build()

    /**
     * Retrofit throws IllegalArgumentException unless the base URL ends in a slash, so
     * BuildConfig.BASE_URL has to keep its trailing '/'. Service paths resolve relative to it, and
     * bodies go through the shared Gson, so the custom adapters apply. Every service provider
     * below calls create on this one instance, so they all share its client, interceptors and
     * cache.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson, appInfo: AppInfo): Retrofit = Retrofit.Builder()
        .baseUrl(appInfo.basePath)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    /** No auth interceptor: used while the token itself is being refreshed. */
    @Provides
    @Singleton
    fun provideNonInterceptedAuthApiService(gson: Gson, appInfo: AppInfo): NonInterceptedAuthApiService =
        Retrofit.Builder()
            .baseUrl(appInfo.basePath)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(NonInterceptedAuthApiService::class.java)

    /** Header enrichment only works over the operator's plain-HTTP path (BuildConfig.HE_BASE_URL). */
    @Provides
    @Singleton
    fun provideNonHttpsApiService(gson: Gson): AuthApiService.NonHttpsApiService =
        Retrofit.Builder()
            .baseUrl(BuildConfig.HE_BASE_URL)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(AuthApiService.NonHttpsApiService::class.java)

    /**
     * Opens or creates robi_airtel_super_app.db. If the stored schema version has no migration to
     * the current one, Room wipes the database and rebuilds it instead of throwing. The true
     * argument makes it drop all tables, so the data behind every DAO below is lost when that
     * happens.
     */
    @Provides
    @Singleton
    fun appDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "robi_airtel_super_app.db")
            .fallbackToDestructiveMigration(true)
            .build()

    /**
     * DAO providers are unscoped: each injection asks the singleton database for the DAO again.
     * EasyPlanRepositoryImpl pairs this one with EasyPlanApiService.
     */
    @Provides
    fun easyPlanDao(db: AppDatabase): EasyPlanDao = db.easyPlanDao()

    /**
     * Read by NotificationLocalRepositoryImpl in DataModuleBinds, which pairs it with the IO
     * dispatcher.
     */
    @Provides
    fun notificationDao(db: AppDatabase): NotificationDao = db.notificationDao()

    /**
     * Read by SearchRepositoryImpl together with CardsApiService.
     */
    @Provides
    fun searchQueryDao(db: AppDatabase): SearchQueryDao = db.searchQueryDao()

    /**
     * Read by OneTimeConsumedPackRepositoryImpl on the IO dispatcher.
     */
    @Provides
    fun oneTimeConsumedPackDao(db: AppDatabase): OneTimeConsumedPackDao = db.oneTimeConsumedPackDao()

    /**
     * retrofit.create returns a dynamic proxy whose methods become HTTP calls; the singleton scope
     * gives each interface one proxy, reused by every repository that injects it.
     */
    @Provides
    @Singleton
    fun provideAccountApiService(retrofit: Retrofit): AccountApiService = retrofit.create(AccountApiService::class.java)


    /**
     * This proxy goes through the full interceptor chain and the cache, unlike
     * NonInterceptedAuthApiService and NonHttpsApiService above, which skip both.
     */
    @Provides
    @Singleton
    fun provideAuthApiService(retrofit: Retrofit): AuthApiService = retrofit.create(AuthApiService::class.java)

    @Provides
    @Singleton
    fun provideAutoPayApiService(retrofit: Retrofit): AutoPayApiService = retrofit.create(AutoPayApiService::class.java)

    @Provides
    @Singleton
    fun provideBalanceTransferApiService(retrofit: Retrofit): BalanceTransferApiService = retrofit.create(BalanceTransferApiService::class.java)

    @Provides
    @Singleton
    fun provideBillingApiService(retrofit: Retrofit): BillingApiService = retrofit.create(BillingApiService::class.java)

    @Provides
    @Singleton
    fun provideBkashEkycService(retrofit: Retrofit): BkashEkycService = retrofit.create(BkashEkycService::class.java)

    @Provides
    @Singleton
    fun provideCardApiService(retrofit: Retrofit): CardsApiService = retrofit.create(CardsApiService::class.java)

    @Provides
    @Singleton
    fun provideCarryForwardPacksService(retrofit: Retrofit): CarryForwardPacksService = retrofit.create(CarryForwardPacksService::class.java)

    @Provides
    @Singleton
    fun provideCustomerCareApiService(retrofit: Retrofit): CustomerCareApiService = retrofit.create(CustomerCareApiService::class.java)

    @Provides
    @Singleton
    fun provideCustomerSpecificApiService(retrofit: Retrofit): CustomerSpecificApiService = retrofit.create(CustomerSpecificApiService::class.java)

    @Provides
    @Singleton
    fun provideEBillApiService(retrofit: Retrofit): EBillApiService = retrofit.create(EBillApiService::class.java)

    @Provides
    @Singleton
    fun provideEasyPlanApiService(retrofit: Retrofit): EasyPlanApiService = retrofit.create(EasyPlanApiService::class.java)

    @Provides
    @Singleton
    fun provideGeneralApiService(retrofit: Retrofit): GeneralApiService = retrofit.create(GeneralApiService::class.java)

    @Provides
    @Singleton
    fun provideLoyaltyApiService(retrofit: Retrofit): LoyaltyApiService = retrofit.create(LoyaltyApiService::class.java)

    @Provides
    @Singleton
    fun provideMyFamilyApiService(retrofit: Retrofit): MyFamilyApiService = retrofit.create(MyFamilyApiService::class.java)

    @Provides
    @Singleton
    fun provideNotificationApiService(retrofit: Retrofit): NotificationApiService = retrofit.create(NotificationApiService::class.java)

    @Provides
    @Singleton
    fun providePackageApiServices(retrofit: Retrofit): PackageApiServices = retrofit.create(PackageApiServices::class.java)

    @Provides
    @Singleton
    fun provideProfileApiService(retrofit: Retrofit): ProfileApiService = retrofit.create(ProfileApiService::class.java)

    @Provides
    @Singleton
    fun provideRechargeUpsellOfferService(retrofit: Retrofit): RechargeUpsellOfferService = retrofit.create(RechargeUpsellOfferService::class.java)

    @Provides
    @Singleton
    fun provideRoamingApiServices(retrofit: Retrofit): RoamingApiServices = retrofit.create(RoamingApiServices::class.java)

    @Provides
    @Singleton
    fun provideRoamingBillApiService(retrofit: Retrofit): RoamingBillApiService = retrofit.create(RoamingBillApiService::class.java)

    @Provides
    @Singleton
    fun provideSSOService(retrofit: Retrofit): SSOService = retrofit.create(SSOService::class.java)

    @Provides
    @Singleton
    fun provideShebaLocatorApiService(retrofit: Retrofit): ShebaLocatorApiService = retrofit.create(ShebaLocatorApiService::class.java)

    @Provides
    @Singleton
    fun provideVoLTEService(retrofit: Retrofit): VoLTEService = retrofit.create(VoLTEService::class.java)

    @Provides
    @Singleton
    fun provideVasApiService(retrofit: Retrofit): VasApiService = retrofit.create(VasApiService::class.java)

    @Provides
    @Singleton
    fun provideSimInfoApiService(retrofit: Retrofit): SimInfoApiService = retrofit.create(SimInfoApiService::class.java)
}
