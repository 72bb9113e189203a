package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for AxentecViewModel. It has no provider fields, so get() is handed no injected
 * dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AxentecViewModel_Factory implements Factory<AxentecViewModel> {
  @Override
  public AxentecViewModel get() {
    throw null;
  }
}
