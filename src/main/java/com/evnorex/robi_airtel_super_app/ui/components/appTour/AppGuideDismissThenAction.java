/*
 * Wraps a no-argument callback that first dismisses the app guide through the captured state
 * manager, then runs the captured onDone function, and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.components.appTour;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppGuideDismissThenAction implements Function0 {
    public final int variant;
    public final AppGuideStateManager stateManager;
    public final Function0 onDone;

    public AppGuideDismissThenAction(AppGuideStateManager appGuideStateManager, Function0 function0, int i) {
        this.variant = i;
        this.stateManager = appGuideStateManager;
        this.onDone = function0;
    }

    @Override
    public final Object invoke() {
        // Any variant value runs the same two steps in the same order, so onDone runs only after
        // dismissAppGuide returns, and an exception thrown there skips onDone.
        switch (this.variant) {
            case 0:
                this.stateManager.dismissAppGuide();
                this.onDone.invoke();
                return Unit.INSTANCE;
            default:
                this.stateManager.dismissAppGuide();
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
