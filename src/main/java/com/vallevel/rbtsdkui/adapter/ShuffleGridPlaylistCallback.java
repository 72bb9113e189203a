/*
 * Receives the outcome of a request that yields a UserDefinedPlaylistDTO, through success with the
 * parsed response or failure with an error string.
 */
package com.vallevel.rbtsdkui.adapter;

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UserDefinedPlaylistDTO;

class ShuffleGridPlaylistCallback implements AppBaselineCallback<UserDefinedPlaylistDTO> {
    @Override
    public void success(UserDefinedPlaylistDTO responseDTO) {
        throw null;
    }

    @Override
    public void failure(String errors) {
        throw null;
    }
}
