/*
 * Provides a OneTimeConsumedPackDao by resolving the AppDatabase and handing it to
 * DataModule.INSTANCE.oneTimeConsumedPackDao, with a null check on the result.
 */
package com.evnorex.robi_airtel_super_app.di;

import com.evnorex.robi_airtel_super_app.data.local_storage.db.AppDatabase;
import com.evnorex.robi_airtel_super_app.data.local_storage.db.onetimepack.OneTimeConsumedPackDao;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, like the other DAO bindings, so the DAO lookup runs on each get while the database
 * underneath can be a single cached instance.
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
public final class DataModule_OneTimeConsumedPackDaoFactory implements Factory<OneTimeConsumedPackDao> {
  private final Provider<AppDatabase> dbProvider;

  public DataModule_OneTimeConsumedPackDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public OneTimeConsumedPackDao get() {
    // The database provider is read on every call, never stored.
    return oneTimeConsumedPackDao(dbProvider.get());
  }

  public static DataModule_OneTimeConsumedPackDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DataModule_OneTimeConsumedPackDaoFactory(dbProvider);
  }

  public static OneTimeConsumedPackDao oneTimeConsumedPackDao(AppDatabase db) {
    // checkNotNullFromProvides makes a null DAO fail immediately with a NullPointerException,
    // before any consumer is built with it.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.oneTimeConsumedPackDao(db));
  }
}
