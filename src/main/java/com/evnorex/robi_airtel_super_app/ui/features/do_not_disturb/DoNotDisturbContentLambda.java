/*
 * Packs a Modifier, two strings and two int flag words so that one of three composables can be
 * called again later through Function2.invoke, with variant choosing which one. The Composer comes
 * from invoke's first argument. The second argument is ignored in favour of the captured flags,
 * and every branch returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.do_not_disturb;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.components.BasicInfoKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DoNotDisturbContentLambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final String $subtitle;
    public final String $title;
    public final Modifier $modifier;
    public final int variant;

    /**
     * Fields are filled in a different order from the parameters: i goes to $$changed1, i2 goes to
     * $$changed, and i3 selects the branch.
     */
    public DoNotDisturbContentLambda(Modifier modifier, String title, String str, int i, int i2, int i3) {
        this.variant = i3;
        this.$modifier = modifier;
        this.$title = title;
        this.$subtitle = str;
        this.$$changed1 = i;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                // Variant 0 takes its flags from $$changed: OR-ing 1 sets the lowest bit (6
                // becomes 7) before updateChangedFlags, and $$changed1 is passed unchanged as the
                // first argument.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                DoNotDisturbLandingScreenKt.DoNotDisturbHeader(this.$$changed1, updateChangedFlags, composer, this.$modifier, this.$title, this.$subtitle);
                return Unit.INSTANCE;
            case 1:
                // Variant 1 and every other value swap the roles: $$changed1 gets the lowest bit
                // and is passed first, while $$changed goes second untouched.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
                OffersScreenKt.OffersScreen(updateChangedFlags2, this.$$changed, composer, this.$modifier, this.$title, this.$subtitle);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
                BasicInfoKt.InfoRow(updateChangedFlags3, this.$$changed, composer, this.$modifier, this.$title, this.$subtitle);
                return Unit.INSTANCE;
        }
    }
}
