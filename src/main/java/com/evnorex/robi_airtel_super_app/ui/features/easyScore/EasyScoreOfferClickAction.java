/*
 * Wraps a click: invoke passes the captured offer to the captured Function1 and returns Unit,
 * dropping whatever the callback returns.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyScore;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyScore.EasyScoreResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EasyScoreOfferClickAction implements Function0 {
    public final Function1 $onClick;
    public final EasyScoreResponse.EasyScoreCustomOffer $offer;
    public final int variant;

    public EasyScoreOfferClickAction(Function1 function1, EasyScoreResponse.EasyScoreCustomOffer easyScoreCustomOffer, int i) {
        this.variant = i;
        this.$onClick = function1;
        this.$offer = easyScoreCustomOffer;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the variant value never changes behaviour. A null
        // $onClick fails here with a NullPointerException.
        switch (this.variant) {
            case 0:
                this.$onClick.invoke(this.$offer);
                return Unit.INSTANCE;
            default:
                this.$onClick.invoke(this.$offer);
                return Unit.INSTANCE;
        }
    }
}
