package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Map-key holder for RobiShopSectionViewModel; keepFieldType keeps the view model type referenced
 * from here.
 */
@DaggerGenerated
@IdentifierNameString
public final class RobiShopSectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int sentinelValue = 0;

    @KeepFieldType
    static RobiShopSectionViewModel keepFieldType;
}
