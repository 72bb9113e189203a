/*
 * Builds PackShareViewmodel objects for the dependency graph from three providers: a profile
 * repository, a contact repository and a family repository. The constructor only stores the
 * providers, and nothing is resolved until get() runs. get() then pulls one value from each
 * provider, in that order, and passes them to newInstance, which calls the view-model constructor.
 * create is the static entry the graph uses to wire the providers, while newInstance can also be
 * called with ready objects and bypass the providers.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks;

import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl;
import com.evnorex.robi_airtel_super_app.data.repository.MyFamilyRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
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
public final class PackShareViewmodel_Factory implements Factory<PackShareViewmodel> {
  // Providers are held instead of values, so each get() asks them again; whether that yields a
  // shared or a new repository depends on how each provider is bound.
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ContactRepositoryImpl> contactRepositoryProvider;

  private final Provider<MyFamilyRepository> myFamilyRepositoryProvider;

  public PackShareViewmodel_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<ContactRepositoryImpl> contactRepositoryProvider, Provider<MyFamilyRepository> myFamilyRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.myFamilyRepositoryProvider = myFamilyRepositoryProvider;
  }

  @Override
  public PackShareViewmodel get() {
    // Argument order must match newInstance and the PackShareViewmodel constructor (profile,
    // contact, family), since a mismatch would not compile.
    return newInstance(profileRepositoryProvider.get(), contactRepositoryProvider.get(), myFamilyRepositoryProvider.get());
  }

  public static PackShareViewmodel_Factory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<ContactRepositoryImpl> contactRepositoryProvider, Provider<MyFamilyRepository> myFamilyRepositoryProvider) {
    return new PackShareViewmodel_Factory(profileRepositoryProvider, contactRepositoryProvider, myFamilyRepositoryProvider);
  }

  public static PackShareViewmodel newInstance(ProfileRepository profileRepository, ContactRepositoryImpl contactRepository, MyFamilyRepository myFamilyRepository) {
    return new PackShareViewmodel(profileRepository, contactRepository, myFamilyRepository);
  }
}
