/*
 * Request-side data amount, written by Gson under "value". A null value is left out of the JSON,
 * since Gson skips nulls by default.
 */
package net.solroza.airtelsc.model.gift_plan.request;

import com.google.gson.annotations.SerializedName;

public final class Data {
    public static final int $stable = 8;
    @SerializedName("value")
    private Integer value;

    public final Integer getValue() {
        return this.value;
    }

    public final void setValue(Integer value) {
        this.value = value;
    }
}
