/*
 * Fills the ioDispatcher, coroutineScope and networkMonitor fields of an existing AppInitializer.
 * The three providers are captured once at construction. Each injectMembers call asks every
 * provider for a value and writes it through the matching static setter, in dispatcher, scope,
 * monitor order. The static setters can also be called on their own to set a single field.
 */
package com.evnorex.robi_airtel_super_app.initializers;

import com.evnorex.robi_airtel_super_app.ui.ui_utils.NetworkMonitor;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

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
public final class AppInitializer_MembersInjector implements MembersInjector<AppInitializer> {
  // @QualifierMetadata lists no qualifiers, so this is the bare CoroutineDispatcher binding.
  // Whatever dispatcher the graph binds to that type is what lands in the field.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  public AppInitializer_MembersInjector(Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<NetworkMonitor> networkMonitorProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  public static MembersInjector<AppInitializer> create(Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<NetworkMonitor> networkMonitorProvider) {
    return new AppInitializer_MembersInjector(ioDispatcherProvider, coroutineScopeProvider, networkMonitorProvider);
  }

  @Override
  public void injectMembers(AppInitializer instance) {
    // Each get() may return a fresh or shared object, depending on how the binding is scoped.
    // Nothing is cached here, so injecting the same instance twice can replace its fields.
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    injectNetworkMonitor(instance, networkMonitorProvider.get());
  }

  @InjectedFieldSignature("com.evnorex.robi_airtel_super_app.initializers.AppInitializer.ioDispatcher")
  public static void injectIoDispatcher(AppInitializer instance, CoroutineDispatcher ioDispatcher) {
    // Writes the field directly, so AppInitializer must keep it non-private for this access from
    // another class to compile.
    instance.ioDispatcher = ioDispatcher;
  }

  @InjectedFieldSignature("com.evnorex.robi_airtel_super_app.initializers.AppInitializer.coroutineScope")
  public static void injectCoroutineScope(AppInitializer instance, CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  @InjectedFieldSignature("com.evnorex.robi_airtel_super_app.initializers.AppInitializer.networkMonitor")
  public static void injectNetworkMonitor(AppInitializer instance, NetworkMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }
}
