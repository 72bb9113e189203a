/*
 * JSON object that pairs a network string with an Integer value; both are nullable and are written
 * under the keys in their annotations.
 */
package net.solroza.airtelsc.model.buy_my_plan.request;

import com.google.gson.annotations.SerializedName;

public final class Voice {
    public static final int $stable = 8;
    @SerializedName("network")
    private String network;
    @SerializedName("value")
    private Integer value;


    public final String getNetwork() {
        return network;
    }

    public final Integer getValue() {
        return value;
    }

    public final void setNetwork(String network) {
        this.network = network;
    }

    public final void setValue(Integer value) {
        this.value = value;
    }
}
