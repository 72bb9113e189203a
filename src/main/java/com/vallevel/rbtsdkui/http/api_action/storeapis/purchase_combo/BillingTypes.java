/*
 * Gson model of one billing type: its id, a third-party URL and a return URL, with no accessors.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import com.google.gson.annotations.SerializedName;

public class BillingTypes {
    @SerializedName("id")
    private String id;
    @SerializedName("third_party_url")
    private String thirdPartyUrl;
    @SerializedName("return_url")
    private String returnUrl;
}
