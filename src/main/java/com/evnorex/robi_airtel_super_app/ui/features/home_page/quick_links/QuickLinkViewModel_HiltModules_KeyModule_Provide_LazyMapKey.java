/*
 * Stores the class name that KeyModule's lazy map entry uses as its key, matching the BindsModule
 * key for the same class.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class QuickLinkViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links.QuickLinkViewModel";

  /**
   * The field's type keeps QuickLinkViewModel from being stripped, so this key name stays valid.
   */
  @KeepFieldType
  QuickLinkViewModel keepFieldType;
}
