/*
 * Builds QuickLinkViewModel instances for Dagger. Each call to get() asks the stored provider for
 * a DashboardRepository and passes it to newInstance, so every call returns a new view model.
 * create only wraps a provider in a factory, and newInstance is the one place that calls the
 * constructor.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links;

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
public final class QuickLinkViewModel_Factory implements Factory<QuickLinkViewModel> {
  // This is read only inside get(), so no repository is requested until a view model is actually
  // built.
  private final Provider<DashboardRepository> repositoryProvider;

  public QuickLinkViewModel_Factory(Provider<DashboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QuickLinkViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static QuickLinkViewModel_Factory create(Provider<DashboardRepository> repositoryProvider) {
    return new QuickLinkViewModel_Factory(repositoryProvider);
  }

  public static QuickLinkViewModel newInstance(DashboardRepository repository) {
    return new QuickLinkViewModel(repository);
  }
}
