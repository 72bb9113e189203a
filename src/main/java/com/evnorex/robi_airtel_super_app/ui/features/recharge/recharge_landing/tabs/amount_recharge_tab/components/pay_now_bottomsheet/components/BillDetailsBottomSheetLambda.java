/*
 * Rebuilds a BillDetailsBottomSheet call from values captured at construction. invoke takes a
 * Composer and an Integer and passes the stored expanded flag, both callbacks, the content lambda,
 * the modifier and a recomputed changed value to BillDetailsBottomSheetKt.BillDetailsBottomSheet.
 * The object holds no mutable state, so repeated invokes make the same call with whatever Composer
 * they receive.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BillDetailsBottomSheetLambda implements Function2 {
    // Selects the branch taken in invoke
    public final int variant;
    public final boolean expanded;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final ComposableLambdaImpl content;
    public final Modifier modifier;
    /**
     * Flags handed to the composable; invoke ORs in the lowest bit (value 1) before each call, so
     * 4 becomes 5 and 5 stays 5, then passes the result through
     * RecomposeScopeImplKt.updateChangedFlags.
     */
    public final int changed;

    public BillDetailsBottomSheetLambda(boolean expanded, Function0 onDismiss, Function0 onConfirm, ComposableLambdaImpl content, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.expanded = expanded;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Case 0 and the default branch build the same call from the same fields, so any variant
        // value gives the same result.
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ComposableLambdaImpl content = this.content;
                    Modifier modifier = this.modifier;
                    BillDetailsBottomSheetKt.BillDetailsBottomSheet(this.expanded, this.onDismiss, this.onConfirm, content, modifier, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ComposableLambdaImpl content = this.content;
                    Modifier modifier = this.modifier;
                    BillDetailsBottomSheetKt.BillDetailsBottomSheet(this.expanded, this.onDismiss, this.onConfirm, content, modifier, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
        }
    }
}
