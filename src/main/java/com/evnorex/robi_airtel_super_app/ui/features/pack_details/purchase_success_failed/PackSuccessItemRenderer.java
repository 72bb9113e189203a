/*
 * A Compose restart callback that re-runs PackSelectionItem with the arguments captured at
 * construction. When Compose invokes it with a Composer and an Integer, it forwards every stored
 * value unchanged. The two changed-flag words pass through
 * RecomposeScopeImplKt.updateChangedFlags, while the defaults word goes through as stored. The
 * object holds no mutable state, so each call redraws the same item inputs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PackSuccessItemRenderer implements Function2 {
    public final Modifier modifier;
    public final Offer offer;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final boolean showDivider;
    public final boolean isHighlighted;
    public final PaymentOption paymentOption;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final List items;
    public final List details;
    public final Function0 onRetry;
    public final float cornerRadius;
    public final Function1 onSelect;
    public final Function1 onDetailsClick;
    public final Float price;
    public final boolean isPrimary;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    /**
     * Parameters follow the PackSelectionItem argument order, so the positional booleans map as z
     * to isSelected, z2 to isEnabled, z3 to showDivider, z4 to isHighlighted and z5 to isPrimary,
     * while f is price.
     */
    public PackSuccessItemRenderer(
            Modifier modifier,
            Offer offer,
            boolean z,
            boolean z2,
            boolean z3,
            boolean z4,
            PaymentOption paymentOption,
            Function0 onClick,
            Function0 onDismiss,
            List items,
            List details,
            Function0 onRetry,
            float cornerRadius,
            Function1 onSelect,
            Function1 onDetailsClick,
            Float f,
            boolean z5,
            int changedFlags1,
            int changedFlags2,
            int defaultFlags) {

        this.modifier = modifier;
        this.offer = offer;
        this.isSelected = z;
        this.isEnabled = z2;
        this.showDivider = z3;
        this.isHighlighted = z4;
        this.paymentOption = paymentOption;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.items = items;
        this.details = details;
        this.onRetry = onRetry;
        this.cornerRadius = cornerRadius;
        this.onSelect = onSelect;
        this.onDetailsClick = onDetailsClick;
        this.price = f;
        this.isPrimary = z5;
        this.changedFlags = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();

        // Setting the lowest bit asks Compose to recompose even when the arguments look unchanged;
        // for example, a stored 6 becomes 7 before it is updated.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);

        boolean isTrailing = this.isPrimary;
        // The defaults word is passed on without updateChangedFlags, unlike the two changed-flag
        // words.
        int defaults = this.defaultFlags;

        // isPrimary goes in the slot just after price, followed by the composer and the three flag
        // words.
        PackSelectionItemForSuccessKt.PackSelectionItem(
            modifier,
            offer,
            isSelected,
            isEnabled,
            showDivider,
            isHighlighted,
            paymentOption,
            onClick,
            onDismiss,
            items,
            details,
            onRetry,
            cornerRadius,
            onSelect,
            onDetailsClick,
            price,
            isTrailing,
            composer,
            changed,
            changed1,
            defaults);

        return Unit.INSTANCE;
    }
}
