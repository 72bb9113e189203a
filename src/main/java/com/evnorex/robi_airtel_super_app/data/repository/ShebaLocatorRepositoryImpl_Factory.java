/*
 * Supplies ShebaLocatorRepositoryImpl from a ShebaLocatorApiService and a CoroutineDispatcher. get
 * fetches both from their providers, and newInstance calls the constructor with the service first.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.ShebaLocatorApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Recorded as Singleton, but each get call still builds a separate repository. Any sharing is up
 * to the component.
 */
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
public final class ShebaLocatorRepositoryImpl_Factory implements Factory<ShebaLocatorRepositoryImpl> {
  private final Provider<ShebaLocatorApiService> shebaLocatorApiServiceProvider;

  // No qualifier is recorded, so this dispatcher takes the plain CoroutineDispatcher key that
  // CoroutinesModule_ProvidesIoDispatcherFactory provides. Note that the parameter order is the
  // reverse of RoamingBillRepositoryImpl_Factory, which takes the dispatcher first.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ShebaLocatorRepositoryImpl_Factory(Provider<ShebaLocatorApiService> shebaLocatorApiServiceProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.shebaLocatorApiServiceProvider = shebaLocatorApiServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ShebaLocatorRepositoryImpl get() {
    // Evaluation order is service provider first, then dispatcher.
    return newInstance(shebaLocatorApiServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static ShebaLocatorRepositoryImpl_Factory create(Provider<ShebaLocatorApiService> shebaLocatorApiServiceProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ShebaLocatorRepositoryImpl_Factory(shebaLocatorApiServiceProvider, ioDispatcherProvider);
  }

  public static ShebaLocatorRepositoryImpl newInstance(ShebaLocatorApiService shebaLocatorApiService, CoroutineDispatcher ioDispatcher) {
    return new ShebaLocatorRepositoryImpl(shebaLocatorApiService, ioDispatcher);
  }
}
