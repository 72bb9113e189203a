/*
 * Dagger factory that builds an EBillDialogViewModel from a MainRepository supplied by an injected
 * Provider.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.pay_bill;

import com.evnorex.robi_airtel_super_app.data.repository.MainRepository;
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
public final class EBillDialogViewModel_Factory implements Factory<EBillDialogViewModel> {
  // Queried on each get call rather than once at construction, so the repository binding's own
  // scoping decides whether instances are shared.
  private final Provider<MainRepository> mainRepositoryProvider;

  public EBillDialogViewModel_Factory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public EBillDialogViewModel get() {
    // Nothing is cached here: every call constructs a new view model.
    return newInstance(mainRepositoryProvider.get());
  }

  public static EBillDialogViewModel_Factory create(Provider<MainRepository> mainRepositoryProvider) {
    return new EBillDialogViewModel_Factory(mainRepositoryProvider);
  }

  // Static path that skips the provider, for use when a MainRepository is already in hand.
  public static EBillDialogViewModel newInstance(MainRepository mainRepository) {
    return new EBillDialogViewModel(mainRepository);
  }
}
