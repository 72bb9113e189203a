/*
 * Supplies NotificationLocalRepositoryImpl from an IO dispatcher and a NotificationDao: create()
 * stores both providers, and get() resolves the dispatcher, then the DAO, and passes them to
 * newInstance(), which calls the constructor.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.local_storage.db.notification.NotificationDao;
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
public final class NotificationLocalRepositoryImpl_Factory implements Factory<NotificationLocalRepositoryImpl> {
  // The dispatcher comes first, as in NotificationRepositoryImpl_Factory, which pairs it with an
  // API service instead of a DAO.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // A DAO from the local_storage.db.notification package; NotificationRepositoryImpl takes no DAO.
  private final Provider<NotificationDao> notificationDaoProvider;

  public NotificationLocalRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<NotificationDao> notificationDaoProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.notificationDaoProvider = notificationDaoProvider;
  }

  @Override
  public NotificationLocalRepositoryImpl get() {
    // Builds a new repository per call; the singleton scope depends on the caller caching it.
    return newInstance(ioDispatcherProvider.get(), notificationDaoProvider.get());
  }

  public static NotificationLocalRepositoryImpl_Factory create(Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<NotificationDao> notificationDaoProvider) {
    return new NotificationLocalRepositoryImpl_Factory(ioDispatcherProvider, notificationDaoProvider);
  }

  // Order must match the constructor: dispatcher, then DAO.
  public static NotificationLocalRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher, NotificationDao notificationDao) {
    return new NotificationLocalRepositoryImpl(ioDispatcher, notificationDao);
  }
}
