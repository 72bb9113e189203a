/*
 * Single link object whose href string is read from the "href" key and is null when absent.
 */
package net.solroza.airtelsc.model.spend_control;

import com.google.gson.annotations.SerializedName;

public final class Self {

    public static final int $stable = 8;
    @SerializedName("href")
    private String href;

    public final String getHref() {
        return this.href;
    }

    public final void setHref(String href) {
        this.href = href;
    }
}
