/*
 * Provides an EasyPlanDao by resolving the AppDatabase and asking DataModule.INSTANCE.easyPlanDao
 * for the DAO from it.
 */
package com.evnorex.robi_airtel_super_app.di;

import com.evnorex.robi_airtel_super_app.data.local_storage.db.AppDatabase;
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.dao.EasyPlanDao;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The DAO binding is unscoped, so each get repeats the lookup on the database; only the database
 * binding carries the Singleton scope.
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
public final class DataModule_EasyPlanDaoFactory implements Factory<EasyPlanDao> {
  private final Provider<AppDatabase> dbProvider;

  public DataModule_EasyPlanDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public EasyPlanDao get() {
    // Resolving the database provider may open or reuse the AppDatabase, depending on whether the
    // component caches it.
    return easyPlanDao(dbProvider.get());
  }

  public static DataModule_EasyPlanDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DataModule_EasyPlanDaoFactory(dbProvider);
  }

  public static EasyPlanDao easyPlanDao(AppDatabase db) {
    // checkNotNullFromProvides turns a null DAO into a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.easyPlanDao(db));
  }
}
