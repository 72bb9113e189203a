package com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class FamilyDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * Same layout as the BindsModule key class; the constant never triggers class loading.
     */
    public static final int lazyMapKey = 0;

    @KeepFieldType
    static FamilyDetailViewModel keepFieldType;
}
