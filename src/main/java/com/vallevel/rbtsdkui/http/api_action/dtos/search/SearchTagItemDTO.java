/*
 * Holds one tag of a search tags response, with id, name and type copied from JSON as strings.
 * TagResponseDTO carries a list of these, and absent keys leave null.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.search;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A search tag.
 */
public class SearchTagItemDTO implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
