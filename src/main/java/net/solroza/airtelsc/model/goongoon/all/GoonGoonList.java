/*
 * Maps one page of a JSON list reply: integer count and total, a last_page flag, and the _embedded
 * object that holds the activation price and the GoonGoon list.
 */
package net.solroza.airtelsc.model.goongoon.all;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class GoonGoonList {
    @Expose
    @SerializedName("count")
    private Integer count;

    @Expose
    @SerializedName("_embedded")
    private Embedded embedded;

    /**
     * Boxed, so it is null when the key is absent. A loop such as while (!list.getLastPage())
     * would then throw NullPointerException on unboxing.
     */
    @Expose
    @SerializedName("last_page")
    private Boolean lastPage;

    @Expose
    @SerializedName("total")
    private Integer total;

    public final Integer getCount() {
        return count;
    }

    public final Embedded getEmbedded() {
        return embedded;
    }

    public final Boolean getLastPage() {
        return lastPage;
    }

    public final Integer getTotal() {
        return total;
    }

    public final void setCount(Integer count) {
        this.count = count;
    }

    public final void setEmbedded(Embedded embedded) {
        this.embedded = embedded;
    }

    public final void setLastPage(Boolean lastPage) {
        this.lastPage = lastPage;
    }

    public final void setTotal(Integer total) {
        this.total = total;
    }

}
