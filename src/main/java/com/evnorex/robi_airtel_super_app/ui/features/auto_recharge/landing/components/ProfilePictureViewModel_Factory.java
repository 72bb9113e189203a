/*
 * Builds ProfilePictureViewModel instances for dependency injection from two providers, one for
 * ContactRepositoryImpl and one for ProfileRepository. get() resolves both and passes them to
 * newInstance(), which can also be called directly with repositories already in hand. create()
 * only wraps the providers in a new factory, and nothing is cached here.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.components;

import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl;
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
public final class ProfilePictureViewModel_Factory implements Factory<ProfilePictureViewModel> {
  // Typed to the concrete ContactRepositoryImpl class, so the graph must bind that exact type.
  private final Provider<ContactRepositoryImpl> contactRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ProfilePictureViewModel_Factory(Provider<ContactRepositoryImpl> contactRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfilePictureViewModel get() {
    // Resolves the contact repository before the profile repository, matching the constructor's
    // argument order; each call repeats both lookups.
    return newInstance(contactRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static ProfilePictureViewModel_Factory create(Provider<ContactRepositoryImpl> contactRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProfilePictureViewModel_Factory(contactRepositoryProvider, profileRepositoryProvider);
  }

  public static ProfilePictureViewModel newInstance(ContactRepositoryImpl contactRepository, ProfileRepository profileRepository) {
    return new ProfilePictureViewModel(contactRepository, profileRepository);
  }
}
