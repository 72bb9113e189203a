package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.PricingIndividualDTO;

import java.util.ArrayList;

/**
 * Listener for the pre-buy check outcome, passed or failed, each given the plans concerned.
 */
public interface IPreBuyUDSCheck {
    void onPreBuyCheckFailed(ArrayList<PricingIndividualDTO> arrayList);

    void onPreBuyCheckPassed(ArrayList<PricingIndividualDTO> arrayList);
}
