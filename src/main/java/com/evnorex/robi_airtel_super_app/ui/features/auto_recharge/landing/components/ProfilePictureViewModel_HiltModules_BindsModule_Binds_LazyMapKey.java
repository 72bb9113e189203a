/*
 * Keeps the ProfilePictureViewModel binding's lazy map key as a class-name string, plus a typed
 * field that keeps the class referenced during code shrinking.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.components;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ProfilePictureViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.components.ProfilePictureViewModel";

  @KeepFieldType
  ProfilePictureViewModel keepFieldType;
}
