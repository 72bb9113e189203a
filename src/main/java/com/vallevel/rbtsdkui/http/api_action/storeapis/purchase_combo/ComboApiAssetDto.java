/*
 * Describes the asset being bought in a purchase body: id, type and status as strings, plus a
 * Subtype object, each written by Gson under its JSON key.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import com.google.gson.annotations.SerializedName;
import com.vallevel.rbtsdkui.http.api_action.dtos.Subtype;
import java.io.Serializable;

/**
 * The asset part of a purchase body.
 */
public class ComboApiAssetDto implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("status")
    private String status;
    /**
     * The Java name subType differs from the key "subtype". The annotation fixes the wire name, so
     * renaming the field leaves the JSON unchanged.
     */
    @SerializedName("subtype")
    private Subtype subType;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Subtype getSubType() {
        return subType;
    }

    public void setSubType(Subtype subType) {
        this.subType = subType;
    }

}
