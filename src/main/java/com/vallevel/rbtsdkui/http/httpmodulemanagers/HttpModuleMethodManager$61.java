/*
 * Implements BaselineCallback for a request whose response is an InitiateResponseDTO. It keeps no
 * fields, so it holds no request data to repeat a call with, and neither success nor onError
 * passes the response or the error on to another callback.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.digital.dto.InitiateResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$61 implements BaselineCallback<InitiateResponseDTO> {
    @Override // com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
    public void success(InitiateResponseDTO initiateResponseDTO) {
        throw null;
    }

    @Override // com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
    public void onError(ErrorResponse errorResponse) {
        errorResponse.getCode();
        ErrorCode errorCode = ErrorCode.SSL_ERROR;
        throw null;
    }
}
