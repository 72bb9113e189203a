/*
 * Dagger factory that builds SSOViewModel from an SSORepositoryImpl provider. get asks the
 * provider for a repository on every call and passes it to newInstance, so each get produces a new
 * view model. create and newInstance let other generated code build the factory or the view model
 * directly.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sso;

import com.evnorex.robi_airtel_super_app.data.repository.SSORepositoryImpl;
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
public final class SSOViewModel_Factory implements Factory<SSOViewModel> {
  private final Provider<SSORepositoryImpl> ssoRepositoryProvider;

  public SSOViewModel_Factory(Provider<SSORepositoryImpl> ssoRepositoryProvider) {
    this.ssoRepositoryProvider = ssoRepositoryProvider;
  }

  @Override
  public SSOViewModel get() {
    // Nothing is cached here: two get calls give two distinct SSOViewModel objects.
    return newInstance(ssoRepositoryProvider.get());
  }

  public static SSOViewModel_Factory create(Provider<SSORepositoryImpl> ssoRepositoryProvider) {
    return new SSOViewModel_Factory(ssoRepositoryProvider);
  }

  public static SSOViewModel newInstance(SSORepositoryImpl ssoRepository) {
    return new SSOViewModel(ssoRepository);
  }
}
