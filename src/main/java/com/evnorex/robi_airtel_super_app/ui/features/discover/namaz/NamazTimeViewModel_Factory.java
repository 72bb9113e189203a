/*
 * Builds NamazTimeViewModel instances for Dagger from a MainRepository provider and an AzanManager
 * provider. get pulls a value from each provider on every call and hands both to newInstance,
 * which calls the constructor. create only stores the providers.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.namaz;

import com.evnorex.robi_airtel_super_app.data.repository.MainRepository;
import com.evnorex.robi_airtel_super_app.domain.alarm.AzanManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty qualifier metadata means neither dependency is qualified, unlike the
 * ApplicationContext Context used by the GoonGoon factory.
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
public final class NamazTimeViewModel_Factory implements Factory<NamazTimeViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<AzanManager> azanManagerProvider;

  public NamazTimeViewModel_Factory(Provider<MainRepository> repositoryProvider, Provider<AzanManager> azanManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.azanManagerProvider = azanManagerProvider;
  }

  @Override
  public NamazTimeViewModel get() {
    return newInstance(repositoryProvider.get(), azanManagerProvider.get());
  }

  public static NamazTimeViewModel_Factory create(Provider<MainRepository> repositoryProvider, Provider<AzanManager> azanManagerProvider) {
    return new NamazTimeViewModel_Factory(repositoryProvider, azanManagerProvider);
  }

  // Calls the constructor with values supplied by the caller, bypassing the providers.
  public static NamazTimeViewModel newInstance(MainRepository repository, AzanManager azanManager) {
    return new NamazTimeViewModel(repository, azanManager);
  }
}
