/*
 * Body of the call that adds tones to a playlist: Gson writes contentIds under "content_ids" and
 * type under "type". AddContentToUDPRequest sends it as given, without checking the list.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Body that adds tones to a user defined playlist.
 */
public class AddContentToUDPQueryParameters implements Serializable {

    @SerializedName("content_ids")
    private List<String> contentIds;
    @SerializedName("type")
    private String type;

    public List<String> getContentIds() {
        return contentIds;
    }

    public void setContentIds(List<String> contentIds) {
        this.contentIds = contentIds;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
