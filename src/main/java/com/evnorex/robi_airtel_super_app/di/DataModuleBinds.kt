/*
 * Maps each repository type the app injects onto a concrete repository in the singleton component.
 * @Binds aliases an interface to an implementation Hilt can already build. The companion's
 * @Provides methods build the rest from DataModule's API services, DAOs and PreferenceStorage,
 * from CoroutinesModule's IO dispatcher and process-wide scope, and from other repositories.
 * Because ProfileRepository feeds several repositories and AuthRepository and DashboardRepository
 * feed DefaultRepository, Dagger builds those first, and it rejects any dependency cycle among
 * them.
 */
package com.evnorex.robi_airtel_super_app.di

import android.content.Context
import com.evnorex.robi_airtel_super_app.data.api.interceptor.AuthInterceptor
import com.evnorex.robi_airtel_super_app.data.api.interceptor.HETokenRefreshHelper
import com.evnorex.robi_airtel_super_app.data.api.interceptor.MaintenanceInterceptor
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
import com.evnorex.robi_airtel_super_app.data.api.services.NotificationApiService
import com.evnorex.robi_airtel_super_app.data.api.services.PackageApiServices
import com.evnorex.robi_airtel_super_app.data.api.services.ProfileApiService
import com.evnorex.robi_airtel_super_app.data.api.services.RoamingApiServices
import com.evnorex.robi_airtel_super_app.data.api.services.RoamingBillApiService
import com.evnorex.robi_airtel_super_app.data.api.services.SSOService
import com.evnorex.robi_airtel_super_app.data.api.services.ShebaLocatorApiService
import com.evnorex.robi_airtel_super_app.data.api.services.VoLTEService
import com.evnorex.robi_airtel_super_app.data.repository.SimInfoRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.SimInfoRepository
import com.evnorex.robi_airtel_super_app.data.api.services.SimInfoApiService
import com.evnorex.robi_airtel_super_app.data.api.services.VasApiService
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.dao.EasyPlanDao
import com.evnorex.robi_airtel_super_app.data.local_storage.db.notification.NotificationDao
import com.evnorex.robi_airtel_super_app.data.local_storage.db.onetimepack.OneTimeConsumedPackDao
import com.evnorex.robi_airtel_super_app.data.local_storage.db.search.SearchQueryDao
import com.evnorex.robi_airtel_super_app.data.repository.*
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils
import com.evnorex.robi_airtel_super_app.domain.alarm.AzanManager
import com.evnorex.robi_airtel_super_app.domain.remote_config.RemoteConfigService
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.gen_utils.LocalBroadCastUtils
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Binds each repository interface to its implementation. Implementations with an @Inject
 * constructor are bound; the others are built in the companion object from their dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DataModuleBinds {

    @Binds abstract fun bindAxentecRepository(impl: AxentecRepositoryImpl): AxentecRepository
    @Binds abstract fun bindMyFamilyRepository(impl: MyFamilyRepositoryImpl): MyFamilyRepository
    @Binds abstract fun bindPackageRepository(impl: PackageRepositoryImpl): PackageRepository
    /**
     * ProfileRepository is injected below into AuthRepository, DefaultRepository,
     * LoyaltyRepository, NewSimOfferRepository and RoamingRepository, and into the rewards
     * repository in AirtelDiModule.
     */
    @Binds abstract fun bindProfileRepository(impl: ProfileRepositoryImpl): ProfileRepository
    @Binds abstract fun bindRechargeUpsellOfferRepository(impl: RechargeUpsellOfferRepositoryImpl): RechargeUpsellOfferRepository
    /**
     * MainRepository resolves to DefaultRepository, which provideDefaultRepository builds as a
     * singleton, so every MainRepository injection gets that same object.
     */
    @Binds abstract fun bindMainRepository(impl: DefaultRepository): MainRepository

    /**
     * Provider functions live in the companion so Dagger can call them without an instance of the
     * abstract module. Each scoped one runs on first injection, and its result is cached for the
     * component.
     */
    companion object {
        /**
         * io is the unqualified CoroutineDispatcher, which CoroutinesModule provides as
         * Dispatchers.IO; no provider in this module asks for the qualified Default or Main
         * dispatchers.
         */
        @Provides @Singleton
        fun provideAccountRepository(io: CoroutineDispatcher, api: AccountApiService, authUtils: AuthUtils): AccountRepository =
            AccountRepositoryImpl(io, api, authUtils)

        /**
         * Has the most dependencies of any provider here: both auth services, the AuthInterceptor
         * and MaintenanceInterceptor types that DataModule adds to the OkHttpClient, the HE token
         * helper, the cache manager, ProfileRepository and the application scope. Arguments are
         * passed by position, so their order must follow AuthRepositoryImpl's constructor. The
         * scope's SupervisorJob keeps one failing child from cancelling the others.
         */
        @Provides @Singleton
        fun provideAuthRepository(
            authApiService: AuthApiService,
            nonHttpsApiService: AuthApiService.NonHttpsApiService,
            preferenceStorage: PreferenceStorage,
            localBroadCastUtils: LocalBroadCastUtils,
            authInterceptor: AuthInterceptor,
            io: CoroutineDispatcher,
            authUtils: AuthUtils,
            accountApiService: AccountApiService,
            azanManager: AzanManager,
            okHttpCache: OkHttpCacheManager,
            maintenanceInterceptor: MaintenanceInterceptor,
            heTokenRefreshHelper: HETokenRefreshHelper,
            profileRepository: ProfileRepository,
            applicationScope: CoroutineScope,
        ): AuthRepository = AuthRepositoryImpl(
            authApiService, nonHttpsApiService, preferenceStorage, localBroadCastUtils, authInterceptor, io,
            authUtils, accountApiService, azanManager, okHttpCache, maintenanceInterceptor, heTokenRefreshHelper,
            profileRepository, applicationScope,
        )

        /**
         * Like BillingRepository, this repository gets the IO dispatcher and OkHttpCacheManager
         * along with its API service.
         */
        @Provides @Singleton
        fun provideAutoPayRepository(api: AutoPayApiService, io: CoroutineDispatcher, cache: OkHttpCacheManager): AutoPayRepository =
            AutoPayRepositoryImpl(api, io, cache)

        /**
         * Gets only its API service and no dispatcher, so the choice of thread is left to the
         * caller or the implementation.
         */
        @Provides @Singleton
        fun provideBalanceTransferRepository(api: BalanceTransferApiService): BalanceTransferRepository =
            BalanceTransferRepositoryImpl(api)

        @Provides @Singleton
        fun provideBillingRepository(api: BillingApiService, io: CoroutineDispatcher, cache: OkHttpCacheManager): BillingRepository =
            BillingRepositoryImpl(api, io, cache)

        @Provides @Singleton
        fun provideBkashEkycRepository(service: BkashEkycService): BkashEkycRepository = BkashEkycRepositoryImpl(service)

        @Provides @Singleton
        fun provideCarryForwardPacksRepository(service: CarryForwardPacksService): CarryForwardPacksRepository =
            CarryForwardPacksRepositoryImpl(service)

        /**
         * Built from the application context and the IO dispatcher, and scoped under its concrete
         * type so that provideContactRepository can return this same instance.
         */
        @Provides @Singleton
        fun provideContactRepositoryImpl(@ApplicationContext context: Context, io: CoroutineDispatcher): ContactRepositoryImpl =
            ContactRepositoryImpl(context, io)

        /**
         * An unscoped alias that returns the ContactRepositoryImpl singleton, so injections of
         * ContactRepository and of ContactRepositoryImpl share one object.
         */
        @Provides
        fun provideContactRepository(impl: ContactRepositoryImpl): ContactRepository = impl

        @Provides @Singleton
        fun provideCustomerServiceRepository(api: CustomerCareApiService): CustomerServiceRepository =
            CustomerServiceRepositoryImpl(api)

        @Provides @Singleton
        fun provideCustomerSpecificRepository(api: CustomerSpecificApiService, preferenceStorage: PreferenceStorage): CustomerSpecificRepository =
            CustomerSpecificRepositoryImpl(api, preferenceStorage)

        /**
         * Combines the cards, packages and general API services with PreferenceStorage and
         * AuthUtils; DefaultRepository then receives the result.
         */
        @Provides @Singleton
        fun provideDashboardRepository(
            cards: CardsApiService,
            packages: PackageApiServices,
            general: GeneralApiService,
            io: CoroutineDispatcher,
            preferenceStorage: PreferenceStorage,
            authUtils: AuthUtils,
        ): DashboardRepository = DashboardRepositoryImpl(cards, packages, general, io, preferenceStorage, authUtils)

        /**
         * Returns the concrete DefaultRepository, so this singleton backs the bindMainRepository
         * alias. It needs SettingsRepository, AuthRepository and DashboardRepository, so those are
         * constructed before it.
         */
        @Provides @Singleton
        fun provideDefaultRepository(
            profileApiService: ProfileApiService,
            cardsApiService: CardsApiService,
            generalApiService: GeneralApiService,
            settingsRepository: SettingsRepository,
            authRepository: AuthRepository,
            dashboardRepository: DashboardRepository,
            cacheManager: OkHttpCacheManager,
            scope: CoroutineScope,
            io: CoroutineDispatcher,
            profileRepository: ProfileRepository,
        ): DefaultRepository = DefaultRepository(
            profileApiService, cardsApiService, generalApiService, settingsRepository, authRepository,
            dashboardRepository, cacheManager, scope, io, profileRepository,
        )

        @Provides @Singleton
        fun provideEBillRepository(api: EBillApiService): EBillRepository = EBillRepositoryImpl(api)

        @Provides @Singleton
        fun provideEasyPlanRepository(
            api: EasyPlanApiService,
            dao: EasyPlanDao,
            packages: PackageApiServices,
            preferenceStorage: PreferenceStorage,
        ): EasyPlanRepository = EasyPlanRepositoryImpl(api, dao, packages, preferenceStorage)

        /**
         * Scoped under the concrete class because LoyaltyRepository injects
         * EliteUpgradeRepositoryImpl directly; provideEliteUpgradeRepository aliases it, so both
         * routes reach one instance.
         */
        @Provides @Singleton
        fun provideEliteUpgradeRepositoryImpl(api: LoyaltyApiService): EliteUpgradeRepositoryImpl = EliteUpgradeRepositoryImpl(api)

        @Provides
        fun provideEliteUpgradeRepository(impl: EliteUpgradeRepositoryImpl): EliteUpgradeRepository = impl

        /**
         * LocationRepository is a concrete class without an interface, so it is provided as
         * itself.
         */
        @Provides @Singleton
        fun provideLocationRepository(@ApplicationContext context: Context, io: CoroutineDispatcher): LocationRepository =
            LocationRepository(context, io)

        /**
         * elite is the same EliteUpgradeRepositoryImpl singleton that is handed out for
         * EliteUpgradeRepository.
         */
        @Provides @Singleton
        fun provideLoyaltyRepository(
            loyalty: LoyaltyApiService,
            cards: CardsApiService,
            cache: OkHttpCacheManager,
            elite: EliteUpgradeRepositoryImpl,
            profileRepository: ProfileRepository,
            scope: CoroutineScope,
        ): LoyaltyRepository = LoyaltyRepositoryImpl(loyalty, cards, cache, elite, profileRepository, scope)

        /**
         * Uses AccountApiService rather than a service of its own, together with
         * PreferenceStorage, ProfileRepository and the cache manager.
         */
        @Provides @Singleton
        fun provideNewSimOfferRepository(
            api: AccountApiService,
            preferenceStorage: PreferenceStorage,
            profileRepository: ProfileRepository,
            cache: OkHttpCacheManager,
        ): NewSimOfferRepository = NewSimOfferRepositoryImpl(api, preferenceStorage, profileRepository, cache)

        /**
         * Local notifications go through NotificationDao and remote ones through
         * NotificationApiService in the next provider; both get the IO dispatcher.
         */
        @Provides @Singleton
        fun provideNotificationLocalRepository(io: CoroutineDispatcher, dao: NotificationDao): NotificationLocalRepository =
            NotificationLocalRepositoryImpl(io, dao)

        @Provides @Singleton
        fun provideNotificationRepository(io: CoroutineDispatcher, api: NotificationApiService): NotificationRepository =
            NotificationRepositoryImpl(io, api)

        /**
         * Follows the same concrete-then-alias pattern as ContactRepositoryImpl, so
         * OneTimeConsumedPackRepository and its implementation resolve to one instance.
         */
        @Provides @Singleton
        fun provideOneTimeConsumedPackRepositoryImpl(dao: OneTimeConsumedPackDao, io: CoroutineDispatcher): OneTimeConsumedPackRepositoryImpl =
            OneTimeConsumedPackRepositoryImpl(dao, io)

        @Provides
        fun provideOneTimeConsumedPackRepository(impl: OneTimeConsumedPackRepositoryImpl): OneTimeConsumedPackRepository = impl

        /**
         * Receives the application scope, whose SupervisorJob lives as long as the process,
         * together with the injected RemoteConfigService.
         */
        @Provides @Singleton
        fun provideRemoteConfigRepository(
            service: RemoteConfigService,
            preferenceStorage: PreferenceStorage,
            scope: CoroutineScope,
        ): RemoteConfigRepository = RemoteConfigRepositoryImpl(service, preferenceStorage, scope)

        @Provides @Singleton
        fun provideRoamingBillRepository(io: CoroutineDispatcher, api: RoamingBillApiService): RoamingBillRepository =
            RoamingBillRepositoryImpl(io, api)

        @Provides @Singleton
        fun provideRoamingRepository(
            api: RoamingApiServices,
            preferenceStorage: PreferenceStorage,
            profileRepository: ProfileRepository,
            scope: CoroutineScope,
            cache: OkHttpCacheManager,
        ): RoamingRepository = RoamingRepositoryImpl(api, preferenceStorage, profileRepository, scope, cache)

        @Provides @Singleton
        fun provideSSORepository(service: SSOService): SSORepository = SSORepositoryImpl(service)

        @Provides @Singleton
        fun provideSearchRepository(cards: CardsApiService, dao: SearchQueryDao): SearchRepository = SearchRepositoryImpl(cards, dao)

        /**
         * Gets the same SettingsHashInterceptor type that sits in the OkHttpClient chain, along
         * with GeneralApiService and the cache manager.
         */
        @Provides @Singleton
        fun provideSettingsRepository(
            general: GeneralApiService,
            settingsHashInterceptor: SettingsHashInterceptor,
            cache: OkHttpCacheManager,
        ): SettingsRepository = SettingsRepositoryImpl(general, settingsHashInterceptor, cache)

        @Provides @Singleton
        fun provideShebaLocatorRepository(api: ShebaLocatorApiService, io: CoroutineDispatcher): ShebaLocatorRepository =
            ShebaLocatorRepositoryImpl(api, io)

        /**
         * Also backed by AccountApiService, as are AccountRepository and NewSimOfferRepository.
         */
        @Provides @Singleton
        fun provideUsageHistoryRepository(api: AccountApiService): UsageHistoryRepository = UsageHistoryRepositoryImpl(api)

        @Provides @Singleton
        fun provideVoLTERepository(service: VoLTEService): VoLTERepository = VoLTERepositoryImpl(service)

        @Provides @Singleton
        fun provideVasRepository(service: VasApiService): VasRepository = VasRepositoryImpl(service)

        @Provides @Singleton
        fun provideSimInfoRepository(service: SimInfoApiService): SimInfoRepository = SimInfoRepositoryImpl(service)
    }
}
