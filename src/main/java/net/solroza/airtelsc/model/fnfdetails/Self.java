/*
 * Holds the "href" string of the "self" link as given, with no parsing or validation, and null
 * when the key is absent.
 */
package net.solroza.airtelsc.model.fnfdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Self implements Serializable {
    public static final int $stable = 8;

    @Expose
    @SerializedName("href")
    private String href;

    public final String getHref() {
        return this.href;
    }

    public final void setHref(String href) {
        this.href = href;
    }
}
