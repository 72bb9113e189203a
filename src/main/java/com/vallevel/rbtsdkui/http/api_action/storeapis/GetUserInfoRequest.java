/*
 * Fetches the user's profile from the store, caches the body in UserSettingsCacheManager.userInfo
 * and reports "success" to callback. The call field must be assigned before enqueueRequest; here
 * it is only built inside the token-refresh path. An expired-token error triggers token
 * regeneration, then a rebuilt call and a new enqueue, while retryCount is below 3.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserInfoDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetUserInfoRequest extends BaseAPIStoreRequestAction {

    /**
     * Must be set before enqueueRequest; it is replaced with a fresh call after each token
     * refresh.
     */
    public Call<UserInfoDTO> call;
    /**
     * Incremented on each enqueue. The third attempt is the last that can lead to a token refresh.
     */
    public int retryCount;
    public BaselineCallback<String> callback;

    public final void handleErrorResponse(String errorResponse) {
        final BaselineCallback<String> requestCallback = callback;
        try {
            Gson gson = new Gson();
            final ErrorResponse errorResponseObj = gson.fromJson(errorResponse, new TypeToken<ErrorResponse>() {
            }.getType());
            if (errorResponseObj.getCode() == ErrorCode.authentication_token_expired) {
                BaselineCallback<String> tokenErrorCallback = new BaselineCallback<String>() {
                    @Override
                    public void success(String response) {
                        // A new call is built because a Retrofit Call cannot be enqueued twice and
                        // the parameters must carry the refreshed token.
                        call = createApiService().getUserInfo(getStoreBaseUrl(), buildStoreParams());
                        enqueueRequest();
                    }

                    @Override
                    public void onError(ErrorResponse error) {
                        // When the refresh fails, the original expired-token error is reported,
                        // not the refresh error.
                        if (callback != null)
                            callback.onError(errorResponseObj);
                    }
                };
                if (retryCount < 3)
                    HttpModuleMethodManager.requestTokenGeneration(tokenErrorCallback);
                else
                    requestCallback.onError(errorResponseObj);

            } else {
                requestCallback.onError(errorResponseObj);
            }
        } catch (Exception e) {
            requestCallback.onError(createGeneralErrorResponse(e));
        }
    }

    public final void enqueueRequest() {
        retryCount++;
        call.enqueue(new Callback<UserInfoDTO>() {
            @Override
            public void onResponse(Call<UserInfoDTO> call, Response<UserInfoDTO> response) {

                if (response.isSuccessful()) {
                    // The cache is written before callback.success, so the callback can read
                    // userInfo right away.
                    UserSettingsCacheManager.userInfo = response.body();
                    callback.success("success");
                } else {
                    try {
                        String rawResponse = response.errorBody().string();
                        handleErrorResponse(rawResponse);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An unreadable error body is reported directly as a general error,
                        // without going through handleErrorResponse.
                        callback.onError(createGeneralErrorResponse(e));
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoDTO> call, Throwable t) {
                t.getMessage();
                if (callback != null)
                    callback.onError(createErrorResponse(t));
            }
        });
    }

}
