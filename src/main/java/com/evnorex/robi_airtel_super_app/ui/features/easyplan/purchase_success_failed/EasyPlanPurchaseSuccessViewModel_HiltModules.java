package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = EasyPlanPurchaseSuccessViewModel.class)
public final class EasyPlanPurchaseSuccessViewModel_HiltModules {
    private EasyPlanPurchaseSuccessViewModel_HiltModules() {
    }

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
        private BindsModule() {
        }
    }

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }
    }
}
