/*
 * Maps a JSON status reply that carries a content string and a _links object whose self entry
 * holds an href.
 */
package net.solroza.airtelsc.model.goongoon.status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class GoonGoonIsActive {
    @Expose
    @SerializedName("content")
    private String content;

    /**
     * Null when the reply has no _links key, so getLinks().getSelf() needs a null check.
     */
    @Expose
    @SerializedName("_links")
    private Links links;

    public final String getContent() {
        return content;
    }

    public final Links getLinks() {
        return links;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setLinks(Links links) {
        this.links = links;
    }
}
