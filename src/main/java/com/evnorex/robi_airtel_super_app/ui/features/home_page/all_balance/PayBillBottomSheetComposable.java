/*
 * Re-runs the pay-bill bottom sheet composable with its captured visibility flag, dismiss
 * callback, sheet data, content slot and Modifier. invoke checks that its second argument is an
 * Integer and sets the lowest bit of the stored mask through updateChangedFlags. It passes the
 * result as the changed argument, then returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PayBillBottomSheetComposable implements Function2 {
    public final Function2 $content;
    public final int $kind;
    public final PayBillBottomSheetUiData $data;
    public final Modifier $modifier;
    public final int $changed;
    public final Function0 $onDismiss;
    public final boolean $visible;

    /**
     * Parameters arrive as visible, onDismiss, data, content, modifier, mask and kind, the same
     * order in which invoke passes the first five on.
     */
    public PayBillBottomSheetComposable(boolean z, Function0 function0, PayBillBottomSheetUiData payBillBottomSheetUiData, Function2 function2, Modifier modifier, int i, int i2) {
        this.$visible = z;
        this.$onDismiss = function0;
        this.$data = payBillBottomSheetUiData;
        this.$content = function2;
        this.$modifier = modifier;
        this.$changed = i;
        this.$kind = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the identical call, so every $kind value reaches the same
        // PayBillBottomSheet invocation.
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Example: a stored mask of 6 becomes 6 | 1 = 7, which updateChangedFlags then
                // adjusts before the sheet receives it.
                int a = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                PayBillBottomSheetUiData payBillBottomSheetUiData = this.$data;
                Function2 function2 = this.$content;
                Modifier modifier = this.$modifier;
                DialogPayBillBottomSheetKt.PayBillBottomSheet(this.$visible, this.$onDismiss, payBillBottomSheetUiData, function2, modifier, composer, a);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                PayBillBottomSheetUiData payBillBottomSheetUiData2 = this.$data;
                Function2 function22 = this.$content;
                Modifier modifier2 = this.$modifier;
                DialogPayBillBottomSheetKt.PayBillBottomSheet(this.$visible, this.$onDismiss, payBillBottomSheetUiData2, function22, modifier2, composer2, a2);
                return Unit.INSTANCE;
        }
    }
}
