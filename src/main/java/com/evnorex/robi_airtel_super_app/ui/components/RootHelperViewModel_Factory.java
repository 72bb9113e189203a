/*
 * Dagger factory that builds RootHelperViewModel. get pulls a GlobalUiDependencies from the stored
 * provider and passes it to newInstance, which calls the constructor. create and newInstance let
 * other code build the factory or the view model without going through get.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import com.evnorex.robi_airtel_super_app.data.utils.GlobalUiDependencies;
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
public final class RootHelperViewModel_Factory implements Factory<RootHelperViewModel> {
  private final Provider<GlobalUiDependencies> globalUiDependenciesProvider;

  public RootHelperViewModel_Factory(Provider<GlobalUiDependencies> globalUiDependenciesProvider) {
    this.globalUiDependenciesProvider = globalUiDependenciesProvider;
  }

  @Override
  public RootHelperViewModel get() {
    return newInstance(globalUiDependenciesProvider.get());
  }

  public static RootHelperViewModel_Factory create(Provider<GlobalUiDependencies> globalUiDependenciesProvider) {
    return new RootHelperViewModel_Factory(globalUiDependenciesProvider);
  }

  public static RootHelperViewModel newInstance(GlobalUiDependencies globalUiDependencies) {
    return new RootHelperViewModel(globalUiDependencies);
  }
}
