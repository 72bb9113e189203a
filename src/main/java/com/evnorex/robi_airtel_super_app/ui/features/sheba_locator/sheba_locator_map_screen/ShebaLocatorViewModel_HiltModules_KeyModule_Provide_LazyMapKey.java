package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ShebaLocatorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The key is identified through the ShebaLocatorViewModel field type below; this constant stays
   * 0.
   */
  public static final int keyId = 0;

  /**
   * This will retain a @Keep annotated field with the type associated with the key.
   *
   * @noinspection unused
   */
  @KeepFieldType
  @SuppressWarnings("unused")
  static ShebaLocatorViewModel keepFieldType;
}
