/*
 * Holds the same class-name key as the BindsModule version, here for the KeyModule map entry; the
 * string and the keepFieldType field both refer to RasaBottomSheetViewModel.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class RasaBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet.RasaBottomSheetViewModel";

  @KeepFieldType
  RasaBottomSheetViewModel keepFieldType;
}
