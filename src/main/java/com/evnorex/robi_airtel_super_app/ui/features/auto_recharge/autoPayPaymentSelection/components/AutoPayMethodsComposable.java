/*
 * Re-invokes one of two payment-list composables when Compose restarts their scope, passing back
 * the modifier, method list, selected Method, selection callback and changed flags captured from
 * the first call. classId 0 leads to AutoPayPaymentMethodsKt.PaymentMethodRows and any other value
 * leads to PaymentMethodListUIKt.PaymentMethodList. Both receive their arguments in the same
 * order, so one set of fields serves both targets.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.payment.PaymentMethodListUIKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AutoPayMethodsComposable implements Function2 {
    // Selects which composable this shared restart lambda re-invokes.
    public final int classId;
    /**
     * Modifier for whichever target classId picks, not only PaymentMethodRows.
     */
    public final Modifier $this_PaymentMethodRows;
    /**
     * List of payment methods, given unchanged to either target.
     */
    public final List $this_PaymentMethods;
    public final Method $selected;
    public final Function1 $onSelect;
    /**
     * Changed bits of the first call; each branch ORs in 1 to force the re-call.
     */
    public final int dirty;

    public AutoPayMethodsComposable(Modifier modifier, List list, Method method, Function1 function1, int i2, int i3) {
        this.classId = i3;
        this.$this_PaymentMethodRows = modifier;
        this.$this_PaymentMethods = list;
        this.$selected = method;
        this.$onSelect = function1;
        this.dirty = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            // Case 0: re-runs PaymentMethodRows with the captured selection and callback.
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int a2 = RecomposeScopeImplKt.updateChangedFlags(this.dirty | 1);
                Method method = this.$selected;
                Function1 function1 = this.$onSelect;
                AutoPayPaymentMethodsKt.PaymentMethodRows(this.$this_PaymentMethodRows, this.$this_PaymentMethods, method, function1, composer, a2);
                return Unit.INSTANCE;
            // Any classId other than 0 goes to the shared PaymentMethodList composable from the
            // subscription payment screen.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a3 = RecomposeScopeImplKt.updateChangedFlags(this.dirty | 1);
                List list = this.$this_PaymentMethods;
                Method method2 = this.$selected;
                Function1 function12 = this.$onSelect;
                PaymentMethodListUIKt.PaymentMethodList(this.$this_PaymentMethodRows, list, method2, function12, composer2, a3);
                return Unit.INSTANCE;
        }
    }
}
