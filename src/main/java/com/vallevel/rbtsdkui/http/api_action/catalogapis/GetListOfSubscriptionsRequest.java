/*
 * Requests the subscription packs for a circle. The callback and circleId are fixed at
 * construction, and each execute builds a new call, so RequestCallback can retry simply by calling
 * execute again.
 */
package com.vallevel.rbtsdkui.http.api_action.catalogapis;

import com.vallevel.rbtsdkui.http.api_action.RequestCallback;
import com.vallevel.rbtsdkui.http.api_action.dtos.PricingSubscriptionDTO;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

import java.util.HashMap;
import java.util.List;

/**
 * Loads the subscription packs offered in the user's circle (GET {catalog}/subscriptions).
 */
public class GetListOfSubscriptionsRequest extends BaseAPICatalogRequestAction {

    private final BaselineCallback<List<PricingSubscriptionDTO>> callback;
    private final String circleId;
    private int retryCount;

    public GetListOfSubscriptionsRequest(BaselineCallback<List<PricingSubscriptionDTO>> callback, String circleId) {
        this.callback = callback;
        this.circleId = circleId;
    }

    public final void execute() {
        HashMap<String, String> query = new HashMap<>();
        // A null circleId sends an empty query map.
        if (circleId != null) query.put("circleId", circleId);
        // Counts attempts on this instance starting at 1, across all retries.
        retryCount++;
        getCatalogService().getListOfSubscriptions(buildCatalogUrl(), query)
                .enqueue(new RequestCallback<>(callback, this::execute, retryCount));
    }
}
