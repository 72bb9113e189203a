/*
 * Retrofit callback for OTP verification. A successful HTTP response can still carry an error
 * object, which is turned into an ErrorResponse, while an error body goes to the request's
 * handleErrorBody. An SSL failure refreshes certificates and resends a clone of the call while
 * retryCount allows. Each outcome ends at the request's callback or in a new instance of this
 * class for the resent call.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.vallevel.rbtsdkui.http.CertificateProviderClass;
import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.dtos.VerifyOtpBody;
import com.vallevel.rbtsdkui.http.api_action.dtos.VerifyOtpDto;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;

import java.io.IOException;

import javax.net.ssl.SSLException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VerifyOtpRequest$1 implements Callback<VerifyOtpDto> {
    public final VerifyOtpRequest request;

    public VerifyOtpRequest$1(VerifyOtpRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(Call<VerifyOtpDto> call, Response<VerifyOtpDto> response) {

        if (response.isSuccessful()) {
            if (response.body() != null) {

                // A 2xx response with an error code is reported as an error. Example: code "700"
                // gives INVALID_PIN with the server message as the description, and any other code
                // sets only the description.
                if (response.body().getError() != null && response.body().getError().getCode() != null) {
                    ErrorResponse errorResponse = new ErrorResponse();
                    errorResponse.setDescription(response.body().getError().getMessage());
                    if (response.body().getError().getCode() != null && response.body().getError().getCode().equalsIgnoreCase("700")) {
                        errorResponse.setCode(ErrorCode.INVALID_PIN);
                    }
                    request.callback.onError(errorResponse);
                } else {
                    request.callback.success(response.body());
                }
            } else {
                // A successful status with no body is reported as a general error built from an
                // IOException.
                request.callback.onError(request.createGeneralErrorResponse(new IOException("Empty response body")));
            }
        } else {

            try {
                request.handleErrorBody(response.errorBody().string());
            } catch (IOException e) {

                e.printStackTrace();

                request.callback.onError(request.createGeneralErrorResponse(e));

            }

        }
    }

    @Override
    public void onFailure(Call<VerifyOtpDto> call, Throwable t) {

        // Only SSL failures are handled here, while retryCount is below 3: certificates are
        // refreshed and the verification is sent again. Other failures go to the callback.
        if (t instanceof SSLException && request.retryCount < 3) {

            // call certificate refresh here and retry previous call again
            CertificateProviderClass certificateProviderClass = CertificateProviderClass.getInstance();
            certificateProviderClass.refreshCertificates();

            IHttpBaseAPIService service = request.createApiService();
            String base = Configuration.getDomainEndPoint();

            VerifyOtpBody body = new VerifyOtpBody();
            body.setOperationName(Configuration.getOtpOperationName());
            body.setOtp(null);
            body.setOTPId(null);

            // A Retrofit call can be enqueued only once, so the failed call is cloned and the
            // clone is stored back on the request for any later retry.
            request.call = call.clone();

            // retryCount is shared with the expired-token path in VerifyOtpRequest$3, so SSL
            // resends and token retries draw on the same limit of three.
            request.retryCount++;
            request.call.enqueue(new VerifyOtpRequest$1(request));


        } else {
            request.callback.onError(request.createErrorResponse(t));
        }
    }
}
