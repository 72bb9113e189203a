/*
 * Top-level response body with a nested plan and a status string, which Gson fills through the
 * annotated keys.
 */
package net.solroza.airtelsc.model.buy_my_plan.response;

import com.google.gson.annotations.SerializedName;

public final class BuyPlanResponse {

    public static final int $stable = 8;
    @SerializedName("plan")
    private Plan plan;
    @SerializedName("status")
    private String status;

    /**
     * The no-argument constructor lets Gson create the object before it sets the fields.
     */
    public BuyPlanResponse() {
    }

    public final Plan getPlan() {
        return plan;
    }

    public final String getStatus() {
        return status;
    }

    public final void setPlan(Plan plan) {
        this.plan = plan;
    }

    public final void setStatus(String status) {
        this.status = status;
    }
}
