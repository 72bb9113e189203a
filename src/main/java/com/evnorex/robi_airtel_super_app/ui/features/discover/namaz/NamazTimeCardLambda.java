/*
 * Captures the arguments of one of two composables that share a colour and a modifier, and replays
 * them when invoked with a Composer. The constructor chosen fixes kind. The String constructor
 * sets 0, for NamazTimeCardKt.ExpiryMessage. The ComposableLambdaImpl constructor sets 1, for
 * ChoseOttRibbonKt.RibbonWithBackground. The content field holds either type, and invoke casts it
 * back according to kind.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.namaz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.ChoseOttRibbonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NamazTimeCardLambda implements Function2 {
    public final int kind;
    /**
     * Typed as Object because it holds a String when kind is 0 and a ComposableLambdaImpl when
     * kind is 1. The casts in invoke rely on that pairing, so changing kind alone would cause a
     * ClassCastException.
     */
    public final Object content;
    /**
     * Colour held as a long and passed through unchanged to either target.
     */
    public final long color;
    public final Modifier modifier;
    public final int changed;

    // Restarts NamazTimeCardKt.ExpiryMessage
    public NamazTimeCardLambda(String content, long color, Modifier modifier, int changed) {
        this.kind = 0;
        this.content = content;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }

    // Restarts ChoseOttRibbonKt.RibbonWithBackground
    public NamazTimeCardLambda(Modifier modifier, long color, ComposableLambdaImpl content, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.color = color;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit result;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Bit 0 forces the re-run, and updateChangedFlags adjusts the rest of the mask.
                int flags = this.changed | 1;
                long color = this.color;
                Modifier modifier = this.modifier;
                String text = (String) this.content;
                NamazTimeCardKt.ExpiryMessage(text, color, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                result = Unit.INSTANCE;
                break;
            default:
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                flags = this.changed | 1;
                color = this.color;
                modifier = this.modifier;
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.content;
                ChoseOttRibbonKt.RibbonWithBackground(modifier, color, lambda, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                result = Unit.INSTANCE;
        }

        return result;
    }
}
