/*
 * Keeps a modifier, an enabled flag and changed flags so that one of five small composables can be
 * replayed with a new Composer. Variant 0 draws the new SIM green bar, 1 an email status message,
 * 2 a help button and 3 a filter shimmer row; any other value draws a country check icon. Every
 * target receives the flags, the composer, the modifier and the boolean, in that order.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.components.EmailInputFieldKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.help.HelpButtonKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.OffersFilterAndSubTabSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.component.CountryItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimGreenBarComposable implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;

    /**
     * Takes the modifier first. The second constructor takes enabled first, and both accept the
     * variant from the caller.
     */
    public SimGreenBarComposable(Modifier modifier, boolean enabled, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The cast to Integer runs for every variant, so an argument that is not an Integer throws
        // ClassCastException before any branch is chosen.
        Integer num = (Integer) changedArg;
        switch (this.variant) {
            case 0:
                // Calling getClass on a null num throws NullPointerException, so a null changed
                // argument fails here rather than inside the composable. The default branch gets
                // the same effect from intValue.
                num.getClass();
                // The stored flags get bit 0 set before conversion, so 2 becomes 3, and changedArg
                // does not affect what is passed.
                NewSimGreenBarComposableKt.NewSimGreenBar(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.enabled);
                return Unit.INSTANCE;
            case 1: {
                num.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean enabled = this.enabled;
                EmailInputFieldKt.StatusMessage(updatedFlags, composer, this.modifier, enabled);
                return Unit.INSTANCE;
            }
            case 2:
                num.getClass();
                HelpButtonKt.HelpButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.enabled);
                return Unit.INSTANCE;
            case 3:
                num.getClass();
                OffersFilterAndSubTabSectionKt.FilterShimmerRow(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.enabled);
                return Unit.INSTANCE;
            default: {
                num.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean enabled = this.enabled;
                CountryItemKt.CountryCheckIcon(updatedFlags, composer, this.modifier, enabled);
                return Unit.INSTANCE;
            }
        }
    }

    public SimGreenBarComposable(boolean enabled, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
    }
}
