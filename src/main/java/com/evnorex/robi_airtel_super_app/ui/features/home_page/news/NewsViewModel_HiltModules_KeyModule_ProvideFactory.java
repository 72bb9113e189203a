package com.evnorex.robi_airtel_super_app.ui.features.home_page.news;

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
public final class NewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // get() always returns the shared Boolean.TRUE constant, whatever the caller.
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  // The static block runs on first use of this holder and constructs one factory there.
  public static final class InstanceHolder {
    static {
      new NewsViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
