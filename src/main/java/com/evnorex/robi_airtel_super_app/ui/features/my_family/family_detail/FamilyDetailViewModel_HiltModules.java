package com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Namespace for FamilyDetailViewModel's Hilt modules. The private constructor stops it from being
 * instantiated.
 */
@OriginatingElement
public final class FamilyDetailViewModel_HiltModules {
    private FamilyDetailViewModel_HiltModules() {
    }

    @dagger.Module
    @InstallIn
    public static abstract class BindsModule {
        private BindsModule() {
        }
    }

    /**
     * Like BindsModule, it declares no methods here and cannot be instantiated.
     */
    @dagger.Module
    @InstallIn
    public static final class KeyModule {
        private KeyModule() {
        }
    }
}
