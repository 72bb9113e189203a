/*
 * Names WhatsNewViewModel as a string key for the lazy class-keyed binding. The typed field keeps
 * the class itself referenced when code is shrunk.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.whats_new;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class WhatsNewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.home_page.whats_new.WhatsNewViewModel";

  @KeepFieldType
  WhatsNewViewModel keepFieldType;
}
