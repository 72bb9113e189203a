/*
 * Supplies MyFamilyViewModel instances to the dependency graph from four providers: the family
 * repository, the contact repository, preference storage and a Context. get() reads one value from
 * each provider at the moment of the call. It passes them to newInstance, which calls the view
 * model constructor in the same parameter order. create() is a plain static constructor for the
 * factory. The scope metadata is empty, so the factory keeps nothing between calls and each get()
 * returns a new view model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family;

import android.content.Context;
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl;
import com.evnorex.robi_airtel_super_app.data.repository.MyFamilyRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that the Context dependency is bound under the ApplicationContext
 * qualifier rather than an activity context.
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
public final class MyFamilyViewModel_Factory implements Factory<MyFamilyViewModel> {
  private final Provider<MyFamilyRepository> repositoryProvider;

  private final Provider<ContactRepositoryImpl> contactRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<Context> contextProvider;

  public MyFamilyViewModel_Factory(Provider<MyFamilyRepository> repositoryProvider, Provider<ContactRepositoryImpl> contactRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyFamilyViewModel get() {
    // Every call reads all four providers again, so repeated calls build distinct view models;
    // whether the dependencies themselves are shared depends on how those providers are scoped.
    return newInstance(repositoryProvider.get(), contactRepositoryProvider.get(), preferenceStorageProvider.get(), contextProvider.get());
  }

  public static MyFamilyViewModel_Factory create(Provider<MyFamilyRepository> repositoryProvider, Provider<ContactRepositoryImpl> contactRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<Context> contextProvider) {
    return new MyFamilyViewModel_Factory(repositoryProvider, contactRepositoryProvider, preferenceStorageProvider, contextProvider);
  }

  // Builds the view model straight from ready values, without going through any provider.
  public static MyFamilyViewModel newInstance(MyFamilyRepository repository, ContactRepositoryImpl contactRepository, PreferenceStorage preferenceStorage, Context context) {
    return new MyFamilyViewModel(repository, contactRepository, preferenceStorage, context);
  }
}
