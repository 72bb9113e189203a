/*
 * Carries one page of the user's playlists: assets holds UdpAssetDTO entries and the nested Pager
 * holds the paging values, both filled by Gson.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.udp;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's playlists, paged.
 */
public class ListOfUserDefinedPlaylistDTO implements Serializable {

    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList and callers get that
     * concrete type.
     */
    @SerializedName("assets")
    private ArrayList<UdpAssetDTO> assets;
    @SerializedName("pager")
    private Pager pager;

    public ArrayList<UdpAssetDTO> getAssets() {
        return assets;
    }

    public void setAssets(ArrayList<UdpAssetDTO> assets) {
        this.assets = assets;
    }

    public Pager getPager() {
        return pager;
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }

    /** Paging of a list. */
    public static class Pager implements Serializable {
        /**
         * totalresults and offset arrive as strings, so callers must parse them before doing any
         * arithmetic. Each is null when the server omits it.
         */
        @SerializedName("totalresults")
        private String totalresults;
        @SerializedName("offset")
        private String offset;

        public String getTotalresults() {
            return totalresults;
        }

        public void setTotalresults(String totalresults) {
            this.totalresults = totalresults;
        }

        public String getOffset() {
            return offset;
        }

        public void setOffset(String offset) {
            this.offset = offset;
        }

    }

}
