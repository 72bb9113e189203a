/*
 * Paged list of active entries: count and total come from top-level keys, and the entries sit
 * under "_embedded".
 */
package net.solroza.airtelsc.model.goongoon.active;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class GoonGoonActiveList implements Serializable {
    public static final int $stable = 8;
    /**
     * Taken straight from the JSON. Nothing checks that count matches the embedded list size or
     * that count is at most total.
     */
    @Expose
    @SerializedName("count")
    private Integer count;

    @Expose
    @SerializedName("_embedded")
    private Embedded embedded;

    @Expose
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
