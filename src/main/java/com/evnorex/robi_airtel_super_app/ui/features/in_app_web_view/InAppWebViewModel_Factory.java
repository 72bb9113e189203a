/*
 * Builds InAppWebViewModel instances for dependency injection. Each get call asks the stored
 * provider for a SettingsRepository and passes it to the view model constructor.
 */
package com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view;

import com.evnorex.robi_airtel_super_app.data.repository.SettingsRepository;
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
public final class InAppWebViewModel_Factory implements Factory<InAppWebViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public InAppWebViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public InAppWebViewModel get() {
    // The provider is queried per call, so repository sharing follows that provider's scope.
    return newInstance(settingsRepositoryProvider.get());
  }

  // Wraps the provider without calling it, so nothing is fetched until get.
  public static InAppWebViewModel_Factory create(Provider<SettingsRepository> settingsRepositoryProvider) {
    return new InAppWebViewModel_Factory(settingsRepositoryProvider);
  }

  // Direct construction path for callers that already hold a SettingsRepository.
  public static InAppWebViewModel newInstance(SettingsRepository settingsRepository) {
    return new InAppWebViewModel(settingsRepository);
  }
}
