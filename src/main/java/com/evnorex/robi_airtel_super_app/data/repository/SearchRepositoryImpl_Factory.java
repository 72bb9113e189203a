/*
 * Builds SearchRepositoryImpl by pairing a CardsApiService with a SearchQueryDao. create wraps the
 * two providers, get resolves them, and newInstance passes them to the constructor in that order.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.CardsApiService;
import com.evnorex.robi_airtel_super_app.data.local_storage.db.search.SearchQueryDao;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty ScopeMetadata marks this binding as unscoped, unlike the Singleton repositories around it.
 * Two consumers therefore receive two separate repository objects.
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
public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  // CardsApiService is the same key that DataModule_ProvideCardApiServiceFactory produces from
  // Retrofit.
  private final Provider<CardsApiService> cardsApiServiceProvider;

  private final Provider<SearchQueryDao> searchQueryDaoProvider;

  public SearchRepositoryImpl_Factory(Provider<CardsApiService> cardsApiServiceProvider, Provider<SearchQueryDao> searchQueryDaoProvider) {
    this.cardsApiServiceProvider = cardsApiServiceProvider;
    this.searchQueryDaoProvider = searchQueryDaoProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // Both providers are read only here, when a repository is requested, not when the factory
    // itself is created.
    return newInstance(cardsApiServiceProvider.get(), searchQueryDaoProvider.get());
  }

  public static SearchRepositoryImpl_Factory create(Provider<CardsApiService> cardsApiServiceProvider, Provider<SearchQueryDao> searchQueryDaoProvider) {
    return new SearchRepositoryImpl_Factory(cardsApiServiceProvider, searchQueryDaoProvider);
  }

  public static SearchRepositoryImpl newInstance(CardsApiService cardsApiService, SearchQueryDao searchQueryDao) {
    return new SearchRepositoryImpl(cardsApiService, searchQueryDao);
  }
}
