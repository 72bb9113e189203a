package com.evnorex.robi_airtel_super_app.ui.components;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RootHelperViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * The constant is only a placeholder value. The annotations carry the meaning.
     */
    public static final int key = 0;

    /**
     * Keeps the RootHelperViewModel type referenced so its class name survives shrinking.
     */
    @KeepFieldType
    static RootHelperViewModel keepFieldType;
}
