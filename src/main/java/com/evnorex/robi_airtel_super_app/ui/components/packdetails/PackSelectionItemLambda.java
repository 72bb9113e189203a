/*
 * Records the selected and recommended flags of a shimmer placeholder call so Compose can rerun
 * PackDetailShimmerItem with them when its scope restarts. invoke takes the Composer, ignores the
 * incoming Integer apart from its cast, and passes updateChangedFlags(changed | 1) as the mask.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PackSelectionItemLambda implements Function2 {
    public final boolean $isSelected;
    public final boolean $showRecommended;
    public final int changed;

    /**
     * changed is the first parameter here, although it is passed last to PackDetailShimmerItem.
     */
    public PackSelectionItemLambda(int changed, boolean isSelected, boolean showRecommended) {
        this.$isSelected = isSelected;
        this.$showRecommended = showRecommended;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean showRecommended = this.$showRecommended;
        PackSelectionItemKt.PackDetailShimmerItem(this.$isSelected, showRecommended, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
