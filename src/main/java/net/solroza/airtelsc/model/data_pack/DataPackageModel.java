/*
 * Gson target for a paged data-package reply. `count` and `total` come from top-level keys, and
 * the packages sit one level down under "_embedded", reached through
 * getEmbedded().getDataPackages().
 */
package net.solroza.airtelsc.model.data_pack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DataPackageModel {
    public static final int $stable = 8;
    /**
     * Boxed Integer, so a missing "count" key leaves null. Unboxing it without a check throws
     * NullPointerException.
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
