/*
 * Fetches the user's list of user-defined playlists from the store service, optionally paged, and
 * passes the parsed ListOfUserDefinedPlaylistDTO to callback. The caller sets offset, maxCount and
 * callback, calls createCall to build the request, then calls retry to count and enqueue it.
 * Unsuccessful responses go to handleErrorBody. There, an expired auth token under the three-send
 * cap triggers a token refresh, then a rebuilt call is enqueued with the new token. Any other
 * error, a parse failure or a network failure is delivered to callback.onError.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.ListOfUserDefinedPlaylistDTO;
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

public class GetAllUserShufflePlaylistRequest extends BaseAPIStoreRequestAction {
    public BaselineCallback callback;
    public Call<ListOfUserDefinedPlaylistDTO> call;
    /**
     * Paging values are kept as strings and sent as given. A null value means the key is not sent
     * at all.
     */
    public String offset, maxCount;
    /**
     * Counts sends through retry without ever resetting. The third failed send with an expired
     * token is reported rather than retried.
     */
    public int retryCount;

    /**
     * Parses the JSON error body into an ErrorResponse tagged UDP_API and chooses between a token
     * refresh and reporting the error.
     */
    public final void handleErrorBody(String errorBody) {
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
                        createCall();
                        // The call is rebuilt because the token is read only in createCall, and a
                        // Retrofit Call cannot be enqueued twice.
                        retry();

                    }

                    @Override
                    public void onError(ErrorResponse tokenErrorResponse) {
                        if (callback != null) {
                            // Passes on the original server error instead of the token-generation
                            // error given to this method.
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
            // Any exception while parsing, for example a non-JSON body, becomes a general error
            // for the caller.
            baselineCallback.onError(createGeneralErrorResponse(je));
        }
    }

    public final void retry() {
        // Incremented before the send so handleErrorBody's cap check includes this attempt.
        retryCount++;
        call.enqueue(new Callback<ListOfUserDefinedPlaylistDTO>() {
            @Override
            public void onResponse(Call<ListOfUserDefinedPlaylistDTO> call, Response<ListOfUserDefinedPlaylistDTO> response) {
                if (response.isSuccessful()) {
                    // Retrofit has already converted the body into the playlist DTO, which is
                    // handed over unchanged.
                    callback.success(response.body());
                } else {
                    try {
                        // A failed fetch re-enters handleErrorBody, which may refresh the token
                        // and resend until the cap.
                        handleErrorBody(response.errorBody().string());

                    } catch (IOException e) {
                        e.printStackTrace();
                        callback.onError(createGeneralErrorResponse(e));
                    }
                }
            }

            @Override
            public void onFailure(Call<ListOfUserDefinedPlaylistDTO> call, Throwable throwable) {
                if (callback != null) {
                    callback.onError(createErrorResponse(throwable));
                }
            }
        });
    }

    public final void createCall() {
        IHttpBaseAPIService iHttpBaseAPIService = createApiService();
        String baseUrl = getStoreBaseUrl();
        HashMap<String, String> map = new HashMap<>();
        // Example: maxCount "20" and offset "0" give a map of max=20, offset=0, store_id and
        // cred.token. If both are null, only the last two are sent.
        if (maxCount != null
        )
            map.put("max", maxCount);
        if (offset != null
        )
            map.put("offset", offset);
        map.put("store_id", Configuration.getStoreId());
        // The token is read from the cache on every build, which is why the refresh path must call
        // this method before resending.
        map.put("cred.token", UserSettingsCacheManager.getAuthToken());
        call = iHttpBaseAPIService.getAllUserPlaylist(baseUrl, map);
    }


}
