/*
 * Dagger factory that assembles CsoViewModel from thirteen providers. They are an application
 * context, five repositories, preference storage, a cache manager, three new-SIM-offer use cases,
 * a location use case and an analytics manager. get resolves every provider in declaration order
 * and hands the results to newInstance, which calls the constructor in that same order. create
 * only wraps the providers in a new factory, and newInstance builds the view model from ready
 * dependencies. Changing a dependency means updating the fields, both constructors, get, create
 * and newInstance together, since all thirteen positions must line up.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso;

import android.content.Context;
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.repository.AccountRepository;
import com.evnorex.robi_airtel_super_app.data.repository.CustomerSpecificRepository;
import com.evnorex.robi_airtel_super_app.data.repository.DashboardRepository;
import com.evnorex.robi_airtel_super_app.data.repository.NewSimOfferRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
import com.evnorex.robi_airtel_super_app.domain.location.GetCountryFromLatLonUseCase;
import com.evnorex.robi_airtel_super_app.domain.usecase.GetNewSimOfferUseCase;
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager;
import com.evnorex.robi_airtel_super_app.ui.features.new_sim_offer.DismissNewSimOfferAlertForAirtelUseCase;
import com.evnorex.robi_airtel_super_app.ui.features.new_sim_offer.GetShouldShowNewSimOfferCardUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that a dependency here carries Hilt's ApplicationContext
 * qualifier. The Context provider is the only one of that type.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CsoViewModel_Factory implements Factory<CsoViewModel> {
  // Supplies the application-qualified context, which is the first constructor argument.
  private final Provider<Context> contextProvider;

  // The next five providers, with preference storage among them, cover the repositories and
  // storage in constructor positions two to six.
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<CustomerSpecificRepository> customerSpecificRepositoryProvider;

  // Supplies the OkHttpCacheManager, seventh in constructor order.
  private final Provider<OkHttpCacheManager> okHttpCacheManagerProvider;

  // Eighth argument, the repository behind the new-SIM-offer data.
  private final Provider<NewSimOfferRepository> newSimOfferRepositoryProvider;

  // This and the next two providers hold the new-SIM-offer use cases, ninth to eleventh in
  // constructor order.
  private final Provider<GetNewSimOfferUseCase> getNewSimOfferUseCaseProvider;

  private final Provider<GetShouldShowNewSimOfferCardUseCase> getShouldShowNewSimOfferCardUseCaseProvider;

  private final Provider<DismissNewSimOfferAlertForAirtelUseCase> dismissNewSimOfferAlertForAirtelUseCaseProvider;

  // Twelfth dependency, the use case from the domain location package.
  private final Provider<GetCountryFromLatLonUseCase> getCountryFromLatLonUseCaseProvider;

  // Last provider, matching the analytics manager as the last constructor argument.
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  // Only stores the providers. Nothing is resolved until get is called.
  public CsoViewModel_Factory(Provider<Context> contextProvider, Provider<DashboardRepository> dashboardRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<CustomerSpecificRepository> customerSpecificRepositoryProvider, Provider<OkHttpCacheManager> okHttpCacheManagerProvider, Provider<NewSimOfferRepository> newSimOfferRepositoryProvider, Provider<GetNewSimOfferUseCase> getNewSimOfferUseCaseProvider, Provider<GetShouldShowNewSimOfferCardUseCase> getShouldShowNewSimOfferCardUseCaseProvider, Provider<DismissNewSimOfferAlertForAirtelUseCase> dismissNewSimOfferAlertForAirtelUseCaseProvider, Provider<GetCountryFromLatLonUseCase> getCountryFromLatLonUseCaseProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.customerSpecificRepositoryProvider = customerSpecificRepositoryProvider;
    this.okHttpCacheManagerProvider = okHttpCacheManagerProvider;
    this.newSimOfferRepositoryProvider = newSimOfferRepositoryProvider;
    this.getNewSimOfferUseCaseProvider = getNewSimOfferUseCaseProvider;
    this.getShouldShowNewSimOfferCardUseCaseProvider = getShouldShowNewSimOfferCardUseCaseProvider;
    this.dismissNewSimOfferAlertForAirtelUseCaseProvider = dismissNewSimOfferAlertForAirtelUseCaseProvider;
    this.getCountryFromLatLonUseCaseProvider = getCountryFromLatLonUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public CsoViewModel get() {
    // Each call resolves all thirteen providers afresh and builds a new view model. If any
    // provider throws, no view model is created.
    return newInstance(contextProvider.get(), dashboardRepositoryProvider.get(), accountRepositoryProvider.get(), preferenceStorageProvider.get(), profileRepositoryProvider.get(), customerSpecificRepositoryProvider.get(), okHttpCacheManagerProvider.get(), newSimOfferRepositoryProvider.get(), getNewSimOfferUseCaseProvider.get(), getShouldShowNewSimOfferCardUseCaseProvider.get(), dismissNewSimOfferAlertForAirtelUseCaseProvider.get(), getCountryFromLatLonUseCaseProvider.get(), analyticsManagerProvider.get());
  }

  // Same parameter order as the constructor; returns a new factory that is not shared.
  public static CsoViewModel_Factory create(Provider<Context> contextProvider, Provider<DashboardRepository> dashboardRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<CustomerSpecificRepository> customerSpecificRepositoryProvider, Provider<OkHttpCacheManager> okHttpCacheManagerProvider, Provider<NewSimOfferRepository> newSimOfferRepositoryProvider, Provider<GetNewSimOfferUseCase> getNewSimOfferUseCaseProvider, Provider<GetShouldShowNewSimOfferCardUseCase> getShouldShowNewSimOfferCardUseCaseProvider, Provider<DismissNewSimOfferAlertForAirtelUseCase> dismissNewSimOfferAlertForAirtelUseCaseProvider, Provider<GetCountryFromLatLonUseCase> getCountryFromLatLonUseCaseProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CsoViewModel_Factory(contextProvider, dashboardRepositoryProvider, accountRepositoryProvider, preferenceStorageProvider, profileRepositoryProvider, customerSpecificRepositoryProvider, okHttpCacheManagerProvider, newSimOfferRepositoryProvider, getNewSimOfferUseCaseProvider, getShouldShowNewSimOfferCardUseCaseProvider, dismissNewSimOfferAlertForAirtelUseCaseProvider, getCountryFromLatLonUseCaseProvider, analyticsManagerProvider);
  }

  // Constructs the view model directly. The argument order must match CsoViewModel's constructor,
  // with the context first and the analytics manager thirteenth.
  public static CsoViewModel newInstance(Context context, DashboardRepository dashboardRepository, AccountRepository accountRepository, PreferenceStorage preferenceStorage, ProfileRepository profileRepository, CustomerSpecificRepository customerSpecificRepository, OkHttpCacheManager okHttpCacheManager, NewSimOfferRepository newSimOfferRepository, GetNewSimOfferUseCase getNewSimOfferUseCase, GetShouldShowNewSimOfferCardUseCase getShouldShowNewSimOfferCardUseCase, DismissNewSimOfferAlertForAirtelUseCase dismissNewSimOfferAlertForAirtelUseCase, GetCountryFromLatLonUseCase getCountryFromLatLonUseCase, AnalyticsManager analyticsManager) {
    return new CsoViewModel(context, dashboardRepository, accountRepository, preferenceStorage, profileRepository, customerSpecificRepository, okHttpCacheManager, newSimOfferRepository, getNewSimOfferUseCase, getShouldShowNewSimOfferCardUseCase, dismissNewSimOfferAlertForAirtelUseCase, getCountryFromLatLonUseCase, analyticsManager);
  }
}
