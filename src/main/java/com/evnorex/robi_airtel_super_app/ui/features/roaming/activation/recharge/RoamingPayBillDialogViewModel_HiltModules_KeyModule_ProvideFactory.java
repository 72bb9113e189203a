/*
 * Supplies KeyModule's true marker for the pay-bill ViewModel as a Factory<Boolean>. create hands
 * out one shared instance held in InstanceHolder. Both get and the static provide delegate to
 * KeyModule.provide, so every call yields true.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge;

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
public final class RoamingPayBillDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RoamingPayBillDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RoamingPayBillDialogViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the JVM builds INSTANCE once, on the first create call, without explicit
  // locking.
  private static final class InstanceHolder {
    static final RoamingPayBillDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoamingPayBillDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
