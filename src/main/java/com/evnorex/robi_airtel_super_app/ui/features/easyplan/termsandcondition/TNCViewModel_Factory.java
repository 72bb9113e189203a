/*
 * Builds a TNCViewModel from an EasyPlanRepository that the factory obtains through a stored
 * Provider. Each get() asks the provider for a repository and passes it to newInstance, so every
 * call constructs a new view model. Whether the repository itself is shared depends only on how
 * its provider was bound.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.termsandcondition;

import com.evnorex.robi_airtel_super_app.data.repository.EasyPlanRepository;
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
public final class TNCViewModel_Factory implements Factory<TNCViewModel> {
  private final Provider<EasyPlanRepository> easyPlanRepositoryProvider;

  public TNCViewModel_Factory(Provider<EasyPlanRepository> easyPlanRepositoryProvider) {
    this.easyPlanRepositoryProvider = easyPlanRepositoryProvider;
  }

  @Override
  public TNCViewModel get() {
    // No caching happens here, so two calls give two separate view models.
    return newInstance(easyPlanRepositoryProvider.get());
  }

  public static TNCViewModel_Factory create(Provider<EasyPlanRepository> easyPlanRepositoryProvider) {
    return new TNCViewModel_Factory(easyPlanRepositoryProvider);
  }

  public static TNCViewModel newInstance(EasyPlanRepository easyPlanRepository) {
    return new TNCViewModel(easyPlanRepository);
  }
}
