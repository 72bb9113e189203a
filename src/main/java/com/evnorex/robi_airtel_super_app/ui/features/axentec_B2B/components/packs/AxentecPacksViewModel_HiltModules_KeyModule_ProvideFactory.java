package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.packs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AxentecPacksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    /**
     * Always yields TRUE, with no state or dependencies involved.
     */
    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }

    /**
     * Its static block builds one factory when the class loads and keeps no reference to it.
     */
    public static final class InstanceHolder {
        static {
            new AxentecPacksViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {
        }
    }
}
