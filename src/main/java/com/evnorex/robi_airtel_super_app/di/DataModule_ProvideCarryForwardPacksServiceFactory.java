/*
 * Provides the CarryForwardPacksService by resolving Retrofit and asking
 * DataModule.INSTANCE.provideCarryForwardPacksService for the service, then checking it is not
 * null.
 */
package com.evnorex.robi_airtel_super_app.di;

import com.evnorex.robi_airtel_super_app.data.api.services.CarryForwardPacksService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

/**
 * Scope metadata says Singleton, but get runs the module method every time it is called.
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
public final class DataModule_ProvideCarryForwardPacksServiceFactory implements Factory<CarryForwardPacksService> {
  // This is the same unqualified Retrofit key used by all the DataModule service factories.
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideCarryForwardPacksServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CarryForwardPacksService get() {
    // Retrofit is fetched at call time, so a Retrofit binding that fails will fail here, not in
    // create.
    return provideCarryForwardPacksService(retrofitProvider.get());
  }

  public static DataModule_ProvideCarryForwardPacksServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideCarryForwardPacksServiceFactory(retrofitProvider);
  }

  public static CarryForwardPacksService provideCarryForwardPacksService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideCarryForwardPacksService(retrofit));
  }
}
