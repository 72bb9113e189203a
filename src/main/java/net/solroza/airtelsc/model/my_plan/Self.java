package net.solroza.airtelsc.model.my_plan;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the href string of the self link; the setter lets code replace it after parsing.
 */
public final class Self {

    @SerializedName("href")
    private String href;

    public final String getHref() {
        return href;
    }

    public final void setHref(String href) {
        this.href = href;
    }

}
