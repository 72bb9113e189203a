/*
 * Top-level JSON model holding _embedded configurations and matrix, the _links block and a
 * postpaid_support flag, exposed through getters only.
 */
package net.solroza.airtelsc.model.my_plan;

import com.google.gson.annotations.SerializedName;

public final class MyPlanModel {

    @SerializedName("_embedded")
    private Embedded embedded;

    @SerializedName("_links")
    private Links links;

    /**
     * Boxed flag: it is null when the key is absent, so unboxing it needs a null check.
     */
    @SerializedName("postpaid_support")
    private Boolean postpaidSupport;

    public final Embedded getEmbedded() {
        return embedded;
    }

    public final Links getLinks() {
        return links;
    }

    public final Boolean getPostpaidSupport() {
        return postpaidSupport;
    }
}
