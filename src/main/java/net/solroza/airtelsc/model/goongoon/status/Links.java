/*
 * Wraps the self link object of a status reply; self stays null if the JSON omits it.
 */
package net.solroza.airtelsc.model.goongoon.status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Links {
    @Expose
    @SerializedName("self")
    private Self self;

    public final Self getSelf() {
        return self;
    }

    public final void setSelf(Self self) {
        this.self = self;
    }
}
