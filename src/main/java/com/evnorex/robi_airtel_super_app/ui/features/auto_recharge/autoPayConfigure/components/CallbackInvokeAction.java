/*
 * A zero-argument action that runs the wrapped callback exactly once per invoke and returns Unit,
 * whatever the branch. Branch 12 only adds a step before the call.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components;

import com.evnorex.robi_airtel_super_app.ui.features.contact.ContactPickerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvokeAction implements Function0 {
    public final Function0 callback;
    public final int branch;

    public CallbackInvokeAction(Function0 callback, int branch) {
        this.branch = branch;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int branch = this.branch;
        Function0 callback = this.callback;
        switch (branch) {
            case 12:
                {
                    // Reads the contact picker screen's value before the callback runs
                    float contentPadding = ContactPickerScreenKt.contentPadding;
                    break;
                }
            default:
                break;
        }
        // Runs after the switch for every branch, so a null callback throws NullPointerException
        // here whatever the branch.
        callback.invoke();
        return Unit.INSTANCE;
    }
}
