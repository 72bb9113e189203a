/*
 * Dagger factory for ReferralFaqViewModel. get pulls a MainRepository from the stored Provider and
 * passes it to newInstance, which calls the constructor, so each get returns a new view model;
 * create only wraps the factory constructor.
 */
package com.evnorex.robi_airtel_super_app.ui.features.app_referral;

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
public final class ReferralFaqViewModel_Factory implements Factory<ReferralFaqViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  public ReferralFaqViewModel_Factory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public ReferralFaqViewModel get() {
    // The provider is queried on every get rather than once at construction, so each view model
    // receives whatever the provider returns at that moment.
    return newInstance(mainRepositoryProvider.get());
  }

  public static ReferralFaqViewModel_Factory create(Provider<MainRepository> mainRepositoryProvider) {
    return new ReferralFaqViewModel_Factory(mainRepositoryProvider);
  }

  public static ReferralFaqViewModel newInstance(MainRepository mainRepository) {
    return new ReferralFaqViewModel(mainRepository);
  }
}
