/*
 * Builds AmountRechargeViewModel instances for the dependency graph from six providers. create
 * wraps the providers in a factory. get() asks every provider for a value on each call and passes
 * the values to newInstance, which calls the constructor. The qualifier metadata records that the
 * Context dependency is bound under Hilt's ApplicationContext qualifier, so the view model
 * receives the application context and not an activity context.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab;

import android.content.Context;
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.repository.BillingRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import com.evnorex.robi_airtel_super_app.data.repository.RechargeUpsellOfferRepository;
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
public final class AmountRechargeViewModel_Factory implements Factory<AmountRechargeViewModel> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  // Typed to the concrete ContactRepositoryImpl, so the graph has to supply a binding for that
  // class itself.
  private final Provider<ContactRepositoryImpl> contactRepositoryProvider;

  private final Provider<RechargeUpsellOfferRepository> rechargeUpsellOfferRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  // Resolved under the ApplicationContext qualifier named in the class annotation.
  private final Provider<Context> contextProvider;

  // Only stores the providers; nothing is resolved until get() runs.
  public AmountRechargeViewModel_Factory(Provider<BillingRepository> billingRepositoryProvider, Provider<ContactRepositoryImpl> contactRepositoryProvider, Provider<RechargeUpsellOfferRepository> rechargeUpsellOfferRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<Context> contextProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.rechargeUpsellOfferRepositoryProvider = rechargeUpsellOfferRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AmountRechargeViewModel get() {
    // Providers are resolved left to right in constructor order: billing, contact, upsell offer,
    // profile, preference storage, context. Every call builds a new view model, and each
    // provider's scoping decides whether its dependency is new or shared.
    return newInstance(billingRepositoryProvider.get(), contactRepositoryProvider.get(), rechargeUpsellOfferRepositoryProvider.get(), profileRepositoryProvider.get(), preferenceStorageProvider.get(), contextProvider.get());
  }

  public static AmountRechargeViewModel_Factory create(Provider<BillingRepository> billingRepositoryProvider, Provider<ContactRepositoryImpl> contactRepositoryProvider, Provider<RechargeUpsellOfferRepository> rechargeUpsellOfferRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<Context> contextProvider) {
    return new AmountRechargeViewModel_Factory(billingRepositoryProvider, contactRepositoryProvider, rechargeUpsellOfferRepositoryProvider, profileRepositoryProvider, preferenceStorageProvider, contextProvider);
  }

  // Lets a caller build the view model directly from ready-made dependencies without going through
  // the providers.
  public static AmountRechargeViewModel newInstance(BillingRepository billingRepository, ContactRepositoryImpl contactRepository, RechargeUpsellOfferRepository rechargeUpsellOfferRepository, ProfileRepository profileRepository, PreferenceStorage preferenceStorage, Context context) {
    return new AmountRechargeViewModel(billingRepository, contactRepository, rechargeUpsellOfferRepository, profileRepository, preferenceStorage, context);
  }
}
