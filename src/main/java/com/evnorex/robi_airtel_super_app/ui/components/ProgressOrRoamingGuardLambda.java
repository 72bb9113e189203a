/*
 * Re-runs either CommonProgressComposable (kind 0) or RoamingGuardedScreen (kind 1) using stored
 * switches, a content slot and two flag masks. The constructor used sets both kind and what
 * content holds: a Modifier for the progress view, or a ComposableLambdaImpl for the guarded
 * screen. invoke casts the first argument to Composer and drops the int. It sets bit 0 of
 * changedFlags before updateChangedFlags and forwards defaultFlags as stored.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingGuardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressOrRoamingGuardLambda implements Function2 {
    /**
     * content's type depends on kind, and reading it with the wrong cast throws
     * ClassCastException.
     */
    public final Object content;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final int changedFlags;
    public final int defaultFlags;
    public final int kind;

    public ProgressOrRoamingGuardLambda(Modifier modifier, boolean isEnabled, boolean isVisible, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.content = modifier;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ProgressOrRoamingGuardLambda(boolean isEnabled, boolean isVisible, ComposableLambdaImpl guardedContent, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.content = guardedContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // A stored changedFlags of 8 reaches updateChangedFlags as 9.
                int progressFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                boolean visible = this.isVisible;
                int progressDefaults = this.defaultFlags;
                CommonProgressComposableKt.CommonProgressComposable((Modifier) this.content, this.isEnabled, visible, composer, progressFlags, progressDefaults);
                return Unit.INSTANCE;
            // Only the second constructor sets kind 1, so this branch handles it. The stored
            // ComposableLambdaImpl is cast to Function2 for RoamingGuardedScreen.
            default:
                int guardFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                boolean guardEnabled = this.isEnabled;
                boolean guardVisible = this.isVisible;
                ComposableLambdaImpl guardedContent = (ComposableLambdaImpl) this.content;
                int guardDefaults = this.defaultFlags;
                RoamingGuardKt.RoamingGuardedScreen(guardEnabled, guardVisible, (Function2) guardedContent, composer, guardFlags, guardDefaults);
                return Unit.INSTANCE;
        }
    }
}
