/*
 * Composable restart lambda that renders a bottom sheet from the captured show flag, modifier,
 * content lambda and dismiss callback. Variants 0 and 1 render TransferDetailsBottomSheet, and any
 * other value renders MainBalanceBottomSheet. Both sheets take the flags, the Composer, the
 * content, the modifier, the dismiss callback and the show flag, in that order. The five-argument
 * constructor always sets variant 2, so its instances render MainBalanceBottomSheet; the
 * six-argument constructor takes the variant explicitly.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components.transfer_now_bottom_section;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.MainBalanceCardSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomSheetComposable implements Function2 {
    // Selects which bottom sheet composable is rendered.
    public final int variant;
    public final Modifier $transferDetailsBottomSheetModifier;
    public final boolean $showBottomSheet;
    public final ComposableLambdaImpl $content;
    public final Function0<Unit> $onDismiss;
    /**
     * These change flags come from the original call and are reused unchanged on each invocation.
     */
    public final int $$changed;

    /**
     * Used for the MainBalanceBottomSheet case, because variant is fixed at 2 and 2 falls to the
     * default branch.
     */
    public BottomSheetComposable(Modifier transferDetailsBottomSheetModifier, boolean $showBottomSheet, ComposableLambdaImpl content, Function0<Unit> onDismiss, int $$changed) {
        this.variant = 2;
        this.$transferDetailsBottomSheetModifier = transferDetailsBottomSheetModifier;
        this.$showBottomSheet = $showBottomSheet;
        this.$content = content;
        this.$onDismiss = onDismiss;
        this.$$changed = $$changed;
    }

    /**
     * The parameter order differs from the other constructor: the show flag comes first and the
     * modifier fourth, so arguments must be matched by position with care. Passing 2 as the
     * variant has the same effect as the five-argument constructor.
     */
    public BottomSheetComposable(boolean $showBottomSheet, Function0<Unit> onDismiss, ComposableLambdaImpl content, Modifier transferDetailsBottomSheetModifier, int $$changed, int i) {
        this.variant = i;
        this.$showBottomSheet = $showBottomSheet;
        this.$onDismiss = onDismiss;
        this.$content = content;
        this.$transferDetailsBottomSheetModifier = transferDetailsBottomSheetModifier;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return switch (this.variant) {
            case 0 -> {
                Composer p0 = (Composer) obj;
                ((Integer) obj2).intValue();
                // As in the other branches, bit 0 is set before updateChangedFlags; a stored 6
                // becomes 7.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                TransferDetailsBottomSheetKt.TransferDetailsBottomSheet(changedFlags, p0, this.$content, this.$transferDetailsBottomSheetModifier, this.$onDismiss, this.$showBottomSheet);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                Composer p02 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                TransferDetailsBottomSheetKt.TransferDetailsBottomSheet(changedFlags, p02, this.$content, this.$transferDetailsBottomSheetModifier, this.$onDismiss, this.$showBottomSheet);
                yield Unit.INSTANCE;
            }
            // Reached for 2 and for any other value except 0 and 1.
            default -> {
                Composer p03 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MainBalanceCardSectionKt.MainBalanceBottomSheet(changedFlags, p03, this.$content, this.$transferDetailsBottomSheetModifier, this.$onDismiss, this.$showBottomSheet);
                yield Unit.INSTANCE;
            }
        };
    }
}
