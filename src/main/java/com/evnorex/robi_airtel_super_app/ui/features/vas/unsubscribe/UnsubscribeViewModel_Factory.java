/*
 * Produces UnsubscribeViewModel instances from two providers, one for VasRepository and one for
 * ProfileRepository. The constructor or create() stores the providers. get() resolves both and
 * forwards them to newInstance, which is the only place the view model constructor is called.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.unsubscribe;

import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import com.evnorex.robi_airtel_super_app.data.repository.VasRepository;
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
public final class UnsubscribeViewModel_Factory implements Factory<UnsubscribeViewModel> {
  private final Provider<VasRepository> vasRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public UnsubscribeViewModel_Factory(Provider<VasRepository> vasRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.vasRepositoryProvider = vasRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public UnsubscribeViewModel get() {
    // Both providers are queried on every call, vasRepositoryProvider first. Their results are
    // passed in the order the UnsubscribeViewModel constructor expects, and a new view model is
    // returned each time.
    return newInstance(vasRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static UnsubscribeViewModel_Factory create(Provider<VasRepository> vasRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new UnsubscribeViewModel_Factory(vasRepositoryProvider, profileRepositoryProvider);
  }

  // Lets callers build the view model from repositories they already hold, without going through
  // providers.
  public static UnsubscribeViewModel newInstance(VasRepository vasRepository, ProfileRepository profileRepository) {
    return new UnsubscribeViewModel(vasRepository, profileRepository);
  }
}
