/*
 * Decides which roaming offer state a screen shows by combining a checked-country flag, two fixed
 * booleans and the current offer state, all read afresh on each invoke.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class RoamingOfferStateResolver implements Function0 {
    public final boolean showRegularOffers;
    public final boolean fallbackToRegular;
    public final MutableState countryCheckedState;
    public final State offerStatesState;

    public RoamingOfferStateResolver(boolean showRegularOffers, boolean fallbackToRegular, MutableState countryCheckedState, State offerStatesState) {
        this.showRegularOffers = showRegularOffers;
        this.fallbackToRegular = fallbackToRegular;
        this.countryCheckedState = countryCheckedState;
        this.offerStatesState = offerStatesState;
    }

    @Override
    public final Object invoke() {
        RoamingOfferStates roamingOfferStates;
        // The checked flag is unboxed, so its state must hold a non-null Boolean. Checked together
        // with showRegularOffers returns Regular whatever the offer state is.
        if (((Boolean) this.countryCheckedState.getValue()).booleanValue() && this.showRegularOffers) {
            roamingOfferStates = RoamingOfferStates.Regular;
        } else if (!this.fallbackToRegular || this.offerStatesState.getValue() != RoamingOfferStates.CountryNotSelected) {
            roamingOfferStates = (RoamingOfferStates) this.offerStatesState.getValue();
        } else {
            roamingOfferStates = RoamingOfferStates.Regular;
        }
        return roamingOfferStates;
    }
}
