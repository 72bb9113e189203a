/*
 * Wraps a caller's callback for HttpModuleMethodManager.fetchCatalogs, whose result is an
 * UpdateUserDefinedShuffleResponseDTO. Success passes the DTO straight through. An SSL_ERROR
 * reruns fetchCatalogs with the stored callback and boolean, and any other error code goes to the
 * caller.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.UpdateUserDefinedShuffleResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$55
implements BaselineCallback<UpdateUserDefinedShuffleResponseDTO> {
    public final BaselineCallback callback;
    /**
     * Kept so the retry passes fetchCatalogs the same true or false value as the first call.
     */
    public final boolean flag;

    public HttpModuleMethodManager$55(BaselineCallback baselineCallback, boolean bl) {
        this.callback = baselineCallback;
        this.flag = bl;
    }

    @Override
    public final void onError(ErrorResponse errorResponse) {
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            HttpModuleMethodManager.fetchCatalogs(this.callback, this.flag);
            return;
        }
        this.callback.onError(errorResponse);
    }

    @Override
    public final void success(UpdateUserDefinedShuffleResponseDTO updateUserDefinedShuffleResponseDTO) {
        this.callback.success(updateUserDefinedShuffleResponseDTO);
    }
}
