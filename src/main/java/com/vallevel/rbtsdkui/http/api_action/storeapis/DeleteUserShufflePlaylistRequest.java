/*
 * Deletes a whole user-defined playlist on the store service and routes failures through a
 * token-refresh-and-resend loop. When handleErrorBody sees an expired auth token and retryCount is
 * below three, it requests a new token. The refresh callback then builds the delete call with the
 * fresh token, stores it in call and enqueues it. A resend that fails again feeds its body back
 * into handleErrorBody, so the loop repeats until success, a different error or the cap. Callback
 * and playlistId are package-private and must be set by code in the same package before an error
 * is handled.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ApiKey;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteUserShufflePlaylistRequest extends BaseAPIStoreRequestAction {
    BaselineCallback callback;
    public Call call;
    String playlistId;
    /**
     * Grows only when the inline resend runs. Counts 0, 1 and 2 each allow another refresh, so at
     * most three resends happen before the expired-token error is reported.
     */
    public int retryCount;

    /**
     * Parses the JSON error body into an ErrorResponse with the UDP_API key and either refreshes
     * the token or passes the error on.
     */
    public final void handleErrorBody(String errorBody) {
        // This local copy is captured by the inner callbacks, so they report to whatever callback
        // held when this error was handled.
        BaselineCallback baselineCallback = callback;
        ErrorResponse errorResponse;
        try {

            Type type = new TypeToken<ErrorResponse>() {
            }.getType();

            errorResponse = new Gson().fromJson(errorBody, type);
            errorResponse.setApiKey(ApiKey.UDP_API);

            if (errorResponse.getCode() == ErrorCode.authentication_token_expired) {

                BaselineCallback<String> errorHandlerCallback = new BaselineCallback<String>() {
                    @Override
                    public void success(String objectSuccess) {
                        /*
                        call previous similar request since token is expired
                         */
                        IHttpBaseAPIService iHttpBaseAPIService = createApiService();
                        String baseUrl = getStoreBaseUrl();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("store_id", Configuration.getStoreId());
                        map.put("cred.token", UserSettingsCacheManager.getAuthToken());
                        // Rebuilt here rather than reused because the token is read from the cache
                        // only now, and a Retrofit Call cannot be enqueued twice.
                        call = iHttpBaseAPIService.deleteUserDefinedPlaylist(baseUrl, playlistId, map);
                        // Incremented before the send so the next handleErrorBody pass already
                        // counts this attempt.
                        retryCount++;
                        call.enqueue(new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {
                                if (response.isSuccessful()) {
                                    // The delete returns no body, so only a fixed marker string is
                                    // sent on success.
                                    baselineCallback.success("success");
                                } else {
                                    try {
                                        // Feeds the new failure back into this same method, which
                                        // can start another refresh-and-resend cycle.
                                        handleErrorBody(response.errorBody().string());

                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        baselineCallback.onError(createGeneralErrorResponse(e));
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable throwable) {
                                if (baselineCallback != null) {
                                    baselineCallback.onError(createErrorResponse(throwable));
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        if (baselineCallback != null) {
                            baselineCallback.onError(errorResponse);
                        }
                    }
                };
                if (retryCount < 3)
                    HttpModuleMethodManager.requestTokenGeneration(errorHandlerCallback);
                else
                    baselineCallback.onError(errorResponse);
            } else {
                baselineCallback.onError(errorResponse);
            }

        } catch (Exception je) {
            // Catches parse and tagging failures, such as a body that is not the expected JSON,
            // and reports them as a general error.
            baselineCallback.onError(createGeneralErrorResponse(je));
        }
    }

}
