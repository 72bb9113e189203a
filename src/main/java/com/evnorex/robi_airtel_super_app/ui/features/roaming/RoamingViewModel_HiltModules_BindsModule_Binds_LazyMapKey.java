package com.evnorex.robi_airtel_super_app.ui.features.roaming;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class RoamingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * The field exists only for its type. KeepFieldType keeps the RoamingViewModel reference
     * through code shrinking.
     */
    public static final int keyIndex = 0;
    @KeepFieldType
    static RoamingViewModel keepFieldType;
}
