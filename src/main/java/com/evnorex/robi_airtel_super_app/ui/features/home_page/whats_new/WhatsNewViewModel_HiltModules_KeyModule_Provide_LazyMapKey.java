/*
 * Same class-name key as the binds-module entry, here used for the key module's marker. The typed
 * field keeps WhatsNewViewModel referenced under shrinking.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.whats_new;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class WhatsNewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.home_page.whats_new.WhatsNewViewModel";

  @KeepFieldType
  WhatsNewViewModel keepFieldType;
}
