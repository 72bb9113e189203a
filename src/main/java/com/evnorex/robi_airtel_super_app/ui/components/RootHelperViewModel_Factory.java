package com.evnorex.robi_airtel_super_app.ui.components;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger refers to this factory by its class name, so renaming or moving it breaks the generated
 * graph.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RootHelperViewModel_Factory implements Factory<RootHelperViewModel> {

    @Override
    public final RootHelperViewModel get() {
        throw null;
    }
}
