/*
 * Wraps a caller's BaselineCallback for a request that yields a UserDefinedPlaylistDTO. A success
 * is handed straight to the caller. An SSL_ERROR makes
 * HttpModuleMethodManager.createShufflePlaylist run again with the same callback and string, and
 * any other error goes to the caller unchanged.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UserDefinedPlaylistDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$43
implements BaselineCallback<UserDefinedPlaylistDTO> {
    public final BaselineCallback callback;
    public final String requestValue;

    public HttpModuleMethodManager$43(BaselineCallback baselineCallback, String string) {
        this.callback = baselineCallback;
        this.requestValue = string;
    }

    @Override
    public final void onError(ErrorResponse errorResponse) {
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            // The return keeps this error from reaching the caller, who learns only the outcome of
            // the repeated request.
            HttpModuleMethodManager.createShufflePlaylist(this.callback, this.requestValue);
            return;
        }
        this.callback.onError(errorResponse);
    }

    @Override
    public final void success(UserDefinedPlaylistDTO userDefinedPlaylistDTO) {
        this.callback.success(userDefinedPlaylistDTO);
    }
}
