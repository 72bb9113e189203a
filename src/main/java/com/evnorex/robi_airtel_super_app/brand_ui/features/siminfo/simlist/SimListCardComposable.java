/*
 * Stores the arguments of one composable call so the Compose runtime can repeat that call with a
 * fresh Composer when its scope recomposes. The stored classId picks one of three targets that
 * share the same argument shape (modifier, content lambda, composer, changed flags, defaults
 * mask), so one class serves all three. invoke casts the composer, unboxes and discards the
 * incoming Integer, and forwards the saved values unchanged apart from the flags.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.siminfo.simlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.InnerCardKt;
import com.evnorex.robi_airtel_super_app.ui.ui_utils.Compose_utilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimListCardComposable implements Function2 {
    // Selects which composable this restart lambda re-invokes.
    public final int classId;
    public final Modifier modifier;
    public final ComposableLambdaImpl content;
    /**
     * Changed bits from the original call; every branch ORs in the low bit before passing them on.
     */
    public final int changed;
    /**
     * Default-argument mask, handed through untouched to whichever target runs.
     */
    public final int defaults;

    public SimListCardComposable(Modifier modifier, ComposableLambdaImpl content, int changed, int defaults, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Each branch derives its flags as updateChangedFlags(changed | 1), and the low bit marks the
     * call as forced. Without it the target could skip its body because its inputs look unchanged.
     * Every branch returns Unit.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (id) {
            case 0: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposableLambdaImpl content = this.content;
                int defaults = this.defaults;
                SimItemInfoCardKt.SimItemInfoCard(this.modifier, content, composer, updatedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposableLambdaImpl content = this.content;
                int defaults = this.defaults;
                InnerCardKt.InnerCard(this.modifier, content, composer, updatedFlags, defaults);
                return Unit.INSTANCE;
            }
            // Any classId other than 0 or 1, including negatives, lands here and draws SimpleBox.
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposableLambdaImpl content = this.content;
                int defaults = this.defaults;
                Compose_utilsKt.SimpleBox(this.modifier, content, composer, updatedFlags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
