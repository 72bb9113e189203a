/*
 * Creates ShebaLocatorViewModel instances for Dagger from two providers, a ShebaLocatorRepository
 * and the application Context named in the qualifier metadata. get draws one value from each
 * provider on every call and passes them to newInstance, which builds a new view model each time.
 * create only wraps the providers. newInstance lets callers that already hold both values build
 * the view model directly.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen;

import android.content.Context;
import com.evnorex.robi_airtel_super_app.data.repository.ShebaLocatorRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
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
public final class ShebaLocatorViewModel_Factory implements Factory<ShebaLocatorViewModel> {
  private final Provider<ShebaLocatorRepository> repositoryProvider;

  // Supplies the Context bound under the ApplicationContext qualifier listed above, not an
  // activity context.
  private final Provider<Context> contextProvider;

  public ShebaLocatorViewModel_Factory(Provider<ShebaLocatorRepository> repositoryProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShebaLocatorViewModel get() {
    return newInstance(repositoryProvider.get(), contextProvider.get());
  }

  public static ShebaLocatorViewModel_Factory create(Provider<ShebaLocatorRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new ShebaLocatorViewModel_Factory(repositoryProvider, contextProvider);
  }

  public static ShebaLocatorViewModel newInstance(ShebaLocatorRepository repository, Context context) {
    return new ShebaLocatorViewModel(repository, context);
  }
}
