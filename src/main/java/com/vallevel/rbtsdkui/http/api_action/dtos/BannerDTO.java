/*
 * Gson fills a banner's id, name, type and image from JSON. Each is a String that stays null when
 * its key is absent.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A banner.
 */
public class BannerDTO implements Serializable {

    /**
     * The JSON key is id, while the field and its accessors use the name ID.
     */
    @SerializedName("id")
    private String ID;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    /**
     * Kept exactly as the string the server sends.
     */
    @SerializedName("image")
    private String image;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
