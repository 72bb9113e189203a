/*
 * Gson model holding the "billing_types" object of a payment response, with no accessors.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import com.google.gson.annotations.SerializedName;

public class PayTMGetPaymentDTO {
    @SerializedName("billing_types")
    private BillingTypes billingTypes;
}
