package com.evnorex.robi_airtel_super_app.ui.features.vas;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class VasViewModel_Factory implements Factory<VasViewModel> {

    public static final class InstanceHolder {
        static {
            new VasViewModel_Factory();
        }

        private InstanceHolder() {
        }
    }

    /**
     * Builds a new VasViewModel on every call. The factory keeps no instance and takes no
     * dependencies.
     */
    @Override
    public final VasViewModel get() {
        return new VasViewModel();
    }
}
