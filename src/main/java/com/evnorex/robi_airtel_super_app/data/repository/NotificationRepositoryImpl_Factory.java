/*
 * Supplies NotificationRepositoryImpl from an IO dispatcher and a NotificationApiService: create()
 * stores both providers, and each get() resolves them in that order and hands them to
 * newInstance().
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.NotificationApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineDispatcher;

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
public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {
  // Taken first, as in NotificationLocalRepositoryImpl_Factory.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // The name apiServiceProvider is reused by several factories for different service types; here
  // its type is NotificationApiService.
  private final Provider<NotificationApiService> apiServiceProvider;

  public NotificationRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<NotificationApiService> apiServiceProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    // Resolves the dispatcher first, then the service; each call builds a new repository, and
    // nothing is cached here.
    return newInstance(ioDispatcherProvider.get(), apiServiceProvider.get());
  }

  // Stores the providers only.
  public static NotificationRepositoryImpl_Factory create(Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<NotificationApiService> apiServiceProvider) {
    return new NotificationRepositoryImpl_Factory(ioDispatcherProvider, apiServiceProvider);
  }

  // Direct constructor call in the same order.
  public static NotificationRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher, NotificationApiService apiService) {
    return new NotificationRepositoryImpl(ioDispatcher, apiService);
  }
}
