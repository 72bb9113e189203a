/*
 * Holds the "_embedded" part of an FNFDetails reply: a FnfLimits object and a list of FnfList
 * entries, each filled by Gson from its own key.
 */
package net.solroza.airtelsc.model.fnfdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also writes fnfLimits and every fnfList element. Those types
 * must therefore stay Serializable, or writing throws NotSerializableException.
 */
public final class Embedded implements Serializable {
    public static final int $stable = 8;

    @Expose
    @SerializedName("fnf_limits")
    private FnfLimits fnfLimits;

    @Expose
    @SerializedName("fnf_list")
    private List<FnfList> fnfList;

    public final FnfLimits getFnfLimits() {
        return this.fnfLimits;
    }

    public final List<FnfList> getFnfList() {
        return this.fnfList;
    }

    public final void setFnfLimits(FnfLimits fnfLimits) {
        this.fnfLimits = fnfLimits;
    }

    public final void setFnfList(List<FnfList> fnfList) {
        this.fnfList = fnfList;
    }
}
