/*
 * Wraps a caller's BaselineCallback for a request returning a ListOfUserDefinedPlaylistDTO.
 * Success is forwarded as is. An SSL_ERROR reissues HttpModuleMethodManager.getAllShufflePlaylists
 * with the stored callback and both strings, and any other error is passed to the caller.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.udp.ListOfUserDefinedPlaylistDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$44
implements BaselineCallback<ListOfUserDefinedPlaylistDTO> {
    public final BaselineCallback callback;
    /**
     * Both strings keep their constructor order because the repeated call takes them in that same
     * order; swapping the fields would send different arguments.
     */
    public final String firstValue;
    public final String secondValue;

    public HttpModuleMethodManager$44(BaselineCallback baselineCallback, String string, String string2) {
        this.callback = baselineCallback;
        this.firstValue = string;
        this.secondValue = string2;
    }

    @Override
    public final void onError(ErrorResponse errorResponse) {
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            HttpModuleMethodManager.getAllShufflePlaylists(this.callback, this.firstValue, this.secondValue);
            return;
        }
        this.callback.onError(errorResponse);
    }

    @Override
    public final void success(ListOfUserDefinedPlaylistDTO listOfUserDefinedPlaylistDTO) {
        this.callback.success(listOfUserDefinedPlaylistDTO);
    }
}
