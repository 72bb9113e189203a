/*
 * Constructs BillingAddressViewModel from the e-bill and profile repositories, PreferenceStorage
 * and a SavedStateHandle. Each of these is reached through a Provider set once in the constructor.
 * Every get() draws one value from each provider and hands them to newInstance, so each call
 * produces a separate view model. The static create() builds the factory, and newInstance() lets
 * callers holding the dependencies skip the providers.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification;

import androidx.lifecycle.SavedStateHandle;
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.repository.EBillRepository;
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
public final class BillingAddressViewModel_Factory implements Factory<BillingAddressViewModel> {
  private final Provider<EBillRepository> eBillRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  // The handle is requested on each get(), so a view model receives whatever this provider returns
  // at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public BillingAddressViewModel_Factory(Provider<EBillRepository> eBillRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.eBillRepositoryProvider = eBillRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BillingAddressViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried in declared order. An
    // exception from one stops the rest, and no view model results.
    return newInstance(eBillRepositoryProvider.get(), profileRepositoryProvider.get(), preferenceStorageProvider.get(), savedStateHandleProvider.get());
  }

  public static BillingAddressViewModel_Factory create(Provider<EBillRepository> eBillRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BillingAddressViewModel_Factory(eBillRepositoryProvider, profileRepositoryProvider, preferenceStorageProvider, savedStateHandleProvider);
  }

  // The parameter order must stay aligned with the BillingAddressViewModel constructor, because
  // the call passes arguments positionally.
  public static BillingAddressViewModel newInstance(EBillRepository eBillRepository, ProfileRepository profileRepository, PreferenceStorage preferenceStorage, SavedStateHandle savedStateHandle) {
    return new BillingAddressViewModel(eBillRepository, profileRepository, preferenceStorage, savedStateHandle);
  }
}
