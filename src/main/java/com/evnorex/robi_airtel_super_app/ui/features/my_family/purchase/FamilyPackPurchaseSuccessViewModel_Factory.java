/*
 * A Dagger factory that builds a FamilyPackPurchaseSuccessViewModel from one MyFamilyRepository
 * provider. get() resolves the provider and passes the result to newInstance, which calls the
 * constructor. create() wraps the provider in a new factory. Each get() returns a new view model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase;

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
public final class FamilyPackPurchaseSuccessViewModel_Factory implements Factory<FamilyPackPurchaseSuccessViewModel> {
  // Stored unresolved, so the repository is requested only when get() runs.
  private final Provider<MyFamilyRepository> myFamilyRepositoryProvider;

  public FamilyPackPurchaseSuccessViewModel_Factory(Provider<MyFamilyRepository> myFamilyRepositoryProvider) {
    this.myFamilyRepositoryProvider = myFamilyRepositoryProvider;
  }

  @Override
  public FamilyPackPurchaseSuccessViewModel get() {
    // If the provider throws, no view model is built.
    return newInstance(myFamilyRepositoryProvider.get());
  }

  public static FamilyPackPurchaseSuccessViewModel_Factory create(Provider<MyFamilyRepository> myFamilyRepositoryProvider) {
    return new FamilyPackPurchaseSuccessViewModel_Factory(myFamilyRepositoryProvider);
  }

  // Static and provider-free, so code that already has the repository can build the view model
  // directly.
  public static FamilyPackPurchaseSuccessViewModel newInstance(MyFamilyRepository myFamilyRepository) {
    return new FamilyPackPurchaseSuccessViewModel(myFamilyRepository);
  }
}
