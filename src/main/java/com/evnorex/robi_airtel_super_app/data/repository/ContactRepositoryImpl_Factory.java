/*
 * Supplies ContactRepositoryImpl from an Android Context and a CoroutineDispatcher: create()
 * stores both providers, and get() resolves them in that order and passes them to newInstance().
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
 * No scope is recorded, and ProfileRepositoryImpl_Factory requests ContactRepositoryImpl directly,
 * so each profile repository it builds may bring a new contact repository with it.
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
public final class ContactRepositoryImpl_Factory implements Factory<ContactRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ContactRepositoryImpl_Factory(Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ContactRepositoryImpl get() {
    // The Context is resolved before the dispatcher, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), ioDispatcherProvider.get());
  }

  public static ContactRepositoryImpl_Factory create(Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ContactRepositoryImpl_Factory(contextProvider, ioDispatcherProvider);
  }

  // Plain constructor call that takes already-resolved values.
  public static ContactRepositoryImpl newInstance(Context context, CoroutineDispatcher ioDispatcher) {
    return new ContactRepositoryImpl(context, ioDispatcher);
  }
}
