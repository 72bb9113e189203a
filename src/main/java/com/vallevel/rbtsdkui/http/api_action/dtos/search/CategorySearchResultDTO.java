/*
 * Groups a category search response into three CategoricalSearchItemDTO blocks, read from the keys
 * "song", "album" and "artist".
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.search;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Search result by category.
 */
public class CategorySearchResultDTO implements Serializable {

    /**
     * Each block is null when its key is absent from the response, so callers check it before
     * reading its items or counts.
     */
    @SerializedName("song")
    private CategoricalSearchItemDTO song;
    @SerializedName("album")
    private CategoricalSearchItemDTO album;
    @SerializedName("artist")
    private CategoricalSearchItemDTO artist;

    public CategoricalSearchItemDTO getSong() {
        return song;
    }

    public void setSong(CategoricalSearchItemDTO song) {
        this.song = song;
    }

    public CategoricalSearchItemDTO getAlbum() {
        return album;
    }

    public void setAlbum(CategoricalSearchItemDTO album) {
        this.album = album;
    }

    public CategoricalSearchItemDTO getArtist() {
        return artist;
    }

    public void setArtist(CategoricalSearchItemDTO artist) {
        this.artist = artist;
    }

}
