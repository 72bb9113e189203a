/*
 * Sets whether the user-defined shuffle is enabled, by sending shuffleEnabled with the cached auth
 * token and the configured store id. sendRequest builds the Retrofit call and retry enqueues it,
 * so they must run in that order. A 2xx body goes to callback. An error body goes to
 * handleErrorBody, which tags it and, on an expired token, requests a new token and then rebuilds
 * and resends. That happens only while retryCount is below three.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.dtos.UpdateUDSUserStateDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.UpdateUserDefinedShuffleResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ApiKey;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateUserDefinedShuffleRequest extends BaseAPIStoreRequestAction {

    public BaselineCallback callback;
    /**
     * Read when sendRequest builds the call. Changing it later has no effect until sendRequest
     * runs again.
     */
    public boolean shuffleEnabled;

    public int retryCount;
    public Call call;

    /**
     * Parsing errors, including a null result from an empty body, fall to the catch and reach
     * callback as a general error.
     */
    public final void handleErrorBody(String errorString) {
        final BaselineCallback callback = this.callback;
        final ErrorResponse response;
        try {
            Gson gson = new Gson();
            response = gson.fromJson(errorString, new TypeToken<ErrorResponse>() {
            }.getType());
            // Errors from this request are tagged REFERRAL_SERVICE_ERROR.
            response.setApiKey(ApiKey.REFERRAL_SERVICE_ERROR);
            if (response.getCode() == ErrorCode.authentication_token_expired) {
                BaselineCallback<String> baselineCallback = new BaselineCallback<String>() {

                    @Override
                    public void success(String result) {
                        // A new call is needed because the previous one was already executed. It
                        // also reads the token from the cache again.
                        sendRequest();
                        retry();
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        BaselineCallback currentCallback = UpdateUserDefinedShuffleRequest.this.callback;
                        if (currentCallback != null) {
                            // Passes the original expired-token response on, not the error from
                            // token generation.
                            currentCallback.onError(response);
                        }
                    }
                };
                // retryCount rises once per retry(). After three, no token is requested and
                // the error is passed to callback.
                if (retryCount < 3) {
                    HttpModuleMethodManager.requestTokenGeneration(baselineCallback);
                } else if (callback != null) {
                    callback.onError(response);
                }
            } else {
                callback.onError(response);
            }
        } catch (Exception e) {
            callback.onError(createGeneralErrorResponse(e));
        }
    }

    /**
     * Increments first. If the first send also goes through here, a third expired-token error
     * reaches callback instead of requesting another token.
     */
    public final void retry() {
        retryCount++;
        final UpdateUserDefinedShuffleRequest request = UpdateUserDefinedShuffleRequest.this;
        call.enqueue(new Callback<UpdateUserDefinedShuffleResponseDTO>() {

            @Override
            public void onFailure(Call<UpdateUserDefinedShuffleResponseDTO> call, Throwable t) {
                if (callback != null) {
                    callback.onError(request.createErrorResponse(t));
                }
            }

            @Override
            public void onResponse(Call<UpdateUserDefinedShuffleResponseDTO> call, Response<UpdateUserDefinedShuffleResponseDTO> response) {
                boolean resposeSuccess = response.isSuccessful();
                if (resposeSuccess) {
                    if (callback != null) {
                        // The body goes to callback unchecked, so it may be null.
                        callback.success(response.body());
                    }
                } else {
                    try {
                        handleErrorBody(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                        callback.onError(request.createGeneralErrorResponse(e));
                    }
                }
            }
        });
    }

    /**
     * Builds the Retrofit call.
     */
    public final void sendRequest() {
        IHttpBaseAPIService restServiceInstance = createApiService();

        String userHtPaSubscription = getStoreBaseUrl();
        Map<String, String> headers = new HashMap<>();
        headers.put("store_id", Configuration.getStoreId());
        headers.put("cred.token", UserSettingsCacheManager.getAuthToken());

        // Only builds the call. retry sends it.
        call = restServiceInstance.setUserDefinedShuffleStateForUser(userHtPaSubscription, headers, new UpdateUDSUserStateDTO(shuffleEnabled));
    }

}
