/*
 * Replays one of two payment-method row composables with arguments captured at construction.
 * invoke takes a Composer and an Integer, recomputes the changed flags from the stored value, and
 * passes the modifier, the method, the selected method, the enabled flag and the click callback in
 * that order to the chosen composable.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.payment.PaymentMethodListUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MethodItemLambda implements Function2 {
    // Selects which composable invoke restarts
    public final int variant;
    public final Modifier modifier;
    public final Method method;
    public final Method selectedMethod;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;

    /**
     * variant comes last in the parameter list; a caller that wants the MethodItem path passes 0.
     */
    public MethodItemLambda(Modifier modifier, Method method, Method selectedMethod, boolean enabled, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.method = method;
        this.selectedMethod = selectedMethod;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            // Variant 0 restarts MethodItemKt.MethodItem from this feature's own package.
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored changed value gets its lowest bit set before updateChangedFlags, so 2
                // becomes 3.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean z = this.enabled;
                Function0 function0 = this.onClick;
                MethodItemKt.MethodItem(this.modifier, this.method, this.selectedMethod, z, function0, composer, updatedChanged);
                return Unit.INSTANCE;
            // Any non-zero variant, such as 1, calls PaymentMethodListUIKt.PaymentMethodItem from
            // the subscription payment package with the same argument order.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean z2 = this.enabled;
                Function0 function02 = this.onClick;
                PaymentMethodListUIKt.PaymentMethodItem(this.modifier, this.method, this.selectedMethod, z2, function02, composer2, updatedChanged2);
                return Unit.INSTANCE;
        }
    }
}
