/*
 * Wraps a callback and a BackgroundHeader into a no-argument action that, when run, hands the
 * stored header to the callback and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.theming.component;

import com.evnorex.robi_airtel_super_app.data.model.BackgroundHeader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackgroundHeaderCallback implements Function0 {
    public final int classId;
    public final Function1 callback;
    public final BackgroundHeader backgroundHeader;

    public BackgroundHeaderCallback(Function1 callback, BackgroundHeader backgroundHeader, int classId) {
        this.classId = classId;
        this.callback = callback;
        this.backgroundHeader = backgroundHeader;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches are identical, so whatever classId holds, the same header goes to the same
        // callback.
        switch (this.classId) {
            case 0:
                this.callback.invoke(this.backgroundHeader);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.backgroundHeader);
                return Unit.INSTANCE;
        }
    }
}
