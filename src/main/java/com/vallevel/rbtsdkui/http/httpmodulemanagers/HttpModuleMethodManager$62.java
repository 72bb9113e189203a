package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.digital.dto.AssetProcessDTO;
import com.vallevel.rbtsdkui.http.api_action.digital.dto.ProcessResponceDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

import java.util.Objects;

/**
 * Wraps the caller's callback for digitalProcess and keeps the AssetProcessDTO so the same request
 * can be sent again.
 */
class HttpModuleMethodManager$62 implements BaselineCallback<ProcessResponceDTO> {
    public final BaselineCallback callback;
    public final AssetProcessDTO process;

    public HttpModuleMethodManager$62(BaselineCallback baselineCallback, AssetProcessDTO assetProcessDTO) {
        this.callback = baselineCallback;
        this.process = assetProcessDTO;
    }

    @Override // com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
    public void success(ProcessResponceDTO processResponceDTO) {
        this.callback.success(processResponceDTO);
    }

    @Override // com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
    public void onError(ErrorResponse errorResponse) {
        ErrorCode code = errorResponse.getCode();
        ErrorCode errorCode = ErrorCode.SSL_ERROR;
        // On SSL_ERROR the caller is not told. Instead digitalProcess runs again with the same
        // callback and process. No attempt count is kept, so every SSL_ERROR starts another
        // request.
        if (code == errorCode) {
            errorResponse.getDescription();
            HttpModuleMethodManager.digitalProcess(this.callback, this.process);
            return;
        }
        Objects.toString(errorResponse.getCode());
        errorResponse.getDescription();
        this.callback.onError(errorResponse);
    }
}
