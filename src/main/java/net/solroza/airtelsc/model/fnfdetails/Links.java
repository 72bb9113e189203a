/*
 * Maps the "_links" object but keeps only its "self" entry. Gson ignores any other link keys
 * because no field names them.
 */
package net.solroza.airtelsc.model.fnfdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Links implements Serializable {
    public static final int $stable = 8;

    @Expose
    @SerializedName("self")
    private Self self;

    public final Self getSelf() {
        return this.self;
    }

    public final void setSelf(Self self) {
        this.self = self;
    }
}
