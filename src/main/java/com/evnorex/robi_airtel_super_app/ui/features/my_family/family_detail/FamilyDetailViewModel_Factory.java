package com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for FamilyDetailViewModel. It holds no dependency fields, so get() reads nothing
 * from this instance.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FamilyDetailViewModel_Factory implements Factory<FamilyDetailViewModel> {

    @Override
    public final FamilyDetailViewModel get() {
        throw null;
    }
}
