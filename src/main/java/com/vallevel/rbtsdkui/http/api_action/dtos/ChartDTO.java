/*
 * Holds only a chart id, mapped by Gson from the key id, as an entry in ChartGroupDTO's charts
 * list.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A chart reference of a chart group.
 */
public class ChartDTO implements Serializable {

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
