package com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class FamilyDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * This is a compile-time constant, so reading it never loads FamilyDetailViewModel.
     */
    public static final int lazyMapKey = 0;

    /**
     * Never assigned here. It exists only so the field's type stays referenced.
     */
    @KeepFieldType
    static FamilyDetailViewModel keepFieldType;
}
