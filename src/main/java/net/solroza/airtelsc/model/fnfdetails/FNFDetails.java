/*
 * Top-level Gson target for the FNF details reply. It splits the reply into the "_embedded"
 * payload and the "_links" block, whose Self holds an href.
 */
package net.solroza.airtelsc.model.fnfdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Embedded, Links and Self each implement Serializable, as Java serialization requires of every
 * object written along with this one.
 */
public final class FNFDetails implements Serializable {
    public static final int $stable = 8;

    @Expose
    @SerializedName("_embedded")
    private Embedded embedded;

    @Expose
    @SerializedName("_links")
    private Links links;

    public final Embedded getEmbedded() {
        return this.embedded;
    }

    public final Links getLinks() {
        return this.links;
    }

    public final void setEmbedded(Embedded embedded) {
        this.embedded = embedded;
    }

    public final void setLinks(Links links) {
        this.links = links;
    }
}
