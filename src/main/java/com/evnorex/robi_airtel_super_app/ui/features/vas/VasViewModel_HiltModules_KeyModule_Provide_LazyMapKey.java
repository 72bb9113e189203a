package com.evnorex.robi_airtel_super_app.ui.features.vas;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class VasViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    /**
     * Present only to keep a typed reference to VasViewModel; it is never assigned here.
     */
    @KeepFieldType
    static VasViewModel keepFieldType;

    public static final int value = 0;
}
