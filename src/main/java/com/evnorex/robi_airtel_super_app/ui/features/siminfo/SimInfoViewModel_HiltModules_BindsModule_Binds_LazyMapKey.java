package com.evnorex.robi_airtel_super_app.ui.features.siminfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SimInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int lazyClassKey = 0;

    /**
     * Field type names the map key; the annotation keeps it through shrinking.
     */
    @KeepFieldType
    static SimInfoViewModel keepFieldType;
}
