/*
 * Wraps a click callback and the loan item it belongs to as a no-argument function: invoking it
 * passes the stored LoanDataItem to onSelect and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.jhotpotloan.component;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanDataItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoanItemClickAction implements Function0 {
    public final int variant;
    public final Function1 onSelect;
    public final LoanDataItem item;

    public LoanItemClickAction(Function1 onSelect, LoanDataItem item, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches hand the same item to onSelect, so the variant value does not change the
        // result; any value other than 0 takes the default path.
        switch (this.variant) {
            case 0:
                this.onSelect.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
