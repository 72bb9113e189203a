/*
 * Dagger factory that builds AutoPaySuccessViewModel from an AutoPayRepository provider. Instances
 * are made through create or the constructor, and get() then resolves the repository and passes it
 * to newInstance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autopaySuccessPage;

import com.evnorex.robi_airtel_super_app.data.repository.AutoPayRepository;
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
public final class AutoPaySuccessViewModel_Factory implements Factory<AutoPaySuccessViewModel> {
  // Resolved again on every get(), so the scope of the repository binding decides whether calls
  // share one repository.
  private final Provider<AutoPayRepository> autoPayRepositoryProvider;

  public AutoPaySuccessViewModel_Factory(Provider<AutoPayRepository> autoPayRepositoryProvider) {
    this.autoPayRepositoryProvider = autoPayRepositoryProvider;
  }

  @Override
  public AutoPaySuccessViewModel get() {
    // Creates a new view model on each call; this factory caches nothing.
    return newInstance(autoPayRepositoryProvider.get());
  }

  // Only wraps the provider; nothing is resolved until get() runs.
  public static AutoPaySuccessViewModel_Factory create(Provider<AutoPayRepository> autoPayRepositoryProvider) {
    return new AutoPaySuccessViewModel_Factory(autoPayRepositoryProvider);
  }

  // Plain construction with no injection lookup, so callers can supply their own repository.
  public static AutoPaySuccessViewModel newInstance(AutoPayRepository autoPayRepository) {
    return new AutoPaySuccessViewModel(autoPayRepository);
  }
}
