/*
 * Top-level tower location response with count and total integers and an _embedded block; Embedded
 * here resolves to tower_location.Embedded in the same package.
 */
package net.solroza.airtelsc.model.tower_location;

import com.google.gson.annotations.SerializedName;

public final class BtsLocationModel {

    public static final int $stable = 8;
    /**
     * Boxed Integer, null when absent, so unboxing it without a check throws NullPointerException.
     */
    @SerializedName("count")
    private Integer count;

    @SerializedName("_embedded")
    private Embedded embedded;

    @SerializedName("total")
    private Integer total;

    public final Integer getCount() {
        return this.count;
    }

    public final Embedded getEmbedded() {
        return this.embedded;
    }

    public final Integer getTotal() {
        return this.total;
    }

    public final void setCount(Integer count) {
        this.count = count;
    }

    public final void setEmbedded(Embedded embedded) {
        this.embedded = embedded;
    }

    public final void setTotal(Integer total) {
        this.total = total;
    }
}
