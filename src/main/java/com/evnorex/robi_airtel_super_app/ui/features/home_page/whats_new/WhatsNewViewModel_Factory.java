/*
 * Builds WhatsNewViewModel instances for dependency injection. Each get call asks the stored
 * provider for a DashboardRepository and hands it to the view model constructor.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.whats_new;

import com.evnorex.robi_airtel_super_app.data.repository.DashboardRepository;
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
public final class WhatsNewViewModel_Factory implements Factory<WhatsNewViewModel> {
  private final Provider<DashboardRepository> repositoryProvider;

  public WhatsNewViewModel_Factory(Provider<DashboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WhatsNewViewModel get() {
    // The provider is asked again on every call, so whether view models share one repository
    // depends on that provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static WhatsNewViewModel_Factory create(Provider<DashboardRepository> repositoryProvider) {
    return new WhatsNewViewModel_Factory(repositoryProvider);
  }

  // Static path that skips the provider, for callers already holding a repository.
  public static WhatsNewViewModel newInstance(DashboardRepository repository) {
    return new WhatsNewViewModel(repository);
  }
}
