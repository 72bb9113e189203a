/*
 * Innermost link object holding one href string, reached through ComplainQuestion, then Links,
 * then Self.
 */
package net.solroza.airtelsc.model.complain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Self {
    public static final int $stable = 8;
    @SerializedName("href")
    @Expose
    private String href;

    public final String getHref() {
        return href;
    }

    public final void setHref(String href) {
        this.href = href;
    }
}
