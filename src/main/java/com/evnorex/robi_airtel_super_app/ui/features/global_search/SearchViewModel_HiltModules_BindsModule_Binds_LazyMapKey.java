/*
 * Holds SearchViewModel's fully qualified name as the string form of the lazy class key used by
 * BindsModule. It pairs that string with a typed field so the name and the class stay tied
 * together.
 */
package com.evnorex.robi_airtel_super_app.ui.features.global_search;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match SearchViewModel's real class name exactly, because this string stands in for a
   * Class reference as the map key.
   */
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.global_search.SearchViewModel";

  @KeepFieldType
  SearchViewModel keepFieldType;
}
