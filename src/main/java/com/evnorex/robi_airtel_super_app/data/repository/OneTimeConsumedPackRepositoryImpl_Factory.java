/*
 * Supplies OneTimeConsumedPackRepositoryImpl from a OneTimeConsumedPackDao and an IO dispatcher:
 * create() stores both providers, and get() resolves the DAO, then the dispatcher, and passes them
 * to newInstance().
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.local_storage.db.onetimepack.OneTimeConsumedPackDao;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * No scope is recorded, and PackageRepositoryImpl_Factory requests this concrete class, so if this
 * factory backs that provider, each package repository built gets its own instance.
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
public final class OneTimeConsumedPackRepositoryImpl_Factory implements Factory<OneTimeConsumedPackRepositoryImpl> {
  private final Provider<OneTimeConsumedPackDao> daoProvider;

  // The second argument here, the reverse of the notification factories, which take the dispatcher
  // first.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public OneTimeConsumedPackRepositoryImpl_Factory(Provider<OneTimeConsumedPackDao> daoProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.daoProvider = daoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public OneTimeConsumedPackRepositoryImpl get() {
    return newInstance(daoProvider.get(), ioDispatcherProvider.get());
  }

  public static OneTimeConsumedPackRepositoryImpl_Factory create(Provider<OneTimeConsumedPackDao> daoProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new OneTimeConsumedPackRepositoryImpl_Factory(daoProvider, ioDispatcherProvider);
  }

  // Order must match the constructor: DAO, then dispatcher.
  public static OneTimeConsumedPackRepositoryImpl newInstance(OneTimeConsumedPackDao dao, CoroutineDispatcher ioDispatcher) {
    return new OneTimeConsumedPackRepositoryImpl(dao, ioDispatcher);
  }
}
