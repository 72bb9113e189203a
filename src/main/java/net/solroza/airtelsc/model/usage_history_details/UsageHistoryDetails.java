/*
 * The top-level object Gson builds from the usage history JSON: count and total, the _embedded
 * lists and the _links block. The leading-underscore keys are mapped to plain field names through
 * @SerializedName.
 */
package net.solroza.airtelsc.model.usage_history_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UsageHistoryDetails {
    public static final int $stable = 8;
    /**
     * count and total are boxed Integer, so an absent key stays null instead of becoming 0.
     * Auto-unboxing either one without a null check throws NullPointerException.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("_embedded")
    @Expose
    private Embedded embedded;
    @SerializedName("_links")
    @Expose
    private Links links;
    @SerializedName("total")
    @Expose
    private Integer total;

    public final Integer getCount() {
        return this.count;
    }

    public final Embedded getEmbedded() {
        return this.embedded;
    }

    public final Links getLinks() {
        return this.links;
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

    public final void setLinks(Links links) {
        this.links = links;
    }

    public final void setTotal(Integer total) {
        this.total = total;
    }
}
