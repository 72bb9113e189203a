/*
 * Sends a name-tune creation request to the store: set callback, text and language, call
 * prepareCall to build the Retrofit call, then call sendRequest to enqueue it. Success reports the
 * string Success to the callback, and transport failures are mapped by createErrorResponse. An
 * HTTP error body goes to handleErrorResponse, which either reports the parsed error or, on an
 * expired token, refreshes the token and repeats prepareCall and sendRequest.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateNameTuneRequest extends BaseAPIStoreRequestAction {

    public BaselineCallback callback;
    /**
     * Built by prepareCall, and sendRequest needs it non-null. A Retrofit call can be enqueued
     * only once, so each send after a refresh needs a new one.
     */
    public Call<Void> call;
    public String text;
    public String language;

    public final void sendRequest() {
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(retrofit2.Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.success("Success");
                    }
                } else {
                    try {
                        // The body is read as a string so handleErrorResponse can parse it as
                        // JSON; a failure while reading becomes a general error instead.
                        String errorStr = response.errorBody().string();
                        handleErrorResponse(errorStr);
                    } catch (IOException e) {
                        e.printStackTrace();
                        callback.onError(createGeneralErrorResponse(e));
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<Void> call, Throwable t) {
                if (callback != null) {
                    callback.onError(createErrorResponse(t));
                }
            }
        });
    }

    public final void prepareCall() {
        IHttpBaseAPIService service = createApiService();
        final String serverUrl = getStoreBaseUrl();
        final HashMap storeParams = BaseAPIStoreRequestAction.buildStoreParams();
        // Read from the loaded app config each time the call is built, and sent together with text
        // and language.
        String celebrityName= AppConfigDataManipulator.getAppConfigParentDTO().getAppConfigDTO().getNametuneDTO().getCrateNametuneDTO().getCelebrityName();
        HashMap params = new HashMap();
        params.put("text", text);
        params.put("language", language);
        params.put("celebrity", celebrityName);
        call = service.createNameTune(serverUrl, storeParams, params);
    }

    public final void handleErrorResponse(String errorStr) {
        // Copied into a final local so the refresh callback below reports to the callback that was
        // set when the error arrived.
        final BaselineCallback callback = this.callback;
        final ErrorResponse errorResponse;
        try {
            Gson gson = new Gson();
            TypeToken<ErrorResponse> type = new TypeToken<ErrorResponse>() {
            };
            // Gson returns null for an empty body, so getCode then throws and the catch turns that
            // into a general error, the same as for malformed JSON.
            errorResponse = gson.fromJson(errorStr, type.getType());
            if (errorResponse.getCode() == ErrorCode.authentication_token_expired) {
                // refresh the token, then rebuild and resend the request
                HttpModuleMethodManager.requestTokenGeneration(new BaselineCallback<String>() {
                    @Override
                    public void success(String response) {
                        prepareCall();
                        sendRequest();
                    }

                    @Override
                    public void onError(ErrorResponse error) {
                        if (callback != null) {
                            // The original expired-token error is reported here, not the error
                            // from the refresh.
                            callback.onError(errorResponse);
                        }
                    }
                });
            } else if (callback != null) {
                callback.onError(errorResponse);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(createGeneralErrorResponse(e));
            }
            return;
        }
    }
}
