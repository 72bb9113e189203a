package com.evnorex.robi_airtel_super_app.ui.components.fileDownload;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory typed to FileDownloaderViewModel; get() is the only member this class exposes.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileDownloaderViewModel_Factory implements Factory<FileDownloaderViewModel> {
  @Override
  public FileDownloaderViewModel get() {
    throw null;
  }
}
