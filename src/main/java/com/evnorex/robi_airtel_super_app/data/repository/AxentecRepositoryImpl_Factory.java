/*
 * Supplies AxentecRepositoryImpl, whose only dependency is the CardsApiService: create() stores
 * the provider, and get() resolves it and passes it to newInstance().
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.CardsApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class AxentecRepositoryImpl_Factory implements Factory<AxentecRepositoryImpl> {
  // CardsApiService is also requested by the dashboard, default and loyalty repository factories.
  private final Provider<CardsApiService> cardsApiServiceProvider;

  public AxentecRepositoryImpl_Factory(Provider<CardsApiService> cardsApiServiceProvider) {
    this.cardsApiServiceProvider = cardsApiServiceProvider;
  }

  @Override
  public AxentecRepositoryImpl get() {
    // Each call builds a new repository; caching for the singleton scope happens outside this
    // class.
    return newInstance(cardsApiServiceProvider.get());
  }

  public static AxentecRepositoryImpl_Factory create(Provider<CardsApiService> cardsApiServiceProvider) {
    return new AxentecRepositoryImpl_Factory(cardsApiServiceProvider);
  }

  // Direct constructor call for callers that already hold a CardsApiService.
  public static AxentecRepositoryImpl newInstance(CardsApiService cardsApiService) {
    return new AxentecRepositoryImpl(cardsApiService);
  }
}
