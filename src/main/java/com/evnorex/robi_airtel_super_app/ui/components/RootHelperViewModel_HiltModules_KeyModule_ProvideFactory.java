package com.evnorex.robi_airtel_super_app.ui.components;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RootHelperViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * The factory is stateless, so one instance serves every caller. It is created when
     * InstanceHolder is first loaded.
     */
    public static final class InstanceHolder {
        private static final RootHelperViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RootHelperViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
