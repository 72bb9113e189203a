/*
 * Builds VasManageViewModel instances for Dagger. get() takes a VasRepository from the stored
 * provider and hands it to newInstance, which calls the constructor directly. create() wraps a
 * provider in a new factory, and newInstance also works alone when a repository is already
 * available.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.manage;

import com.evnorex.robi_airtel_super_app.data.repository.VasRepository;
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
public final class VasManageViewModel_Factory implements Factory<VasManageViewModel> {
  private final Provider<VasRepository> repositoryProvider;

  public VasManageViewModel_Factory(Provider<VasRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VasManageViewModel get() {
    // Queries the provider on each call and returns a fresh view model every time; repository
    // reuse is up to the provider.
    return newInstance(repositoryProvider.get());
  }

  public static VasManageViewModel_Factory create(Provider<VasRepository> repositoryProvider) {
    return new VasManageViewModel_Factory(repositoryProvider);
  }

  public static VasManageViewModel newInstance(VasRepository repository) {
    return new VasManageViewModel(repository);
  }
}
