/*
 * Wraps a no-argument callback that dismisses the app guide through the captured state manager and
 * returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.components.appTour;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppGuideDismissAction implements Function0 {
    public final int variant;
    public final AppGuideStateManager stateManager;

    public AppGuideDismissAction(AppGuideStateManager appGuideStateManager, int i) {
        this.variant = i;
        this.stateManager = appGuideStateManager;
    }

    @Override
    public final Object invoke() {
        // Every variant value takes the same path, so the number passed to the constructor does
        // not change what a call does.
        switch (this.variant) {
            case 0:
                this.stateManager.dismissAppGuide();
                return Unit.INSTANCE;
            default:
                this.stateManager.dismissAppGuide();
                return Unit.INSTANCE;
        }
    }
}
