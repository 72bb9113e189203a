package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for FamilyPackPurchaseViewModel; its constructor takes nothing and it holds no
 * fields.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FamilyPackPurchaseViewModel_Factory implements Factory<FamilyPackPurchaseViewModel> {
    public FamilyPackPurchaseViewModel_Factory() {
    }

    @Override
    public final FamilyPackPurchaseViewModel get() {
        throw null;
    }
}
