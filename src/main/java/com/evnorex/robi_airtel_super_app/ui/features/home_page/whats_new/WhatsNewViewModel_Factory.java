package com.evnorex.robi_airtel_super_app.ui.features.home_page.whats_new;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which Hilt supplies WhatsNewViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WhatsNewViewModel_Factory implements Factory<WhatsNewViewModel> {
    @Override
    public WhatsNewViewModel get() {
        throw null;
    }
}
