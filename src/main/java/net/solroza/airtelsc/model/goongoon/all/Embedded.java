/*
 * Holds the _embedded part of a JSON reply: one activation price and the list of GoonGoon entries,
 * each bound to its snake_case key by SerializedName.
 */
package net.solroza.airtelsc.model.goongoon.all;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Embedded {
    @Expose
    @SerializedName("activation_price")
    private Double activationPrice;

    /**
     * Null when the key is absent and empty for an empty array. The getter returns this same list,
     * not a copy, so a caller's edits change the model.
     */
    @Expose
    @SerializedName("goon_goons")
    private List<GoonGoon> goonGoons;

    public final Double getActivationPrice() {
        return activationPrice;
    }

    public final List<GoonGoon> getGoonGoons() {
        return goonGoons;
    }

    public final void setActivationPrice(Double activationPrice) {
        this.activationPrice = activationPrice;
    }

    public final void setGoonGoons(List<GoonGoon> goonGoons) {
        this.goonGoons = goonGoons;
    }
}
