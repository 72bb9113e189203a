/*
 * Deferred getter over one Offer. classId 0 yields the offer's title; any other value yields
 * Offer.valueOf(offer). Neither is computed until invoke runs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;

import kotlin.jvm.functions.Function0;

public final class OfferValueSupplier implements Function0 {
    public final int classId;
    public final Offer offer;

    public OfferValueSupplier(Offer offer, int i) {
        this.classId = i;
        this.offer = offer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        Offer offer = this.offer;
        switch (i) {
            case 0:
                return offer.getTitle();
            default:
                return Offer.valueOf(offer);
        }
    }
}
