/*
 * Mutable holder for the inputs of one combo purchase; PurchaseComboRequest copies its fields once
 * in its constructor and reads parameters again while building each request.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.PricingSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.PricingIndividualDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UdpAssetDTO;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;

import java.util.Map;

public class PurchaseComboRequestParameters {

    /**
     * Only the first entry's value is used, as the calling party id; null means the default
     * calling party.
     */
    public Map callerMap;
    public String userId;
    public RingBackToneDTO ringBackTone;
    public UdpAssetDTO udpAsset;
    public APIRequestParameters.EMode mode;
    public APIRequestParameters.EModeSubType subMode;
    public String purchaseMode;
    public PricingIndividualDTO individualPricing;
    /**
     * Unless this is true, the purchase carries an empty retail price id.
     */
    public boolean useRetailPriceId = false;
    /**
     * When set and useRetailPriceId is true, this overrides any id derived from pricing.
     */
    public String retailPriceId = null;
    public PricingSubscriptionDTO subscriptionPricing;
    public ChartItemDTO chartItem;
    /**
     * Used only when no auth token is cached.
     */
    public String credToken;
    /**
     * When true, the purchase extra info carries the UDS option "TRUE".
     */
    public boolean udsEnabled;

}
