package com.vallevel.rbtsdkui.http.api_action.storeapis;

/**
 * What a pack subscription request needs: the pack, its plan and price, and the purchase mode.
 */
public class UserSubscriptionQueryParams {
    public String subscriptionId;
    public String planId;
    public String amount;
    public String purchaseMode;
}
