/*
 * Builds BalanceTransferViewModel instances for Dagger from five providers: a balance-transfer
 * repository, a contact repository, a profile repository, an application Context and a main
 * repository. The providers are stored by the constructor, which create also uses. Each get() call
 * reads all five and hands them to newInstance, which calls the ViewModel constructor directly.
 * Parameters are in the same order in the constructor, create, newInstance and the ViewModel
 * constructor, so a change to one must be made in all four.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer;

import android.content.Context;
import com.evnorex.robi_airtel_super_app.data.repository.BalanceTransferRepositoryImpl;
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl;
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that the Context dependency carries the Hilt ApplicationContext
 * qualifier, so contextProvider supplies the application-level context.
 */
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
public final class BalanceTransferViewModel_Factory implements Factory<BalanceTransferViewModel> {
  private final Provider<BalanceTransferRepositoryImpl> balanceTransferRepositoryProvider;

  private final Provider<ContactRepositoryImpl> contactRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  public BalanceTransferViewModel_Factory(Provider<BalanceTransferRepositoryImpl> balanceTransferRepositoryProvider, Provider<ContactRepositoryImpl> contactRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<Context> contextProvider, Provider<MainRepository> mainRepositoryProvider) {
    this.balanceTransferRepositoryProvider = balanceTransferRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.contextProvider = contextProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  // Each call fetches all five dependencies again and builds a new ViewModel. Whether the
  // repositories themselves are shared between ViewModels depends on how their providers are
  // scoped.
  @Override
  public BalanceTransferViewModel get() {
    return newInstance(balanceTransferRepositoryProvider.get(), contactRepositoryProvider.get(), profileRepositoryProvider.get(), contextProvider.get(), mainRepositoryProvider.get());
  }

  // This static entry point only wraps the providers. No dependency is fetched until get() is
  // called.
  public static BalanceTransferViewModel_Factory create(Provider<BalanceTransferRepositoryImpl> balanceTransferRepositoryProvider, Provider<ContactRepositoryImpl> contactRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<Context> contextProvider, Provider<MainRepository> mainRepositoryProvider) {
    return new BalanceTransferViewModel_Factory(balanceTransferRepositoryProvider, contactRepositoryProvider, profileRepositoryProvider, contextProvider, mainRepositoryProvider);
  }

  // Lets callers build the ViewModel from ready instances without going through providers.
  public static BalanceTransferViewModel newInstance(BalanceTransferRepositoryImpl balanceTransferRepository, ContactRepositoryImpl contactRepository, ProfileRepository profileRepository, Context context, MainRepository mainRepository) {
    return new BalanceTransferViewModel(balanceTransferRepository, contactRepository, profileRepository, context, mainRepository);
  }
}
