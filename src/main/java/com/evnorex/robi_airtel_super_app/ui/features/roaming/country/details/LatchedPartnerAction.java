/*
 * Click handler for one latched partner. invoke reads the partner's id and passes it as an Integer
 * to onIdSelected only when it is present; with a null id nothing is called.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.details;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.LatchedPartner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LatchedPartnerAction implements Function0 {
    public final LatchedPartner partner;
    public final Function1 onIdSelected;

    public LatchedPartnerAction(LatchedPartner latchedPartner, Function1 onIdSelected) {
        this.partner = latchedPartner;
        this.onIdSelected = onIdSelected;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Number id = this.partner.getId();
        if (id != null) {
            // Whatever Number type the id has, intValue converts it, so a Long id of 42 reaches
            // the callback as Integer 42.
            this.onIdSelected.invoke(Integer.valueOf(id.intValue()));
        }
        return Unit.INSTANCE;
    }
}
