/*
 * Builds NewSimOfferViewModel instances for Dagger: the factory holds a provider of
 * NewSimOfferRepository, and each get call pulls a repository from it and hands it to the view
 * model constructor through newInstance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.super_sunday;

import com.evnorex.robi_airtel_super_app.data.repository.NewSimOfferRepository;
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
public final class NewSimOfferViewModel_Factory implements Factory<NewSimOfferViewModel> {
  // Queried anew on every get call, so the scope of the repository binding decides whether view
  // models share one repository.
  private final Provider<NewSimOfferRepository> newSimOfferRepositoryProvider;

  public NewSimOfferViewModel_Factory(Provider<NewSimOfferRepository> newSimOfferRepositoryProvider) {
    this.newSimOfferRepositoryProvider = newSimOfferRepositoryProvider;
  }

  @Override
  public NewSimOfferViewModel get() {
    return newInstance(newSimOfferRepositoryProvider.get());
  }

  public static NewSimOfferViewModel_Factory create(Provider<NewSimOfferRepository> newSimOfferRepositoryProvider) {
    return new NewSimOfferViewModel_Factory(newSimOfferRepositoryProvider);
  }

  // Static, so a caller that already holds a repository can build the view model without any
  // provider.
  public static NewSimOfferViewModel newInstance(NewSimOfferRepository newSimOfferRepository) {
    return new NewSimOfferViewModel(newSimOfferRepository);
  }
}
