/*
 * Writes three dependencies into a RobiAirtelSuperApplication. injectMembers draws a worker
 * factory, an FcmUseCase and an OkHttpClient from their providers and assigns each one to its
 * field through the static inject methods. Because those methods assign fields directly, the
 * target fields cannot be private. Each InjectedFieldSignature string names the field that its
 * method writes.
 */
package com.evnorex.robi_airtel_super_app;

import androidx.hilt.work.HiltWorkerFactory;
import com.evnorex.robi_airtel_super_app.domain.usecase.FcmUseCase;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import okhttp3.OkHttpClient;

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
public final class RobiAirtelSuperApplication_MembersInjector implements MembersInjector<RobiAirtelSuperApplication> {
  // Providers are held rather than values, so each injectMembers call asks them again.
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<FcmUseCase> fcmUseCaseProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RobiAirtelSuperApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider, Provider<FcmUseCase> fcmUseCaseProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.fcmUseCaseProvider = fcmUseCaseProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  // A static factory with the same effect as the constructor.
  public static MembersInjector<RobiAirtelSuperApplication> create(Provider<HiltWorkerFactory> workerFactoryProvider, Provider<FcmUseCase> fcmUseCaseProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new RobiAirtelSuperApplication_MembersInjector(workerFactoryProvider, fcmUseCaseProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(RobiAirtelSuperApplication instance) {
    // The get calls run in the order worker factory, FCM use case, HTTP client. A provider that
    // throws leaves the later fields unset.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectFcmUseCase(instance, fcmUseCaseProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  @InjectedFieldSignature("com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication.workerFactory")
  public static void injectWorkerFactory(RobiAirtelSuperApplication instance, HiltWorkerFactory workerFactory) {
    // A plain assignment with no null check, so a null argument stores null.
    instance.workerFactory = workerFactory;
  }

  @InjectedFieldSignature("com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication.fcmUseCase")
  public static void injectFcmUseCase(RobiAirtelSuperApplication instance, FcmUseCase fcmUseCase) {
    instance.fcmUseCase = fcmUseCase;
  }

  @InjectedFieldSignature("com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication.okHttpClient")
  public static void injectOkHttpClient(RobiAirtelSuperApplication instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
