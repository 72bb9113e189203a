/*
 * Dagger factory that builds a FeedbackViewModel from a CustomerServiceRepository and a Context,
 * each taken from its own injected Provider.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback;

import android.content.Context;
import com.evnorex.robi_airtel_super_app.data.repository.CustomerServiceRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records that one dependency carries Hilt's ApplicationContext qualifier, so the Context supplied
 * through contextProvider is the application context.
 */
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
public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<CustomerServiceRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public FeedbackViewModel_Factory(Provider<CustomerServiceRepository> repositoryProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // Both providers are queried on every call in constructor argument order, repository first,
    // and each call returns a new view model.
    return newInstance(repositoryProvider.get(), contextProvider.get());
  }

  public static FeedbackViewModel_Factory create(Provider<CustomerServiceRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new FeedbackViewModel_Factory(repositoryProvider, contextProvider);
  }

  // Static path that bypasses the providers when both dependencies are already in hand.
  public static FeedbackViewModel newInstance(CustomerServiceRepository repository, Context context) {
    return new FeedbackViewModel(repository, context);
  }
}
