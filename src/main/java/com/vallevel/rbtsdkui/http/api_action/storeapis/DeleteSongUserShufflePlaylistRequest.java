/*
 * Removes one song from a user-defined playlist on the store service and reports the result
 * through callback. A caller fills playlistId, songId and callback, builds the request with
 * createCall, then sends it with retry, which counts the attempt and enqueues call. Any
 * non-successful response body goes to handleErrorBody. There, an expired auth token under the
 * retry cap triggers a token refresh, then a rebuilt call is sent again. Other server errors,
 * unparsable bodies and network failures all end in callback.onError.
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

public class DeleteSongUserShufflePlaylistRequest extends BaseAPIStoreRequestAction {
    public BaselineCallback callback;
    public Call call;
    public String playlistId, songId;
    /**
     * Counts sends made through retry and is never reset here. Example: sends 1 and 2 hit an
     * expired token and each get a refresh. Send 3 also expires, 3 < 3 is false, and the error is
     * reported.
     */
    public int retryCount;

    /**
     * Turns a raw JSON error body into an ErrorResponse tagged with the UDP_API key, then decides
     * between a token refresh and reporting the error.
     */
    public final void handleErrorBody(String errorBody) {
        BaselineCallback baselineCallback = callback;
        ErrorResponse errorResponse;
        try {

            Type type = new TypeToken<ErrorResponse>() {
            }.getType();

            errorResponse = new Gson().fromJson(errorBody, type);
            errorResponse.setApiKey(ApiKey.UDP_API);

            // Only the expired-token code leads to a refresh. Every other server code is passed
            // straight to the caller.
            if (errorResponse.getCode() == ErrorCode.authentication_token_expired) {

                BaselineCallback<String> errorHandlerCallback = new BaselineCallback<String>() {
                    @Override
                    public void success(String objectSuccess) {
                        /*
                        call previous similar request since token is expired
                         */
                        createCall();
                        // The call is rebuilt first because createCall reads the freshly cached
                        // token, and a Retrofit Call instance cannot be enqueued a second time.
                        retry();

                    }

                    @Override
                    public void onError(ErrorResponse tokenErrorResponse) {
                        if (callback != null) {
                            // Hands the caller the original server error, not the token-generation
                            // error this method received.
                            callback.onError(errorResponse);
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
            // Catches any exception during parsing or tagging, so a malformed body still reaches
            // the caller as a general error.
            baselineCallback.onError(createGeneralErrorResponse(je));
        }
    }

    public final void retry() {
        // Incremented before enqueueing, so the cap check in handleErrorBody sees this send as
        // already made.
        retryCount++;
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // The response type is Void, so success carries only a fixed marker string.
                    callback.success("success");
                } else {
                    try {
                        // A failed response loops back through handleErrorBody, which may refresh
                        // the token and resend again until the cap is reached.
                        handleErrorBody(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                        callback.onError(createGeneralErrorResponse(e));
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable throwable) {
                if (callback != null) {
                    callback.onError(createErrorResponse(throwable));
                }
            }
        });
    }

    /**
     * Must run before each send, because it stores a new Call in the shared call field and reads
     * the current auth token from the settings cache at that moment.
     */
    public final void createCall() {
        IHttpBaseAPIService iHttpBaseAPIService = createApiService();
        String baseUrl = getStoreBaseUrl();
        HashMap<String, String> map = new HashMap<>();
        map.put("store_id", Configuration.getStoreId());
        map.put("cred.token", UserSettingsCacheManager.getAuthToken());
        // The store id and token travel in a map next to the base URL and both ids. Changing
        // playlistId or songId has no effect until createCall runs again.
        call = iHttpBaseAPIService.deleteContentToUserDefinedPlaylist(baseUrl, playlistId, songId, map);
    }
}
