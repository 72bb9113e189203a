/*
 * Callback that holds one Item and a one-argument function. invoke() passes the item to $onSelect
 * and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.payment_method_landing.components;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.method_list.Item;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaymentMethodItemAction implements Function0 {
    public final int $kind;
    public final Function1 $onSelect;
    public final Item $item;

    public PaymentMethodItemAction(Function1 function1, Item item, int i2) {
        this.$kind = i2;
        this.$onSelect = function1;
        this.$item = item;
    }

    @Override
    public final Object invoke() {
        // All three branches make the same call, so any $kind value, listed or not, gives the same
        // behaviour. Whatever $onSelect returns is discarded in favour of Unit.
        switch (this.$kind) {
            case 0:
                this.$onSelect.invoke(this.$item);
                return Unit.INSTANCE;
            case 1:
                this.$onSelect.invoke(this.$item);
                return Unit.INSTANCE;
            default:
                this.$onSelect.invoke(this.$item);
                return Unit.INSTANCE;
        }
    }
}
