package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for AutoRechargeListViewModel. It holds no provider fields, so get() is handed no
 * injected dependencies.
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
public final class AutoRechargeListViewModel_Factory implements Factory<AutoRechargeListViewModel> {
  @Override
  public AutoRechargeListViewModel get() {
    throw null;
  }
}
