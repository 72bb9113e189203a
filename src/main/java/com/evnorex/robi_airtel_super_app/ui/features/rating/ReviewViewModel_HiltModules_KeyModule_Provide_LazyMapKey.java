/*
 * String key naming ReviewViewModel for KeyModule's lazy class-key entry, with a typed field that
 * keeps the class referenced.
 */
package com.evnorex.robi_airtel_super_app.ui.features.rating;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ReviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.rating.ReviewViewModel";

  @KeepFieldType
  ReviewViewModel keepFieldType;
}
