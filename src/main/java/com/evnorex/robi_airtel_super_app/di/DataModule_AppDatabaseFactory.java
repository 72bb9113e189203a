/*
 * Provides the AppDatabase by passing a Context from its provider to
 * DataModule.INSTANCE.appDatabase and rejecting a null result.
 */
package com.evnorex.robi_airtel_super_app.di;

import android.content.Context;
import com.evnorex.robi_airtel_super_app.data.local_storage.db.AppDatabase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Recorded as Singleton. The DAO factories take this database through a Provider<AppDatabase>, so
 * one cached database can back all of them when the component stores the first result.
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
public final class DataModule_AppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  public DataModule_AppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // The Context is resolved on every get, and no database is held in this factory.
    return appDatabase(contextProvider.get());
  }

  public static DataModule_AppDatabaseFactory create(Provider<Context> contextProvider) {
    return new DataModule_AppDatabaseFactory(contextProvider);
  }

  public static AppDatabase appDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.appDatabase(context));
  }
}
