package net.solroza.airtelsc.model.my_plan;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps the self link object of the _links block; self is null when the key is absent.
 */
public final class Links {
    @SerializedName("self")
    private Self self;

    public final Self getSelf() {
        return self;
    }

    public final void setSelf(Self self) {
        this.self = self;
    }
}
