/*
 * Map key holder for the KeyModule entry. It carries the same class name string as the BindsModule
 * key holder, so both entries use one SSOViewModel key.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sso;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Map key holder for the {@link SSOViewModel} key provider.
 */
@IdentifierNameString
@DaggerGenerated
public final class SSOViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.sso.SSOViewModel";

  @KeepFieldType
  SSOViewModel keepFieldType;
}
