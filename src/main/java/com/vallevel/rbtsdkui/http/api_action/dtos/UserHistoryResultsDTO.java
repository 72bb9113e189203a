/*
 * Holds one page of the user's history as Gson reads it from JSON: three paging counters, kept as
 * text, and the list of history songs, each exposed through a plain getter and setter.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's history.
 */
public class UserHistoryResultsDTO implements Serializable {

    /**
     * The counters arrive as strings, so callers must parse them before doing arithmetic; a
     * missing key leaves the field null.
     */
    @SerializedName("item_count")
    private String itemCount;
    @SerializedName("offset")
    private String offset;
    @SerializedName("total_item_count")
    private String totalItemCount;
    /**
     * Null when the answer has no "songs" key, which is not the same as an empty page.
     */
    @SerializedName("songs")
    private List<SongListUserHistoryDto> songList;

    public String getItemCount() {
        return itemCount;
    }

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getTotalItemCount() {
        return totalItemCount;
    }

    public void setTotalItemCount(String totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    public List<SongListUserHistoryDto> getSongList() {
        return songList;
    }

    public void setSongList(List<SongListUserHistoryDto> songList) {
        this.songList = songList;
    }

}
