package com.evnorex.robi_airtel_super_app.ui.components.fileDownload;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Map-key holder for the key module; mapKeyValue is a compile-time constant 0.
 */
@DaggerGenerated
@IdentifierNameString
public final class FileDownloaderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyValue = 0;

  /**
   * Never read here; it only keeps a typed reference to FileDownloaderViewModel.
   */
  @SuppressWarnings("unused")
  @KeepFieldType
  static FileDownloaderViewModel keepFieldType;
}
