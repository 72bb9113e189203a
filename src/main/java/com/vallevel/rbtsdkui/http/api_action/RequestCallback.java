/*
 * Turns one Retrofit outcome into a single success or onError call on the wrapped callback. If the
 * callback is null, every outcome is dropped. The attempt number limits token renewal: a resend
 * happens only below 3. CertRepoAPIRequest passes 3 and no Resend, so it never retries.
 */
package com.vallevel.rbtsdkui.http.api_action;

import com.google.gson.Gson;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorSubCode;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the simple request actions: a body goes to success, an error body is read
 * as ErrorResponse; an expired token is renewed and the request sent again (at most three times);
 * a failed call becomes a connection or general error.
 */
public class RequestCallback<T> implements Callback<T> {

    /** Sends the request again (rebuilding its call, so the new token is used). */
    public interface Resend {
        void resend();
    }

    private final BaselineCallback<T> callback;
    private final Resend resend;
    private final int attempt;

    public RequestCallback(BaselineCallback<T> callback, Resend resend, int attempt) {
        this.callback = callback;
        this.resend = resend;
        this.attempt = attempt;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (callback == null) return;
        if (response.isSuccessful()) {
            // The body is passed on as it is, so it can be null, for example on a 204 response.
            callback.success(response.body());
            return;
        }
        ErrorResponse error = null;
        // errorBody().string() consumes the body, so it can be read only once. A body that cannot
        // be read or parsed falls back to the general error below.
        try {
            if (response.errorBody() != null) {
                error = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
            }
        } catch (Exception e) {
            error = null;
        }
        // For example, a 500 response with an empty or non-JSON body becomes GENERAL_ERROR with
        // the description "HTTP 500".
        if (error == null) {
            error = new ErrorResponse();
            error.setCode(ErrorCode.GENERAL_ERROR);
            error.setSubCode(ErrorSubCode.GENERAL_ERROR);
            error.setDescription("HTTP " + response.code());
        }
        // With attempt 3 or higher, or with no Resend, the expired-token error is passed straight
        // to the callback.
        if (error.getCode() == ErrorCode.authentication_token_expired && attempt < 3 && resend != null) {
            final ErrorResponse expired = error;
            HttpModuleMethodManager.requestTokenGeneration(new BaselineCallback<String>() {
                @Override
                public void success(String token) {
                    // success is not called here. The resent request carries its own
                    // RequestCallback, which reports the result.
                    resend.resend();
                }

                @Override
                public void onError(ErrorResponse tokenError) {
                    // If renewal fails, the caller receives the original expired-token error, not
                    // the token request's error.
                    callback.onError(expired);
                }
            });
            return;
        }
        callback.onError(error);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (callback == null) return;
        ErrorResponse error = new ErrorResponse();
        // Timeouts and unreachable hosts arrive as IOException and become connection errors. Other
        // throwables, such as body conversion failures, become general errors.
        if (t instanceof IOException) {
            error.setCode(ErrorCode.NO_CONNECTION_ERROR);
            error.setSubCode(ErrorSubCode.CONNECTION_ERROR);
            error.setDescription(ErrorSubCode.CONNECTION_ERROR_DESC);
        } else {
            error.setCode(ErrorCode.GENERAL_ERROR);
            error.setSubCode(ErrorSubCode.GENERAL_ERROR);
            error.setDescription(t.getMessage() != null ? t.getMessage() : ErrorSubCode.GENERAL_ERROR_DESC);
        }
        callback.onError(error);
    }
}
