package com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger provider for RasaBottomSheetViewModel, looked up through the Hilt view-model modules
 * below.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RasaBottomSheetViewModel_Factory implements Factory<RasaBottomSheetViewModel> {
    @Override // javax.inject.Provider, dagger.Lazy
    public final RasaBottomSheetViewModel get() {
        throw null;
    }
}
