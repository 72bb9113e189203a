/*
 * A Dagger factory that builds a PurchasedPackDetailsViewModel from three repository providers.
 * get() asks each provider for an instance and hands the results to newInstance, which calls the
 * view model constructor directly. create() only wraps the providers in a new factory. Whether
 * each repository is shared or new is up to its provider, but every get() produces a new view
 * model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.packdetails;

import com.evnorex.robi_airtel_super_app.data.repository.AccountRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl;
import com.evnorex.robi_airtel_super_app.data.repository.MyFamilyRepository;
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
public final class PurchasedPackDetailsViewModel_Factory implements Factory<PurchasedPackDetailsViewModel> {
  // The providers are stored, not resolved, so no repository is requested until get() runs.
  private final Provider<ContactRepositoryImpl> contactRepositoryProvider;

  private final Provider<MyFamilyRepository> myFamilyRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public PurchasedPackDetailsViewModel_Factory(Provider<ContactRepositoryImpl> contactRepositoryProvider, Provider<MyFamilyRepository> myFamilyRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.myFamilyRepositoryProvider = myFamilyRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public PurchasedPackDetailsViewModel get() {
    // Providers are asked in the order contact, family, account, so if one throws, the later ones
    // are never asked and no view model is built.
    return newInstance(contactRepositoryProvider.get(), myFamilyRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  // Does the same as the constructor; it exists as a static entry point that needs no factory
  // instance.
  public static PurchasedPackDetailsViewModel_Factory create(Provider<ContactRepositoryImpl> contactRepositoryProvider, Provider<MyFamilyRepository> myFamilyRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider) {
    return new PurchasedPackDetailsViewModel_Factory(contactRepositoryProvider, myFamilyRepositoryProvider, accountRepositoryProvider);
  }

  // Static and provider-free: callers that already hold the three repositories can build the view
  // model without going through any Provider.
  public static PurchasedPackDetailsViewModel newInstance(ContactRepositoryImpl contactRepository, MyFamilyRepository myFamilyRepository, AccountRepository accountRepository) {
    return new PurchasedPackDetailsViewModel(contactRepository, myFamilyRepository, accountRepository);
  }
}
