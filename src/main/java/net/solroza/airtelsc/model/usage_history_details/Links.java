/*
 * Wraps the payload's _links object, whose only mapped entry is self; the field is null when the
 * JSON has no self key.
 */
package net.solroza.airtelsc.model.usage_history_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Links {
    public static final int $stable = 8;
    @SerializedName("self")
    @Expose
    private Self self;

    public final Self getSelf() {
        return this.self;
    }

    public final void setSelf(Self self) {
        this.self = self;
    }
}
