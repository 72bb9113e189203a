package com.evnorex.robi_airtel_super_app.ui.features.roaming;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class RoamingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * As with the binds key, the field is kept through shrinking only for its RoamingViewModel
     * type.
     */
    public static final int keyIndex = 0;
    @KeepFieldType
    static RoamingViewModel keepFieldType;
}
