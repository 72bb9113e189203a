package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EasyPlanPurchaseSuccessViewModel_Factory implements Factory<EasyPlanPurchaseSuccessViewModel> {
    @Override
    public final EasyPlanPurchaseSuccessViewModel get() {
        throw null;
    }
}
