/*
 * Reports a captured saved method to a selection callback when invoked, with variant deciding
 * whether a null method is still reported.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SavedMethodSelectAction implements Function0 {
    // 0 passes the method as is; other values skip a null method
    public final int variant;
    public final SavedMethod savedMethod;
    public final Function1 onSelect;

    public SavedMethodSelectAction(SavedMethod savedMethod, Function1 onSelect, int variant) {
        this.variant = variant;
        this.savedMethod = savedMethod;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 forwards savedMethod even when it is null, so onSelect must accept
                // null here.
                this.onSelect.invoke(this.savedMethod);
                break;
            // Variant 1 and every other non-zero value behave alike: onSelect is called only for a
            // non-null method, and otherwise invoke just returns Unit.
            case 1:
                SavedMethod savedMethod = this.savedMethod;
                if (savedMethod != null) {
                    this.onSelect.invoke(savedMethod);
                }
                break;
            default:
                SavedMethod savedMethod2 = this.savedMethod;
                if (savedMethod2 != null) {
                    this.onSelect.invoke(savedMethod2);
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Shorthand for variant 0 with the parameters in the opposite order: callback first, then
     * method.
     */
    public SavedMethodSelectAction(Function1 onSelect, SavedMethod savedMethod) {
        this.variant = 0;
        this.onSelect = onSelect;
        this.savedMethod = savedMethod;
    }
}
