/*
 * Supplies the constant true for FileDownloaderViewModel's key-set entry. create() returns one
 * shared instance from a nested holder class, which the JVM initializes on first access, so no
 * instance exists until create() is first called. get() boxes the result of provide(), which
 * forwards to KeyModule.provide().
 */
package com.evnorex.robi_airtel_super_app.ui.components.fileDownload;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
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
public final class FileDownloaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FileDownloaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FileDownloaderViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FileDownloaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FileDownloaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
