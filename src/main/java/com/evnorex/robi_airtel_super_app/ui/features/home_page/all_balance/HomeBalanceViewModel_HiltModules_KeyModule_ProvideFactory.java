package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeBalanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always returns TRUE; this factory never yields any other value.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // Runs once, on the first initialization of InstanceHolder by the JVM.
      new HomeBalanceViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
