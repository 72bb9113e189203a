/*
 * Dagger factory that builds SocialLoginPageViewModel from three providers: an auth repository, a
 * settings repository and a coroutine dispatcher. The static create wraps the providers in a new
 * factory. Each get resolves all three and forwards them to newInstance, which calls the
 * constructor directly.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.social_login;

import com.evnorex.robi_airtel_super_app.data.repository.AuthRepository;
import com.evnorex.robi_airtel_super_app.data.repository.SettingsRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineDispatcher;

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
public final class SocialLoginPageViewModel_Factory implements Factory<SocialLoginPageViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SocialLoginPageViewModel_Factory(Provider<AuthRepository> authRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SocialLoginPageViewModel get() {
    // The providers are resolved on every get, in constructor order, and each call returns a new
    // view model. Whether the repositories and dispatcher are shared between view models depends
    // on how each provider is scoped, not on this factory.
    return newInstance(authRepositoryProvider.get(), settingsRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static SocialLoginPageViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SocialLoginPageViewModel_Factory(authRepositoryProvider, settingsRepositoryProvider, ioDispatcherProvider);
  }

  // Static path that bypasses the providers, for a caller that already holds all three
  // dependencies.
  public static SocialLoginPageViewModel newInstance(AuthRepository authRepository, SettingsRepository settingsRepository, CoroutineDispatcher ioDispatcher) {
    return new SocialLoginPageViewModel(authRepository, settingsRepository, ioDispatcher);
  }
}
