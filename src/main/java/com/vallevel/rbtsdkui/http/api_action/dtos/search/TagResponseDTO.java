/*
 * Wraps the search tags response: Gson maps the "tags" array to a list of SearchTagItemDTO, which
 * is null when the key is absent.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.search;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Search tags answer.
 */
public class TagResponseDTO implements Serializable {

    @SerializedName("tags")
    private List<SearchTagItemDTO> tags;

    public List<SearchTagItemDTO> getTags() {
        return tags;
    }

    public void setTags(List<SearchTagItemDTO> tags) {
        this.tags = tags;
    }

}
