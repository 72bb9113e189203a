/*
 * Wraps a caller's callback for HttpModuleMethodManager.updateShufflePlaylist, whose result is a
 * UserDefinedPlaylistDTO. Success is forwarded unchanged. An SSL_ERROR reruns
 * updateShufflePlaylist with the stored callback and three strings, and any other error code
 * reaches the caller.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UserDefinedPlaylistDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$52
implements BaselineCallback<UserDefinedPlaylistDTO> {
    public final BaselineCallback callback;
    public final String firstValue;
    public final String secondValue;
    /**
     * The three strings keep constructor order, and the retry passes them as first, second, third;
     * reordering any of them would change the repeated request.
     */
    public final String thirdValue;

    public HttpModuleMethodManager$52(BaselineCallback baselineCallback, String string, String string2, String string3) {
        this.callback = baselineCallback;
        this.firstValue = string;
        this.secondValue = string2;
        this.thirdValue = string3;
    }

    @Override
    public final void onError(ErrorResponse errorResponse) {
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            HttpModuleMethodManager.updateShufflePlaylist(this.callback, this.firstValue, this.secondValue, this.thirdValue);
            return;
        }
        this.callback.onError(errorResponse);
    }

    @Override
    public final void success(UserDefinedPlaylistDTO userDefinedPlaylistDTO) {
        this.callback.success(userDefinedPlaylistDTO);
    }
}
