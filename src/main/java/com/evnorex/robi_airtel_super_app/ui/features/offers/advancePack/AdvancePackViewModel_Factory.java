/*
 * Builds AdvancePackViewModel instances from a package repository provider and a session data
 * cache provider. create() only stores the providers. get() resolves both and passes them, package
 * repository first, to newInstance, which calls the constructor.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack;

import com.evnorex.robi_airtel_super_app.data.local_storage.AppSessionWiseDataCacher;
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository;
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
public final class AdvancePackViewModel_Factory implements Factory<AdvancePackViewModel> {
  private final Provider<PackageRepository> packageRepositoryProvider;

  private final Provider<AppSessionWiseDataCacher> appSessionWiseDataCacherProvider;

  public AdvancePackViewModel_Factory(Provider<PackageRepository> packageRepositoryProvider, Provider<AppSessionWiseDataCacher> appSessionWiseDataCacherProvider) {
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.appSessionWiseDataCacherProvider = appSessionWiseDataCacherProvider;
  }

  @Override
  public AdvancePackViewModel get() {
    // Nothing is cached here: every call returns a new view model, and the providers alone decide
    // whether the two dependencies are shared.
    return newInstance(packageRepositoryProvider.get(), appSessionWiseDataCacherProvider.get());
  }

  public static AdvancePackViewModel_Factory create(Provider<PackageRepository> packageRepositoryProvider, Provider<AppSessionWiseDataCacher> appSessionWiseDataCacherProvider) {
    return new AdvancePackViewModel_Factory(packageRepositoryProvider, appSessionWiseDataCacherProvider);
  }

  // Direct construction for callers that already hold both dependencies; the argument order must
  // match the view model constructor.
  public static AdvancePackViewModel newInstance(PackageRepository packageRepository, AppSessionWiseDataCacher appSessionWiseDataCacher) {
    return new AdvancePackViewModel(packageRepository, appSessionWiseDataCacher);
  }
}
