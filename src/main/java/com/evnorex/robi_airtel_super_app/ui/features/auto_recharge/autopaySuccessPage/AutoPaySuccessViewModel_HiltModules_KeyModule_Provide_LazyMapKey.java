package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autopaySuccessPage;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AutoPaySuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    /**
     * The field's type names AutoPaySuccessViewModel, keeping that class reachable as the
     * key-module map key.
     */
    @KeepFieldType
    static AutoPaySuccessViewModel keepFieldType;
    public static final int value = 0;
}
