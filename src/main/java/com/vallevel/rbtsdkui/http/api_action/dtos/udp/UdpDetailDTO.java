/*
 * Holds one playlist with its songs, as returned by a playlist detail response: id, name, type and
 * extraInfo as strings, an int count and a list of SongsItem references, all filled by Gson.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.udp;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A user defined playlist with its songs.
 */
public class UdpDetailDTO implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    /**
     * count is an int here, so an absent key reads as 0. Nothing ties it to songs.size(), and
     * songs is null when its key is absent.
     */
    @SerializedName("count")
    private int count;
    @SerializedName("extra_info")
    private String extraInfo;
    @SerializedName("songs")
    private List<SongsItem> songs;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public List<SongsItem> getSongs() {
        return songs;
    }

    public void setSongs(List<SongsItem> songs) {
        this.songs = songs;
    }

}
