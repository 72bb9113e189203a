/*
 * A Compose restart callback that re-runs RegularPackSelectionItem with arguments captured at
 * construction. Compose invokes it with a Composer and an Integer. It forwards every stored value
 * unchanged, plus the composer and three flag words passed through
 * RecomposeScopeImplKt.updateChangedFlags. The object holds no mutable state, so each call redraws
 * the item from the same captured inputs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PackSuccessItemAltRenderer implements Function2 {
    public final Modifier modifier;
    public final Offer offer;
    public final boolean isSelected;
    public final boolean isLoading;
    public final boolean showDivider;
    public final boolean isHighlighted;
    public final boolean isPopular;
    public final String title;
    public final Float discount;
    public final Float price;
    public final String subtitle;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final List items;
    public final List details;
    public final Function0 onRetry;
    public final float cornerRadius;
    public final Function1 onSelect;
    public final Function1 onDetailsClick;
    public final Float extraValue;
    public final boolean isEnabled;
    /**
     * Bit flags that accompany the arguments on the call; the first word gets its lowest bit set
     * before use.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    /**
     * Parameters follow the RegularPackSelectionItem argument order, so the positional booleans
     * map as z to isSelected, z2 to showDivider, z3 to isHighlighted, z4 to isEnabled, z5 to
     * isLoading and z6 to isPopular. Reordering them here without changing the call would silently
     * swap flags.
     */
    public PackSuccessItemAltRenderer(
            Function0 function0,
            Modifier modifier,
            boolean z,
            Offer offer,
            boolean z2,
            boolean z3,
            boolean z4,
            String title,
            Float discount,
            Float price,
            String subtitle,
            boolean z5,
            Function0 onRetry,
            List items,
            boolean z6,
            List details,
            Function0 onDismiss,
            Float extraValue,
            float cornerRadius,
            Function1 onSelect,
            Function1 onDetailsClick,
            int changedFlags,
            int changedFlags2,
            int defaultFlags) {

        this.modifier = modifier;
        this.onClick = function0;
        this.isSelected = z;
        this.showDivider = z2;
        this.isHighlighted = z3;
        this.title = title;
        this.offer = offer;
        this.price = price;
        this.subtitle = subtitle;
        this.discount = discount;
        this.isEnabled = z4;
        this.onRetry = onRetry;
        this.items = items;
        this.isLoading = z5;
        this.details = details;
        this.onDismiss = onDismiss;
        this.extraValue = extraValue;
        this.cornerRadius = cornerRadius;
        this.onSelect = onSelect;
        this.isPopular = z6;
        this.onDetailsClick = onDetailsClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();

        // OR-ing in 1 sets the lowest bit, which Compose reads as a request to recompose even when
        // the arguments look unchanged; for example, a stored 4 becomes 5 before it is updated.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // Unlike PackSuccessItemRenderer, this renderer also passes the defaults word through
        // updateChangedFlags.
        int defaults = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);

        Float f = this.discount;
        Float f2 = this.price;
        String str = this.subtitle;

        // Arguments go in constructor order, followed by the composer and the three flag words.
        PackSelectionItemForSuccessKt.RegularPackSelectionItem(
            onClick, modifier,
            this.isSelected, offer, showDivider,
            isHighlighted, isEnabled,
            this.title,
            f, f2, str,
            isLoading, onRetry,
            items, isPopular,
            details,
            onDismiss,
            extraValue,
            cornerRadius,
            this.onSelect,
            onDetailsClick,
            composer,
            changed, changed1, defaults);

        return Unit.INSTANCE;
    }
}
