package com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class QuickLinkViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The map key index and the typed field keep QuickLinkViewModel tied to this key class.
   */
  public static final int mapKeyIndex = 0;

  @KeepFieldType
  static QuickLinkViewModel keepFieldType;
}
