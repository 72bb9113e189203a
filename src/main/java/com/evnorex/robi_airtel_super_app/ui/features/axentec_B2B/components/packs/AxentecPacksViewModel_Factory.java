package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.packs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory typed to AxentecPacksViewModel; get is its only entry point.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AxentecPacksViewModel_Factory implements Factory<AxentecPacksViewModel> {
    @Override
    public AxentecPacksViewModel get() {
        throw null;
    }
}
