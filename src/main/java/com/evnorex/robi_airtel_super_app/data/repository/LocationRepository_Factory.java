/*
 * Supplies LocationRepository from an Android Context and a CoroutineDispatcher: create() stores
 * both providers, and get() resolves them in that order and passes them to newInstance(). Unlike
 * most of these factories, it builds LocationRepository itself rather than an Impl class.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The scope metadata is empty: no scope is recorded, so no single instance is implied.
 */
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
public final class LocationRepository_Factory implements Factory<LocationRepository> {
  private final Provider<Context> contextProvider;

  // Named dispatcherProvider rather than ioDispatcherProvider as in most repository factories, but
  // it is still a plain CoroutineDispatcher.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LocationRepository_Factory(Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LocationRepository get() {
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static LocationRepository_Factory create(Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LocationRepository_Factory(contextProvider, dispatcherProvider);
  }

  public static LocationRepository newInstance(Context context, CoroutineDispatcher dispatcher) {
    return new LocationRepository(context, dispatcher);
  }
}
