/*
 * Gson maps an asset's id, type and subtype; id and type are strings, while subtype is a nested
 * Subtype object.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The asset of a play rule or purchase.
 */
public class AssetDTO implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Unlike id and type, this field is public, so it can be set directly as well as through
     * setSubType.
     */
    @SerializedName("subtype")
    public Subtype subType;
    public Subtype getSubType() {
        return subType;
    }
    public void setSubType(Subtype subType) {
        this.subType = subType;
    }
}
