/*
 * Two limits from the "fnf_limits" object, read as boxed integers so that a missing key gives null
 * rather than 0.
 */
package net.solroza.airtelsc.model.fnfdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class FnfLimits implements Serializable {
    public static final int $stable = 8;

    /**
     * Value of the "fnf" key. Gson rejects a fractional number here with a JsonSyntaxException.
     */
    @Expose
    @SerializedName("fnf")
    private Integer fnf;

    @Expose
    @SerializedName("partner")
    private Integer partner;

    public final Integer getFnf() {
        return this.fnf;
    }

    public final Integer getPartner() {
        return this.partner;
    }

    public final void setFnf(Integer fnf) {
        this.fnf = fnf;
    }

    public final void setPartner(Integer partner) {
        this.partner = partner;
    }
}
