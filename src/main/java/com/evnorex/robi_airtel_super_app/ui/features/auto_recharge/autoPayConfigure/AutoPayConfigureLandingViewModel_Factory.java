/*
 * Dagger factory that builds AutoPayConfigureLandingViewModel from four providers: the auto-pay,
 * profile and billing repositories and an Android Context. An instance made by create pulls a
 * fresh value from each provider on every get and hands them to newInstance. The static
 * newInstance lets generated code build the view model from dependencies it has already resolved.
 * Nothing is cached here, so any scoping is up to whoever holds the factory.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure;

import android.content.Context;
import com.evnorex.robi_airtel_super_app.data.repository.AutoPayRepository;
import com.evnorex.robi_airtel_super_app.data.repository.BillingRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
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
public final class AutoPayConfigureLandingViewModel_Factory implements Factory<AutoPayConfigureLandingViewModel> {
  // Providers are stored instead of values, so each get resolves the dependencies at the moment of
  // the call.
  private final Provider<AutoPayRepository> autoPayRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<Context> contextProvider;

  public AutoPayConfigureLandingViewModel_Factory(Provider<AutoPayRepository> autoPayRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<BillingRepository> billingRepositoryProvider, Provider<Context> contextProvider) {
    this.autoPayRepositoryProvider = autoPayRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AutoPayConfigureLandingViewModel get() {
    // Each call creates a separate view model instance.
    return newInstance(autoPayRepositoryProvider.get(), profileRepositoryProvider.get(), billingRepositoryProvider.get(), contextProvider.get());
  }

  // Static entry point for generated component code, equivalent to calling the constructor.
  public static AutoPayConfigureLandingViewModel_Factory create(Provider<AutoPayRepository> autoPayRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<BillingRepository> billingRepositoryProvider, Provider<Context> contextProvider) {
    return new AutoPayConfigureLandingViewModel_Factory(autoPayRepositoryProvider, profileRepositoryProvider, billingRepositoryProvider, contextProvider);
  }

  // Builds the view model directly from resolved dependencies and bypasses the providers. The
  // argument order must match the view model's constructor.
  public static AutoPayConfigureLandingViewModel newInstance(AutoPayRepository autoPayRepository, ProfileRepository profileRepository, BillingRepository billingRepository, Context context) {
    return new AutoPayConfigureLandingViewModel(autoPayRepository, profileRepository, billingRepository, context);
  }
}
