package com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which Hilt supplies InAppWebViewModel.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InAppWebViewModel_Factory implements Factory<InAppWebViewModel> {
    @Override
    public final InAppWebViewModel get() {
        throw null;
    }
}
