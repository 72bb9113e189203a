/*
 * Wraps a selection callback and a Method so a click handler can hand that Method to the callback
 * without arguments. Classes 0, 1 and the default pass the stored Method on as it is, null
 * included, while class 2 skips the call when the Method is null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection.components;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AutoPayMethodSelectionAction implements Function0 {
    // Selects which of the merged click handlers this instance runs.
    public final int classId;
    public final Method $method;
    public final Function1 $onSelect;

    /**
     * Takes classId from the caller, so only an explicit 2 turns on the null guard.
     */
    public AutoPayMethodSelectionAction(Function1 function1, Method method, int i2) {
        this.classId = i2;
        this.$onSelect = function1;
        this.$method = method;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.$onSelect.invoke(this.$method);
                return Unit.INSTANCE;
            case 1:
                this.$onSelect.invoke(this.$method);
                return Unit.INSTANCE;
            case 2:
                Method method = this.$method;
                // Null guard unique to class 2: a null Method means onSelect is never called. For
                // example, $method == null and classId 0 still invokes onSelect(null).
                if (method != null) {
                    this.$onSelect.invoke(method);
                }
                return Unit.INSTANCE;
            default:
                this.$onSelect.invoke(this.$method);
                return Unit.INSTANCE;
        }
    }

    /**
     * Argument order differs from the other constructor and classId is fixed at 2, so click
     * handlers built here always get the null guard.
     */
    public AutoPayMethodSelectionAction(Method method, Function1 function1) {
        this.classId = 2;
        this.$method = method;
        this.$onSelect = function1;
    }
}
