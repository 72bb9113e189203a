/*
 * Restart callback for the payment method selection component. It captures the component's
 * modifier, two lists, the saved and selected methods, two booleans, a message, five callbacks and
 * two flag ints. invoke forwards all of them, together with the Composer, to
 * PaymentMethodSelectionComponentKt.PaymentMethodSelectionComponent. Each recomposition of this
 * scope therefore redraws the component from the values captured when the lambda was built.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentMethodSelectionLambda implements Function2 {

    public final List methods;
    public final SavedMethod savedMethod;
    public final Function1 onSavedMethodSelected;
    public final List paymentMethods;
    public final Method selectedMethod;
    public final Function1 onMethodSelected;
    public final boolean isEnabled;
    public final Function1 onRemove;
    public final boolean onAdd;
    public final Function1 onDelete;
    public final String message;
    public final Function1 onMessageDismissed;
    public final Modifier modifier;

    /**
     * n is the first change-flag word and n2 a second int, and both are stored untouched until
     * invoke.
     */
    public PaymentMethodSelectionLambda(Modifier modifier, List methods, SavedMethod savedMethod,
            Function1 onSavedMethodSelected, List paymentMethods,
            Method selectedMethod, Function1 onMethodSelected,
            boolean isEnabled, Function1 onRemove, boolean onAdd,
            Function1 onDelete, String message,
            Function1 onMessageDismissed, int n, int n2) {
        this.modifier = modifier;
        this.methods = methods;
        this.savedMethod = savedMethod;
        this.onSavedMethodSelected = onSavedMethodSelected;
        this.paymentMethods = paymentMethods;
        this.selectedMethod = selectedMethod;
        this.onMethodSelected = onMethodSelected;
        this.isEnabled = isEnabled;
        this.onRemove = onRemove;
        this.onAdd = onAdd;
        this.onDelete = onDelete;
        this.message = message;
        this.onMessageDismissed = onMessageDismissed;
        this.changedBits = n;
        this.defaultBits2 = n2;
    }

    public final Object invoke(final Object p1, final Object p2) {
        // p1 must be a Composer and p2 a non-null Integer, or the cast or unboxing throws.
        final Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The 0x1 bit forces the first flag word, so the component body runs instead of being
        // skipped. The second int, stored as defaultBits2, is also normalized by
        // updateChangedFlags before it is passed on.
        final int a = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
        final int a2 = RecomposeScopeImplKt.updateChangedFlags(this.defaultBits2);
        // Locals follow the component's parameter order, so keep them in step with the call below
        // when a parameter is added or removed.
        final Modifier modifier = this.modifier;
        final List methods = this.methods;
        final SavedMethod savedMethod = this.savedMethod;
        final Function1 onSavedMethodSelected = this.onSavedMethodSelected;
        final List paymentMethods = this.paymentMethods;
        final Method selectedMethod = this.selectedMethod;
        final Function1 onMethodSelected = this.onMethodSelected;
        final boolean isEnabled = this.isEnabled;
        final Function1 onRemove = this.onRemove;
        final boolean onAdd = this.onAdd;
        final Function1 onDelete = this.onDelete;
        final String message = this.message;
        final Function1 onMessageDismissed = this.onMessageDismissed;
        // The trailing literal 0 is passed for the component's last int parameter whatever values
        // were captured.
        PaymentMethodSelectionComponentKt.PaymentMethodSelectionComponent(
                modifier, methods,
                savedMethod, onSavedMethodSelected,
                paymentMethods, selectedMethod,
                onMethodSelected, isEnabled,
                onRemove, onAdd, onDelete,
                message, onMessageDismissed,
                composer, a, a2, 0);
        return Unit.INSTANCE;
    }

    public final int changedBits;
    public final int defaultBits2;
}
