/*
 * Holds the href string from the self entry under _links. Gson sets the field directly, so a
 * missing key leaves it null and setHref plays no part in parsing.
 */
package net.solroza.airtelsc.model.usage_history_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Self {
    public static final int $stable = 8;
    @SerializedName("href")
    @Expose
    private String href;

    public final String getHref() {
        return this.href;
    }

    public final void setHref(String href) {
        this.href = href;
    }
}
