/*
 * Restart lambda for FamilyCardKt.Header. It keeps the header arguments and the change mask, and
 * on each invoke calls Header again with them and the given Composer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FamilyCardRecomposer implements Function2 {
    public final int $$changed;
    public final boolean $expanded;
    public final int $subtitleRes;
    public final int $titleRes;

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The Integer argument is ignored. The stored mask is used with its low bit set.
        FamilyCardKt.Header(this.$expanded, this.$titleRes, this.$subtitleRes, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The parameter order differs from the Header call. expanded comes last here but first in the
     * call, so take care when adding or moving arguments.
     */
    public FamilyCardRecomposer(int titleRes, int subtitleRes, int changed, boolean expanded) {
        this.$expanded = expanded;
        this.$titleRes = titleRes;
        this.$subtitleRes = subtitleRes;
        this.$$changed = changed;
    }
}
