/*
 * Holds one song reference from a playlist's songs array, as an id string and a type string.
 * UdpDetailDTO lists these, and absent keys leave null.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.udp;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A song of a user defined playlist.
 */
public class SongsItem implements Serializable {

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

}
