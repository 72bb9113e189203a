/*
 * Provides a NotificationDao by taking the AppDatabase from its provider and passing it to
 * DataModule.INSTANCE.notificationDao, then rejecting null.
 */
package com.evnorex.robi_airtel_super_app.di;

import com.evnorex.robi_airtel_super_app.data.local_storage.db.AppDatabase;
import com.evnorex.robi_airtel_super_app.data.local_storage.db.notification.NotificationDao;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so every injection asks the module for the DAO again instead of reusing
 * one.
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
public final class DataModule_NotificationDaoFactory implements Factory<NotificationDao> {
  // This is the same AppDatabase key the other DAO factories read, so all of them draw on the
  // database DataModule_AppDatabaseFactory supplies.
  private final Provider<AppDatabase> dbProvider;

  public DataModule_NotificationDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public NotificationDao get() {
    return notificationDao(dbProvider.get());
  }

  public static DataModule_NotificationDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DataModule_NotificationDaoFactory(dbProvider);
  }

  public static NotificationDao notificationDao(AppDatabase db) {
    // A null from the module throws a NullPointerException here rather than reaching the consumer.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.notificationDao(db));
  }
}
