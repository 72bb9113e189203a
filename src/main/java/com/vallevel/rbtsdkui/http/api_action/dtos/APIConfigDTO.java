/*
 * Keeps the search_tag section of the API config as an untyped Object, so Gson fills it with its
 * generic maps, lists, strings or numbers.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * API configuration of the app config.
 */
public class APIConfigDTO implements Serializable {

    @SerializedName("search_tag")
    private Object searchTagAPIConfigDTO;

    public Object getSearchTagAPIConfigDTO() {
        return searchTagAPIConfigDTO;
    }

    public void setSearchTagAPIConfigDTO(Object searchTagAPIConfigDTO) {
        this.searchTagAPIConfigDTO = searchTagAPIConfigDTO;
    }

}
