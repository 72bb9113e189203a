package com.evnorex.robi_airtel_super_app.ui.features.my_family.packdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for PurchasedPackDetailsViewModel; its constructor takes nothing and it holds no
 * fields.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PurchasedPackDetailsViewModel_Factory implements Factory<PurchasedPackDetailsViewModel> {
    public PurchasedPackDetailsViewModel_Factory() {
    }

    @Override
    public final PurchasedPackDetailsViewModel get() {
        throw null;
    }
}
