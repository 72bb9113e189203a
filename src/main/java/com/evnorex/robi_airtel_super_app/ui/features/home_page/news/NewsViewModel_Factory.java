/*
 * Builds NewsViewModel instances for Dagger. The constructor only stores one Provider per
 * dependency. Each get() draws a MainRepository and an AuthUtils from those providers and hands
 * both to newInstance, which calls the NewsViewModel constructor. create() is the static way a
 * component builds this factory, and newInstance serves callers that already hold both
 * dependencies.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.news;

import com.evnorex.robi_airtel_super_app.data.repository.MainRepository;
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<AuthUtils> authUtilsProvider;

  public NewsViewModel_Factory(Provider<MainRepository> mainRepositoryProvider, Provider<AuthUtils> authUtilsProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.authUtilsProvider = authUtilsProvider;
  }

  @Override
  public NewsViewModel get() {
    // Both providers are asked again on every call, repository first, so each get() returns a new
    // NewsViewModel.
    return newInstance(mainRepositoryProvider.get(), authUtilsProvider.get());
  }

  public static NewsViewModel_Factory create(Provider<MainRepository> mainRepositoryProvider, Provider<AuthUtils> authUtilsProvider) {
    return new NewsViewModel_Factory(mainRepositoryProvider, authUtilsProvider);
  }

  public static NewsViewModel newInstance(MainRepository mainRepository, AuthUtils authUtils) {
    return new NewsViewModel(mainRepository, authUtils);
  }
}
