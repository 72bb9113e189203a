/*
 * Top-level quick recharge response: count and total integers plus an _embedded block that
 * resolves to quick_recharge.Embedded in the same package.
 */
package net.solroza.airtelsc.model.quick_recharge;

import com.google.gson.annotations.SerializedName;

public final class QuickRechargeModel {
    public static final int $stable = 8;
    /**
     * count and total are boxed and stay null if missing, so compare or unbox them only after a
     * null check.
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
