/*
 * Wraps a caller's callback for HttpModuleMethodManager.fetchCertRepoFingerprints, whose result is
 * a CertRepoDTO. The DTO passes straight through. An SSL_ERROR reruns the fetch with the same
 * callback and string, and any other error code is forwarded to the caller.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.CertRepoDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$58
implements BaselineCallback<CertRepoDTO> {
    public final BaselineCallback callback;
    public final String requestValue;

    public HttpModuleMethodManager$58(BaselineCallback baselineCallback, String string) {
        this.callback = baselineCallback;
        this.requestValue = string;
    }

    @Override
    public final void onError(ErrorResponse errorResponse) {
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            // The caller gets no onError for this attempt; it hears only how the repeated fetch
            // ends.
            HttpModuleMethodManager.fetchCertRepoFingerprints(this.callback, this.requestValue);
            return;
        }
        this.callback.onError(errorResponse);
    }

    @Override
    public final void success(CertRepoDTO certRepoDTO) {
        this.callback.success(certRepoDTO);
    }
}
