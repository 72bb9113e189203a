/*
 * Re-runs LoanAlertSpacer with the spacing captured at construction. On each invoke it refreshes
 * the changed-flag mask and passes defaultFlags through as stored.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoanAlertCardSpacerLambda implements Function2 {
    public final float spacing;
    public final int changedFlags;
    public final int defaultFlags;

    public LoanAlertCardSpacerLambda(float spacing, int changedFlags, int defaultFlags) {
        this.spacing = spacing;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // As in the other card lambdas, bit 0 is ORed in first, so a changedFlags of 0 reaches
        // updateChangedFlags as 1.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LoanAlertCardKt.LoanAlertSpacer(this.spacing, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
