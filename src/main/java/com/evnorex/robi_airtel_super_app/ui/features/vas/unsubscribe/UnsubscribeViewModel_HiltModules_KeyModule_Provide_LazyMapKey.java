/*
 * Stores UnsubscribeViewModel's fully qualified name as the lazy class key for the KeyModule
 * key-set entry. It must equal the BindsModule key string so both maps use the same key.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.unsubscribe;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class UnsubscribeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.vas.unsubscribe.UnsubscribeViewModel";

  @KeepFieldType
  UnsubscribeViewModel keepFieldType;
}
