/*
 * Restart callback for the QuotaPopUp composable. It is invoked with a Composer and an Integer,
 * and it calls QuotaPopUp again with the captured model, visibility and dismiss callback. It
 * passes the captured flags with their lowest bit set, after they have gone through
 * updateChangedFlags.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.quota;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class QuotaPopUpComposable implements Function2 {
    public final RoamingQuotaViewModel model;
    public final boolean visible;
    public final Function0 onDismiss;
    /**
     * Flags captured from the first QuotaPopUp call. They are reused on every re-invocation
     * instead of being read from the second argument.
     */
    public final int changedFlags;
    public final int variant;

    public QuotaPopUpComposable(RoamingQuotaViewModel model, boolean visible, Function0 onDismiss, int changedFlags, int variant) {
        this.variant = variant;
        this.model = model;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Both branches make the identical call, so no value of variant changes what happens.
        switch (variant) {
            case 0: {
                // Example: captured flags 4 become 4 | 1 = 5 before updateChangedFlags normalizes
                // them.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                boolean visible = this.visible;
                Function0 onDismiss = this.onDismiss;
                QuotaPopUpKt.QuotaPopUp(model, visible, onDismiss, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                boolean visible = this.visible;
                Function0 onDismiss = this.onDismiss;
                QuotaPopUpKt.QuotaPopUp(model, visible, onDismiss, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
