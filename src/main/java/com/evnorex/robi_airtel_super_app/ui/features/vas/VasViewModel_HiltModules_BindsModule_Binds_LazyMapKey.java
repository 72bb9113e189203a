package com.evnorex.robi_airtel_super_app.ui.features.vas;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class VasViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    /**
     * Kept only so that VasViewModel stays referenced by type; this code never assigns it.
     */
    @KeepFieldType
    static VasViewModel keepFieldType;

    public static final int value = 0;
}
