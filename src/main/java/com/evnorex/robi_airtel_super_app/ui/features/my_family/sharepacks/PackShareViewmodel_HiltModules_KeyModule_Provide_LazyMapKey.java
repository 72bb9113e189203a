package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Map key holder for the key module, laid out the same as the binds-module key.
 */
@IdentifierNameString
@DaggerGenerated
public final class PackShareViewmodel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int identifier = 0;

  /**
   * Never read; the field's type keeps PackShareViewmodel referenced.
   */
  @KeepFieldType
  static PackShareViewmodel keepFieldType;
}
