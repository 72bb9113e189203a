package com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keeps InAppWebViewModel's type referenced so the lazy key can name it.
 */
@IdentifierNameString
@DaggerGenerated
public final class InAppWebViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int identifier = 0;
    @KeepFieldType
    static InAppWebViewModel keepFieldType;
}
