/*
 * Supplies FcmUseCase, which needs an Android Context, authentication, profile and notification
 * repositories, and preference storage, each drawn from its provider when get() runs. Its scope
 * metadata is javax.inject.Singleton, but this class holds no instance, so every get() builds a
 * new use case and a shared instance depends on the component's wrapping.
 * LanguageChangeUseCase_Factory in the same package takes a provider of FcmUseCase, so this
 * factory may sit beneath it in the graph.
 */
package com.evnorex.robi_airtel_super_app.domain.usecase;

import android.content.Context;
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.repository.AuthRepository;
import com.evnorex.robi_airtel_super_app.data.repository.NotificationRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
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
public final class FcmUseCase_Factory implements Factory<FcmUseCase> {
  // The factory hands on whatever Context the provider returns and keeps no reference to it after
  // get() ends.
  private final Provider<Context> contextProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public FcmUseCase_Factory(Provider<Context> contextProvider, Provider<AuthRepository> authRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<NotificationRepository> notificationRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public FcmUseCase get() {
    // The five providers are queried left to right, Context first and preference storage last,
    // matching the constructor's parameter order.
    return newInstance(contextProvider.get(), authRepositoryProvider.get(), profileRepositoryProvider.get(), notificationRepositoryProvider.get(), preferenceStorageProvider.get());
  }

  public static FcmUseCase_Factory create(Provider<Context> contextProvider, Provider<AuthRepository> authRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<NotificationRepository> notificationRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    return new FcmUseCase_Factory(contextProvider, authRepositoryProvider, profileRepositoryProvider, notificationRepositoryProvider, preferenceStorageProvider);
  }

  // Static construction path that skips the providers, for callers that already have all five
  // objects; none of the arguments is null-checked.
  public static FcmUseCase newInstance(Context context, AuthRepository authRepository, ProfileRepository profileRepository, NotificationRepository notificationRepository, PreferenceStorage preferenceStorage) {
    return new FcmUseCase(context, authRepository, profileRepository, notificationRepository, preferenceStorage);
  }
}
