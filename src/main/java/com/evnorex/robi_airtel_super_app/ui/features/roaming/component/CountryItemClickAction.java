/*
 * Wraps a click callback and one roaming country item as a no-argument function, so a list row can
 * be given a ready-made handler; invoking it passes the stored item to onItemClick and returns
 * Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.component;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CountryItemClickAction implements Function0 {
    public final int mode;
    public final Function1 onItemClick;
    public final RoamingCountryResponse.ItemResponse item;

    public CountryItemClickAction(Function1 onItemClick, RoamingCountryResponse.ItemResponse itemResponse, int mode) {
        this.mode = mode;
        this.onItemClick = onItemClick;
        this.item = itemResponse;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches make the same call, so the mode value never changes what happens.
        switch (this.mode) {
            case 0:
                this.onItemClick.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.onItemClick.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
