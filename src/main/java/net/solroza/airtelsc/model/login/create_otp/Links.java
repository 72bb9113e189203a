package net.solroza.airtelsc.model.login.create_otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wraps the self link object of a JSON reply in this package; self stays null when the key is
 * missing.
 */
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
