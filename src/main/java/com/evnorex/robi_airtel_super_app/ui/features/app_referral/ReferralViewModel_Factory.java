/*
 * Dagger factory for ReferralViewModel. get pulls an AccountRepository and a ContactRepositoryImpl
 * from their providers on every call and passes them to newInstance, which constructs a new view
 * model; create only wraps the constructor.
 */
package com.evnorex.robi_airtel_super_app.ui.features.app_referral;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Provider;
import com.evnorex.robi_airtel_super_app.data.repository.AccountRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ReferralViewModel_Factory implements Factory<ReferralViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Keyed on the concrete ContactRepositoryImpl class, so the graph must bind that class itself,
   * not only some supertype of it.
   */
  private final Provider<ContactRepositoryImpl> contactRepositoryProvider;

  public ReferralViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider, Provider<ContactRepositoryImpl> contactRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public ReferralViewModel get() {
    // Java evaluates arguments left to right, so the account provider is queried before the
    // contact provider.
    return newInstance(accountRepositoryProvider.get(), contactRepositoryProvider.get());
  }

  public static ReferralViewModel_Factory create(Provider<AccountRepository> accountRepositoryProvider, Provider<ContactRepositoryImpl> contactRepositoryProvider) {
    return new ReferralViewModel_Factory(accountRepositoryProvider, contactRepositoryProvider);
  }

  public static ReferralViewModel newInstance(AccountRepository accountRepository, ContactRepositoryImpl contactRepository) {
    return new ReferralViewModel(accountRepository, contactRepository);
  }
}
