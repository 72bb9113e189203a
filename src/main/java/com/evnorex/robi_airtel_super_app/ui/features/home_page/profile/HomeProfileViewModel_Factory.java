/*
 * Builds HomeProfileViewModel instances for Dagger from four providers: a MainRepository, a
 * PreferenceStorage, a GetAutoPayAlertUseCase and a DismissAutoPayAlertUseCase. The constructor
 * only stores the providers. Each get() draws one value from every provider and passes them to
 * newInstance, which calls the HomeProfileViewModel constructor, so every call returns a new view
 * model. create() is the static route for building the factory, and newInstance lets callers that
 * already hold all four dependencies skip the providers.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.profile;

import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.auto_pay.use_case.DismissAutoPayAlertUseCase;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.auto_pay.use_case.GetAutoPayAlertUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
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
public final class HomeProfileViewModel_Factory implements Factory<HomeProfileViewModel> {
  // Yields the MainRepository that becomes the first constructor argument.
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<GetAutoPayAlertUseCase> getAutoPayAlertUseCaseProvider;

  private final Provider<DismissAutoPayAlertUseCase> dismissAutoPayAlertUseCaseProvider;

  public HomeProfileViewModel_Factory(Provider<MainRepository> repositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<GetAutoPayAlertUseCase> getAutoPayAlertUseCaseProvider, Provider<DismissAutoPayAlertUseCase> dismissAutoPayAlertUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.getAutoPayAlertUseCaseProvider = getAutoPayAlertUseCaseProvider;
    this.dismissAutoPayAlertUseCaseProvider = dismissAutoPayAlertUseCaseProvider;
  }

  @Override
  public HomeProfileViewModel get() {
    // Providers are asked in declaration order. One that throws ends the call before the providers
    // after it are asked and before any view model exists.
    return newInstance(repositoryProvider.get(), preferenceStorageProvider.get(), getAutoPayAlertUseCaseProvider.get(), dismissAutoPayAlertUseCaseProvider.get());
  }

  public static HomeProfileViewModel_Factory create(Provider<MainRepository> repositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<GetAutoPayAlertUseCase> getAutoPayAlertUseCaseProvider, Provider<DismissAutoPayAlertUseCase> dismissAutoPayAlertUseCaseProvider) {
    return new HomeProfileViewModel_Factory(repositoryProvider, preferenceStorageProvider, getAutoPayAlertUseCaseProvider, dismissAutoPayAlertUseCaseProvider);
  }

  // Argument order must match the HomeProfileViewModel constructor: repository, then storage, then
  // the get use case, then the dismiss use case. The two use cases have different types, so
  // swapping them would not compile.
  public static HomeProfileViewModel newInstance(MainRepository repository, PreferenceStorage preferenceStorage, GetAutoPayAlertUseCase getAutoPayAlertUseCase, DismissAutoPayAlertUseCase dismissAutoPayAlertUseCase) {
    return new HomeProfileViewModel(repository, preferenceStorage, getAutoPayAlertUseCase, dismissAutoPayAlertUseCase);
  }
}
