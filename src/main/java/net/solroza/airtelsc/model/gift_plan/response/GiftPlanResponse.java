/*
 * Top-level Gson target for a gift-plan reply, holding a raw status string and the priced Plan.
 */
package net.solroza.airtelsc.model.gift_plan.response;

import com.google.gson.annotations.SerializedName;

public final class GiftPlanResponse {
    public static final int $stable = 8;
    @SerializedName("plan")
    private Plan plan;

    /**
     * Raw text of "status", or null when the key is absent. Nothing here checks it against
     * expected values.
     */
    @SerializedName("status")
    private String status;

    public final Plan getPlan() {
        return this.plan;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setPlan(Plan plan) {
        this.plan = plan;
    }

    public final void setStatus(String status) {
        this.status = status;
    }
}
