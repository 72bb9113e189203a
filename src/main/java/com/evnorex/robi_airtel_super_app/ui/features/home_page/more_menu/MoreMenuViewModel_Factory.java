/*
 * Dagger factory that builds MoreMenuViewModel from four repositories, a LanguageChangeUseCase and
 * an application Context. create only stores the six providers. get asks each provider for its
 * value when called and passes the values, in constructor order, to newInstance, which runs the
 * view model constructor. The qualifier metadata on the class marks the Context dependency as the
 * ApplicationContext binding.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu;

import android.content.Context;
import com.evnorex.robi_airtel_super_app.data.repository.DashboardRepository;
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository;
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository;
import com.evnorex.robi_airtel_super_app.data.repository.SettingsRepository;
import com.evnorex.robi_airtel_super_app.domain.usecase.LanguageChangeUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class MoreMenuViewModel_Factory implements Factory<MoreMenuViewModel> {
  // Each provider field is read only in get, so the dependencies are not resolved while the
  // factory is being wired.
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<RoamingRepository> roamingRepositoryProvider;

  private final Provider<LanguageChangeUseCase> languageChangeUseCaseProvider;

  // Supplies the Context bound under the ApplicationContext qualifier named on the class.
  private final Provider<Context> appContextProvider;

  // The parameter order is set by create. It must stay aligned with the field assignments below
  // and with the order in which get reads the providers.
  public MoreMenuViewModel_Factory(Provider<DashboardRepository> dashboardRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<MainRepository> mainRepositoryProvider, Provider<RoamingRepository> roamingRepositoryProvider, Provider<LanguageChangeUseCase> languageChangeUseCaseProvider, Provider<Context> appContextProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.roamingRepositoryProvider = roamingRepositoryProvider;
    this.languageChangeUseCaseProvider = languageChangeUseCaseProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public MoreMenuViewModel get() {
    // Every dependency is resolved on this call, not at factory creation. Whether the same
    // repository instance comes back each time depends on the provider's scope.
    return newInstance(dashboardRepositoryProvider.get(), settingsRepositoryProvider.get(), mainRepositoryProvider.get(), roamingRepositoryProvider.get(), languageChangeUseCaseProvider.get(), appContextProvider.get());
  }

  // Only wraps the providers; no dependency is requested until get runs.
  public static MoreMenuViewModel_Factory create(Provider<DashboardRepository> dashboardRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<MainRepository> mainRepositoryProvider, Provider<RoamingRepository> roamingRepositoryProvider, Provider<LanguageChangeUseCase> languageChangeUseCaseProvider, Provider<Context> appContextProvider) {
    return new MoreMenuViewModel_Factory(dashboardRepositoryProvider, settingsRepositoryProvider, mainRepositoryProvider, roamingRepositoryProvider, languageChangeUseCaseProvider, appContextProvider);
  }

  // Parameters follow the MoreMenuViewModel constructor order, so a change to that constructor
  // needs the same change here and in get.
  public static MoreMenuViewModel newInstance(DashboardRepository dashboardRepository, SettingsRepository settingsRepository, MainRepository mainRepository, RoamingRepository roamingRepository, LanguageChangeUseCase languageChangeUseCase, Context appContext) {
    return new MoreMenuViewModel(dashboardRepository, settingsRepository, mainRepository, roamingRepository, languageChangeUseCase, appContext);
  }
}
