package com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules for RasaBottomSheetViewModel: bindings go in the view-model component, and the key
 * entry goes in the activity-retained component.
 */
@OriginatingElement(topLevelClass = RasaBottomSheetViewModel.class)
public final class RasaBottomSheetViewModel_HiltModules {

    private RasaBottomSheetViewModel_HiltModules() {}

    @Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {

        private BindsModule() {}
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {

        private KeyModule() {}
    }
}
