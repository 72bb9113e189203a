/*
 * Carries the msg and status pair that Gson parses from a response body. status is a string, not a
 * boolean or a numeric code, so callers must compare text, and either field is null when its key
 * is absent.
 */
package net.solroza.airtelsc.model.vas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class VasActiveResponse {
    public static final int $stable = 8;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("status")
    @Expose
    private String status;

    public final String getMsg() {
        return this.msg;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setStatus(String status) {
        this.status = status;
    }
}
