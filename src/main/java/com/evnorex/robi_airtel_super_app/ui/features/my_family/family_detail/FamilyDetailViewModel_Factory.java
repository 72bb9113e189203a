/*
 * Builds FamilyDetailViewModel instances for the dependency graph. The constructor stores three
 * providers. get pulls one value from each, in the order repository, contact repository, context,
 * and passes them to newInstance, which calls the view model constructor. create only wraps the
 * providers, so nothing is resolved until get runs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail;

import android.content.Context;
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl;
import com.evnorex.robi_airtel_super_app.data.repository.MyFamilyRepository;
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
public final class FamilyDetailViewModel_Factory implements Factory<FamilyDetailViewModel> {
  private final Provider<MyFamilyRepository> myFamilyRepositoryProvider;

  private final Provider<ContactRepositoryImpl> contactRepositoryProvider;

  // Per the QualifierMetadata annotation, this is the context qualified as ApplicationContext.
  private final Provider<Context> contextProvider;

  public FamilyDetailViewModel_Factory(Provider<MyFamilyRepository> myFamilyRepositoryProvider, Provider<ContactRepositoryImpl> contactRepositoryProvider, Provider<Context> contextProvider) {
    this.myFamilyRepositoryProvider = myFamilyRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FamilyDetailViewModel get() {
    // The providers are queried on every call, so each get constructs a new FamilyDetailViewModel.
    return newInstance(myFamilyRepositoryProvider.get(), contactRepositoryProvider.get(), contextProvider.get());
  }

  public static FamilyDetailViewModel_Factory create(Provider<MyFamilyRepository> myFamilyRepositoryProvider, Provider<ContactRepositoryImpl> contactRepositoryProvider, Provider<Context> contextProvider) {
    return new FamilyDetailViewModel_Factory(myFamilyRepositoryProvider, contactRepositoryProvider, contextProvider);
  }

  // Lets a caller build the view model from dependencies it has already resolved, without any
  // provider.
  public static FamilyDetailViewModel newInstance(MyFamilyRepository myFamilyRepository, ContactRepositoryImpl contactRepository, Context context) {
    return new FamilyDetailViewModel(myFamilyRepository, contactRepository, context);
  }
}
