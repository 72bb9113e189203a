/*
 * Holds the self object found under _links of ComplainQuestion; getSelf returns null when the
 * response has no self entry.
 */
package net.solroza.airtelsc.model.complain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Links {
    public static final int $stable = 8;
    @SerializedName("self")
    @Expose
    private Self self;

    public final Self getSelf() {
        return self;
    }

    public final void setSelf(Self self) {
        this.self = self;
    }
}
