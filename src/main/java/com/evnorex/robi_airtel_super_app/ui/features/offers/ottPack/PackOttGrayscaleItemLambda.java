/*
 * Reruns PackItemContent for one pack item with everything it captured: the selection, enabled,
 * popular and active flags, the divider and price switches, the click callback, the colour filter
 * and the inner content. The constructor only stores these values. invoke passes them in the same
 * order, along with the Composer and both masks, so a rerun draws the item the same way the first
 * call did.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.ColorMatrixColorFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PackOttGrayscaleItemLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    /**
     * The ColorMatrixColorFilter is handed to PackItemContent unchanged, and this class never
     * builds or alters the matrix.
     */
    public final ColorMatrixColorFilter $colorFilter;
    /**
     * $content is a two-argument function passed through as the item's inner content.
     */
    public final Function2 $content;
    public final PackItemUIModel $item;
    public final Function1 $onClick;
    public final boolean $isSelected;
    public final boolean $isEnabled;
    public final boolean $isPopular;
    public final boolean $isActive;
    public final boolean $showDivider;
    public final boolean $showPrice;

    public PackOttGrayscaleItemLambda(boolean isSelected, boolean isEnabled, boolean isPopular, boolean isActive, Function1 onClick, boolean showDivider, boolean showPrice, PackItemUIModel item, ColorMatrixColorFilter colorFilter, Function2 content, int changed, int defaults) {
        this.$isSelected = isSelected;
        this.$isEnabled = isEnabled;
        this.$isPopular = isPopular;
        this.$isActive = isActive;
        this.$onClick = onClick;
        this.$showDivider = showDivider;
        this.$showPrice = showPrice;
        this.$item = item;
        this.$colorFilter = colorFilter;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The second argument is only type-checked. The rerun takes its mask from $$changed with
        // bit 0 set to force it, and passes $$default unchanged.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        PackOttSelectionBottomSheetKt.PackItemContent(
                this.$isSelected,
                this.$isEnabled,
                this.$isPopular,
                this.$isActive,
                this.$onClick,
                this.$showDivider,
                this.$showPrice,
                this.$item,
                this.$colorFilter,
                this.$content,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                this.$$default);
        return Unit.INSTANCE;
    }
}
