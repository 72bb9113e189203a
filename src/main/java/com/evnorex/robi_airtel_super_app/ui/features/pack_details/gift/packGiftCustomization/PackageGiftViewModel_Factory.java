/*
 * A Dagger factory that builds a PackageGiftViewModel from three providers: the profile, package
 * and contact repositories. get() asks each provider for a value on every call, in constructor
 * order, and passes the values to newInstance, which calls the view model constructor directly.
 * create() only wraps the providers. Whether a repository is shared or fresh depends on its
 * provider's binding.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization;

import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl;
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository;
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
public final class PackageGiftViewModel_Factory implements Factory<PackageGiftViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PackageRepository> packageRepositoryProvider;

  private final Provider<ContactRepositoryImpl> contactRepositoryProvider;

  // Each provider has a distinct type, so swapping two arguments here or in create fails to
  // compile.
  public PackageGiftViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<PackageRepository> packageRepositoryProvider, Provider<ContactRepositoryImpl> contactRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public PackageGiftViewModel get() {
    // No caching takes place, so each call yields a new view model.
    return newInstance(profileRepositoryProvider.get(), packageRepositoryProvider.get(), contactRepositoryProvider.get());
  }

  public static PackageGiftViewModel_Factory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<PackageRepository> packageRepositoryProvider, Provider<ContactRepositoryImpl> contactRepositoryProvider) {
    return new PackageGiftViewModel_Factory(profileRepositoryProvider, packageRepositoryProvider, contactRepositoryProvider);
  }

  // Static, so callers that already hold the three dependencies can build the view model without a
  // factory.
  public static PackageGiftViewModel newInstance(ProfileRepository profileRepository, PackageRepository packageRepository, ContactRepositoryImpl contactRepository) {
    return new PackageGiftViewModel(profileRepository, packageRepository, contactRepository);
  }
}
