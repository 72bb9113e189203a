/*
 * Wraps a caller's callback for a request returning a UdpDetailDTO. Success passes the DTO
 * through. An SSL_ERROR calls HttpModuleMethodManager.getShufflePlaylistDetail again with the same
 * callback and string, while other error codes are forwarded.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UdpDetailDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$46
implements BaselineCallback<UdpDetailDTO> {
    public final BaselineCallback callback;
    /**
     * The single request argument, held so the repeated call matches the first one exactly.
     */
    public final String requestValue;

    public HttpModuleMethodManager$46(BaselineCallback baselineCallback, String string) {
        this.callback = baselineCallback;
        this.requestValue = string;
    }

    @Override
    public final void onError(ErrorResponse errorResponse) {
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            HttpModuleMethodManager.getShufflePlaylistDetail(this.callback, this.requestValue);
            return;
        }
        this.callback.onError(errorResponse);
    }

    @Override
    public final void success(UdpDetailDTO udpDetailDTO) {
        this.callback.success(udpDetailDTO);
    }
}
