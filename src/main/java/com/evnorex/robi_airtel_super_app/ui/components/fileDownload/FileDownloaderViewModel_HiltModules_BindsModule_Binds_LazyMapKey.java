/*
 * Holds the fully qualified name of FileDownloaderViewModel as the string behind the BindsModule
 * @LazyClassKey entry, with a field of that type that keeps the class referenced.
 */
package com.evnorex.robi_airtel_super_app.ui.components.fileDownload;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class FileDownloaderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.components.fileDownload.FileDownloaderViewModel";

  @KeepFieldType
  FileDownloaderViewModel keepFieldType;
}
