package com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PYMLViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // get() always returns the shared Boolean.TRUE constant, whatever the caller passes.
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  // The static block runs on first use of this holder and constructs one factory there.
  public static final class InstanceHolder {
    static {
      new PYMLViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
