/*
 * An ArrayList preloaded with a playlist response's assets, used as the child list of the
 * user-defined playlist row.
 */
package com.vallevel.rbtsdkui.activities;

import com.vallevel.rbtsdkui.http.api_action.dtos.udp.ListOfUserDefinedPlaylistDTO;

import java.util.ArrayList;

class DynamicShuffleChartActivity$1$1 extends ArrayList<Object> {
    public final DynamicShuffleChartActivity$1 this$1;
    public final ListOfUserDefinedPlaylistDTO val$result;

    public DynamicShuffleChartActivity$1$1(DynamicShuffleChartActivity$1 callback, ListOfUserDefinedPlaylistDTO listOfUserDefinedPlaylistDTO) {
        this.this$1 = callback;
        this.val$result = listOfUserDefinedPlaylistDTO;
        // The assets list must be non-null, since ArrayList.addAll(null) throws; the playlist
        // callback checks this before constructing.
        addAll(listOfUserDefinedPlaylistDTO.getAssets());
    }
}
