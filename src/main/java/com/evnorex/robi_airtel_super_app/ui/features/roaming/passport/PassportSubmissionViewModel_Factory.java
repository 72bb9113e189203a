/*
 * Builds PassportSubmissionViewModel instances for Dagger from two providers, one for a Context
 * and one for a RoamingRepository. create wraps the providers in a factory, get pulls one value
 * from each and constructs a view model, and newInstance performs the construction itself.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport;

import android.content.Context;
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository;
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
public final class PassportSubmissionViewModel_Factory implements Factory<PassportSubmissionViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RoamingRepository> roamingRepositoryProvider;

  public PassportSubmissionViewModel_Factory(Provider<Context> contextProvider, Provider<RoamingRepository> roamingRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.roamingRepositoryProvider = roamingRepositoryProvider;
  }

  @Override
  public PassportSubmissionViewModel get() {
    // Both providers are queried on every get, Context first, and a new view model is constructed
    // each time; this factory caches nothing.
    return newInstance(contextProvider.get(), roamingRepositoryProvider.get());
  }

  public static PassportSubmissionViewModel_Factory create(Provider<Context> contextProvider, Provider<RoamingRepository> roamingRepositoryProvider) {
    return new PassportSubmissionViewModel_Factory(contextProvider, roamingRepositoryProvider);
  }

  // Usable without providers, when the caller already holds both dependencies.
  public static PassportSubmissionViewModel newInstance(Context context, RoamingRepository roamingRepository) {
    return new PassportSubmissionViewModel(context, roamingRepository);
  }
}
