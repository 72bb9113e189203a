package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory typed to RobiShopSectionViewModel; get is its only entry point.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RobiShopSectionViewModel_Factory implements Factory<RobiShopSectionViewModel> {
    @Override
    public RobiShopSectionViewModel get() {
        throw null;
    }
}
