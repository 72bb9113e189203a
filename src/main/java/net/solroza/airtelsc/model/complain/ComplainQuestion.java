/*
 * Root JSON object whose two parts sit under the underscore-prefixed keys _embedded and _links,
 * mapped to plain Java names.
 */
package net.solroza.airtelsc.model.complain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ComplainQuestion {
        public static final int $stable = 8;
        @SerializedName("_embedded")
        @Expose
        private Embedded embedded;
        @SerializedName("_links")
        @Expose
        private Links links;

        public final Embedded getEmbedded() {
            return embedded;
        }

        public final Links getLinks() {
            return links;
        }

        public final void setEmbedded(Embedded embedded) {
            this.embedded = embedded;
        }

        public final void setLinks(Links links) {
            this.links = links;
        }
}
