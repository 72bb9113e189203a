/*
 * Holds the free song count from key count as a string, so any caller needing a number must parse
 * it and handle non-numeric text.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Number of free songs left.
 */
public class FreeSongCountResponseDTO implements Serializable {

    @SerializedName("count")
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

}
