/*
 * Callback for the token generation started by VerifyOtpRequest.handleErrorBody. When a token
 * arrives, the last OTP call is cloned and resent with a fresh VerifyOtpRequest$1, and one retry
 * is counted.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.dtos.VerifyOtpBody;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;

class VerifyOtpRequest$3 implements BaselineCallback<String> {
    public final VerifyOtpRequest request;

    @Override
    public void onError(ErrorResponse errorResponse) {
        // a failed token refresh is not reported
    }

    @Override
    public void success(String payload) {

        IHttpBaseAPIService service = request.createApiService();
        String base = Configuration.getDomainEndPoint();

        VerifyOtpBody body = new VerifyOtpBody();
        body.setOperationName(Configuration.getOtpOperationName());
        body.setOtp(null);
        body.setOTPId(null);

        // The clone replaces request.call, so a later SSL or token retry clones this newest call
        // rather than one that has already run.
        request.call = request.call.clone();

        request.retryCount++;
        request.call.enqueue(new VerifyOtpRequest$1(request));
    }

    public VerifyOtpRequest$3(VerifyOtpRequest request) {
        this.request = request;
    }
}
