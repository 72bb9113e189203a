/*
 * Dagger factory that builds a TransferViewModel from a RoamingRepository. get() asks the stored
 * provider for a repository and passes it to newInstance, which calls the constructor. create()
 * only wraps a provider and builds nothing itself.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer;

import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository;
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
public final class TransferViewModel_Factory implements Factory<TransferViewModel> {
  private final Provider<RoamingRepository> roamingRepositoryProvider;

  public TransferViewModel_Factory(Provider<RoamingRepository> roamingRepositoryProvider) {
    this.roamingRepositoryProvider = roamingRepositoryProvider;
  }

  @Override
  public TransferViewModel get() {
    // Each call fetches from the provider and constructs a new view model. Whether the repository
    // instance is shared across calls depends on how the provider is bound.
    return newInstance(roamingRepositoryProvider.get());
  }

  public static TransferViewModel_Factory create(Provider<RoamingRepository> roamingRepositoryProvider) {
    return new TransferViewModel_Factory(roamingRepositoryProvider);
  }

  public static TransferViewModel newInstance(RoamingRepository roamingRepository) {
    return new TransferViewModel(roamingRepository);
  }
}
