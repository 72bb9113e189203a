/*
 * Wraps the "self" entry of a _links block; getSelf returns null when that key is missing.
 */
package net.solroza.airtelsc.model.spend_control;

import com.google.gson.annotations.SerializedName;

public final class Links {

    public static final int $stable = 8;
    @SerializedName("self")
    private Self self;

    public final Self getSelf() {
        return this.self;
    }

    public final void setSelf(Self self) {
        this.self = self;
    }
}
