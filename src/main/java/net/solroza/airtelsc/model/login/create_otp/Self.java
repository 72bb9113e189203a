package net.solroza.airtelsc.model.login.create_otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the href string of a self link, stored as received without parsing or checks.
 */
public final class Self {
    @Expose
    @SerializedName("href")
    private String href;

    public final String getHref() {
        return href;
    }

    public final void setHref(String href) {
        this.href = href;
    }
}
