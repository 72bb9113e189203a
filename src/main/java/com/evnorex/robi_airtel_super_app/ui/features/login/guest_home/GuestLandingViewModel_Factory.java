/*
 * Dagger factory that builds a GuestLandingViewModel from a main repository and a Context. get()
 * pulls one instance from each provider, repository first, and passes them to newInstance, which
 * calls the constructor. Every get() therefore yields a new view model. create only wraps the
 * providers.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login.guest_home;

import android.content.Context;
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata marks the Context dependency with Hilt's ApplicationContext qualifier, so
 * contextProvider supplies the application-qualified Context.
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
public final class GuestLandingViewModel_Factory implements Factory<GuestLandingViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<Context> contextProvider;

  public GuestLandingViewModel_Factory(Provider<MainRepository> mainRepositoryProvider, Provider<Context> contextProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GuestLandingViewModel get() {
    return newInstance(mainRepositoryProvider.get(), contextProvider.get());
  }

  public static GuestLandingViewModel_Factory create(Provider<MainRepository> mainRepositoryProvider, Provider<Context> contextProvider) {
    return new GuestLandingViewModel_Factory(mainRepositoryProvider, contextProvider);
  }

  public static GuestLandingViewModel newInstance(MainRepository mainRepository, Context context) {
    return new GuestLandingViewModel(mainRepository, context);
  }
}
