/*
 * Bundles an offer-selection callback with one Offer into a no-argument function, so a click
 * handler can call invoke() to hand that offer to the callback. classId only decides which null
 * checks run first, and every path returns Unit.INSTANCE.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OfferClickAction implements Function0 {
    public final int classId;
    public final Function1 $onOfferSelected;
    public final Offer $offer;

    public OfferClickAction(Function1 function, Offer offer, int i) {
        this.classId = i;
        this.$onOfferSelected = function;
        this.$offer = offer;
    }

    @Override
    public final Object invoke() {
        // Ids 1, 3, 4, 5 and any other value call the callback with no check, so it must be
        // non-null for them. Id 2 checks only the callback, so a null offer is still passed on.
        switch (this.classId) {
            case 0:
                Function1 function = this.$onOfferSelected;
                // Id 0 calls nothing unless both the callback and the offer are non-null: a null
                // offer breaks out to the final return without a call.
                if (function != null) {
                    Offer offer = this.$offer;
                    if (offer == null) {
                        break;
                    } else {
                        function.invoke(offer);
                        break;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                this.$onOfferSelected.invoke(this.$offer);
                return Unit.INSTANCE;
            case 2:
                Function1 function2 = this.$onOfferSelected;
                if (function2 != null) {
                    function2.invoke(this.$offer);
                }
                return Unit.INSTANCE;
            case 3:
                this.$onOfferSelected.invoke(this.$offer);
                return Unit.INSTANCE;
            case 4:
                this.$onOfferSelected.invoke(this.$offer);
                return Unit.INSTANCE;
            case 5:
                this.$onOfferSelected.invoke(this.$offer);
                return Unit.INSTANCE;
            default:
                this.$onOfferSelected.invoke(this.$offer);
                return Unit.INSTANCE;
        }
        return kotlin.Unit.INSTANCE;
    }
}
