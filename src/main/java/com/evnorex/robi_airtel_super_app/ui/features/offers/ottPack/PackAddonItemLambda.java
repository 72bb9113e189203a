/*
 * Captures every argument of a regularPackSelectionItem call, from the click callback and offer to
 * the label, prices, subtitle and elevation. It replays that call with the same values when
 * Compose reruns the item. Nothing is computed here. The only change on each rerun is the forced
 * bit added to the stored changed mask.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PackAddonItemLambda implements Function2 {
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final Offer $offer;
    public final boolean $isSelected;
    public final boolean $isEnabled;
    public final String $label;
    /**
     * $price and $discountedPrice are boxed Floats that may be null, and they are passed through
     * without any check.
     */
    public final Float $price;
    public final Float $discountedPrice;
    public final String $subtitle;
    public final float $elevation;
    public final int $$changed;

    public PackAddonItemLambda(Function0 onClick, Modifier modifier, Offer offer, boolean isSelected, boolean isEnabled, String label, Float price, Float discountedPrice, String subtitle, float elevation, int changed) {
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$offer = offer;
        this.$isSelected = isSelected;
        this.$isEnabled = isEnabled;
        this.$label = label;
        this.$price = price;
        this.$discountedPrice = discountedPrice;
        this.$subtitle = subtitle;
        this.$elevation = elevation;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Unboxing the second argument only checks that it is a non-null Integer, and its value is
        // not used.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The click callback comes first and the modifier second in this call, so the argument
        // order must match regularPackSelectionItem's parameters if either side changes. The
        // stored mask gets bit 0 set so the rerun is forced.
        PackSelectionItemForAddonsKt.regularPackSelectionItem(
                this.$onClick,
                this.$modifier,
                this.$offer,
                this.$isSelected,
                this.$isEnabled,
                this.$label,
                this.$price,
                this.$discountedPrice,
                this.$subtitle,
                this.$elevation,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
