/*
 * Stores one PackItem call for a row of the pack selection sheet: its modifier, item model,
 * display flags and item click callback. It replays that call when Compose reruns that row. The
 * callback is kept as given and is never called here.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PackOttSelectionSheetLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $isActive;
    public final boolean $isEnabled;
    public final boolean $isPopular;
    public final boolean $isSelected;
    public final PackItemUIModel $item;
    /**
     * $onItemClick is a one-argument callback handed to PackItem without being wrapped.
     */
    public final Function1 $onItemClick;
    public final boolean $showDivider;
    public final boolean $showPrice;
    public final Modifier $modifier;

    public PackOttSelectionSheetLambda(Modifier modifier, PackItemUIModel item, boolean isSelected, boolean isEnabled, boolean isPopular, boolean showDivider, boolean showPrice, boolean isActive, Function1 onItemClick, int changed, int defaults) {
        this.$modifier = modifier;
        this.$item = item;
        this.$isSelected = isSelected;
        this.$isEnabled = isEnabled;
        this.$isPopular = isPopular;
        this.$showDivider = showDivider;
        this.$showPrice = showPrice;
        this.$isActive = isActive;
        this.$onItemClick = onItemClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // $isActive is passed after $showPrice to match PackItem's parameters. In the
        // PackItemContent call of the grayscale class, the same flag comes fourth, so the two
        // argument orders differ.
        PackOttSelectionBottomSheetKt.PackItem(
                this.$modifier,
                this.$item,
                this.$isSelected,
                this.$isEnabled,
                this.$isPopular,
                this.$showDivider,
                this.$showPrice,
                this.$isActive,
                this.$onItemClick,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                this.$$default);
        return Unit.INSTANCE;
    }
}
