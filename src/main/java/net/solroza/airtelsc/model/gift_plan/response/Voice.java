/*
 * Voice part of a returned plan: an integer value and a network string, each read from its key or
 * left null.
 */
package net.solroza.airtelsc.model.gift_plan.response;

import com.google.gson.annotations.SerializedName;

public final class Voice {
    public static final int $stable = 8;

    /**
     * Kept as the raw string; no mapping or validation of network values happens here.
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
