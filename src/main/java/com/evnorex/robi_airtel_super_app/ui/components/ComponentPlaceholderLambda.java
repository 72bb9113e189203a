/*
 * Wraps one of three composable calls in a Function2 that Compose can invoke again with a
 * Composer. Each constructor fixes variant and stores its arguments in the shared primary,
 * secondary and color slots. invoke switches on variant, casts those slots back and calls
 * ReadMoreButton (0), ShimmerPlaceholder (1) or RechargeDetailsCard (2). The captured changed and
 * defaults masks are forwarded on each call, with the lowest bit of changed set first.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.ShimmerPlaceholderKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.component.RechargeDetailsCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComponentPlaceholderLambda implements Function2 {
    public final int variant;
    /**
     * Holds a Modifier for variants 0 and 1 and the value string for variant 2. Its real type
     * depends on variant, so a cast in invoke fails if the constructor used and variant disagree.
     */
    public final Object primary;
    public final long color;
    public final Object secondary;
    public final int changed;
    public final int defaults;

    public ComponentPlaceholderLambda(Modifier modifier, long color, Function3 content, int changed, int defaults) {
        this.variant = 1;
        this.primary = modifier;
        this.color = color;
        this.secondary = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // ORing in 1 sets the lowest bit, which Compose reads as a forced re-run, before
                // updateChangedFlags adjusts the mask.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                long color = this.color;
                int defaults = this.defaults;
                ReadMoreButtonKt.ReadMoreButton((Modifier) this.primary, (String) this.secondary, color, composer, updatedChanged, defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function3 content = (Function3) this.secondary;
                int defaults2 = this.defaults;
                ShimmerPlaceholderKt.ShimmerPlaceholder((Modifier) this.primary, this.color, content, composer2, updatedChanged2, defaults2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedChanged3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                long color3 = this.color;
                int defaults3 = this.defaults;
                // Variant 2 stored the title in secondary and the value in primary, so secondary
                // is passed first here to keep the title in first position.
                RechargeDetailsCardKt.RechargeDetailsCard((String) this.secondary, (String) this.primary, color3, composer3, updatedChanged3, defaults3);
                return Unit.INSTANCE;
        }
    }

    public ComponentPlaceholderLambda(Modifier modifier, String text, long color, int changed, int defaults) {
        this.variant = 0;
        this.primary = modifier;
        this.secondary = text;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComponentPlaceholderLambda(String title, String value, long color, int changed, int defaults) {
        this.variant = 2;
        this.secondary = title;
        this.primary = value;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }
}
