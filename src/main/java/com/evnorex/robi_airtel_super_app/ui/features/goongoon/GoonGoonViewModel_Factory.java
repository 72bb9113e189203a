package com.evnorex.robi_airtel_super_app.ui.features.goongoon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoonGoonViewModel_Factory implements Factory<GoonGoonViewModel> {

    @Override
    public final GoonGoonViewModel get() {
        throw null;
    }
}
