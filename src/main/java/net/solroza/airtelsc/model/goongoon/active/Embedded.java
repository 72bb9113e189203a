/*
 * Holds the "goon_goons" array of a GoonGoonActiveList reply, and Gson maps each element to a
 * GoonGoonActive in array order.
 */
package net.solroza.airtelsc.model.goongoon.active;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Embedded {
    public static final int $stable = 8;

    /**
     * Null when the key is missing, and empty when the array is [].
     */
    @Expose
    @SerializedName("goon_goons")
    private List<GoonGoonActive> goonGoons;

    public final List<GoonGoonActive> getGoonGoons() {
        return this.goonGoons;
    }

    public final void setGoonGoons(List<GoonGoonActive> goonGoons) {
        this.goonGoons = goonGoons;
    }
}
