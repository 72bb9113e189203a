/*
 * Holds the view model's fully qualified class name for the BindsModule map key. This string must
 * match the class's real package and name.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class RasaBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet.RasaBottomSheetViewModel";

  @KeepFieldType
  RasaBottomSheetViewModel keepFieldType;
}
