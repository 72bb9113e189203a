/*
 * Builds ProfileViewModel instances for Hilt injection, using one Provider per constructor
 * dependency. get() asks each provider for a value in constructor order and passes the four values
 * to newInstance, which calls the ProfileViewModel constructor directly. create() is the static
 * entry point that wraps the providers. The class metadata marks the Context dependency with the
 * ApplicationContext qualifier.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile;

import android.content.Context;
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl;
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository;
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
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<ContactRepositoryImpl> contactRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  // The class's QualifierMetadata gives this Context the ApplicationContext qualifier, so it is
  // the application-wide Context and not one tied to a screen.
  private final Provider<Context> contextProvider;

  public ProfileViewModel_Factory(Provider<MainRepository> mainRepositoryProvider, Provider<ContactRepositoryImpl> contactRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<Context> contextProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Each provider is asked again on every call, so whether dependencies are shared across view
    // models depends on how those providers are scoped. The argument order must match the
    // parameter order of newInstance.
    return newInstance(mainRepositoryProvider.get(), contactRepositoryProvider.get(), preferenceStorageProvider.get(), contextProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<MainRepository> mainRepositoryProvider, Provider<ContactRepositoryImpl> contactRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<Context> contextProvider) {
    return new ProfileViewModel_Factory(mainRepositoryProvider, contactRepositoryProvider, preferenceStorageProvider, contextProvider);
  }

  // This path builds the view model directly without any provider, for callers that already hold
  // the dependencies.
  public static ProfileViewModel newInstance(MainRepository mainRepository, ContactRepositoryImpl contactRepository, PreferenceStorage preferenceStorage, Context context) {
    return new ProfileViewModel(mainRepository, contactRepository, preferenceStorage, context);
  }
}
