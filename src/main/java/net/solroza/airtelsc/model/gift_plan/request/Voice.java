/*
 * Voice amount for a gift-plan request: a boxed integer value and a network string, both sent as
 * given.
 */
package net.solroza.airtelsc.model.gift_plan.request;

import com.google.gson.annotations.SerializedName;

public final class Voice {
    public static final int $stable = 8;

    /**
     * No set of allowed values is enforced, so any string, including an empty one, is serialized
     * unchanged.
     */
    @SerializedName("network")
    private String network;

    @SerializedName("value")
    private Integer value;

    public final String getNetwork() {
        return this.network;
    }

    public final Integer getValue() {
        return this.value;
    }

    public final void setNetwork(String network) {
        this.network = network;
    }

    public final void setValue(Integer value) {
        this.value = value;
    }
}
