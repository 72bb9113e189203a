/*
 * Restart lambda for FamilyCard. It captures the card's arguments and change mask at construction,
 * and each invoke with a Composer runs FamilyCard again with those same captured values.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FamilyCardListRecomposer implements Function2 {
    public final int $$changed;
    public final boolean $expanded;
    public final List $members;
    public final int $subtitleRes;
    public final int $titleRes;

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The Integer argument is only unboxed and then ignored. The call uses the captured mask
        // with its low bit set, passed through updateChangedFlags.
        FamilyCardKt.FamilyCard(this.$expanded, this.$members, this.$titleRes, this.$subtitleRes, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The parameter order (expanded, members, titleRes, subtitleRes, mask) matches the order of
     * the FamilyCard call.
     */
    public FamilyCardListRecomposer(boolean expanded, List members, int titleRes, int subtitleRes, int changed) {
        this.$expanded = expanded;
        this.$members = members;
        this.$titleRes = titleRes;
        this.$subtitleRes = subtitleRes;
        this.$$changed = changed;
    }
}
