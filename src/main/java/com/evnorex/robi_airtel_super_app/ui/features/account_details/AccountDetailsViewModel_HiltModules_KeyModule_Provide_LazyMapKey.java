package com.evnorex.robi_airtel_super_app.ui.features.account_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class AccountDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * Keeps the AccountDetailsViewModel type referenced so shrinking does not drop the map key's
     * type.
     */
    @KeepFieldType
    static AccountDetailsViewModel keepFieldType;

    public static final int lazyClassKey = 0;
}
