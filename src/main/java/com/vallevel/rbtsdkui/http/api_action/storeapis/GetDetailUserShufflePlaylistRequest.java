/*
 * Fetches the detail of a user's shuffle playlist from the store API and reports it through a
 * BaselineCallback. The constructor builds a Retrofit Call, and retry() counts the Call and sends
 * it with GetDetailUserShufflePlaylistRequest$1 as its handler. Error bodies come back to
 * handleErrorBody. An expired-token error requests a new token through
 * GetDetailUserShufflePlaylistRequest$3, whose success rebuilds the Call and sends it again; it
 * shares retryCount and call with this object.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.google.gson.Gson;
import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ApiKey;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;

import java.util.HashMap;

import retrofit2.Call;

public class GetDetailUserShufflePlaylistRequest extends BaseAPIStoreRequestAction {

    public final BaselineCallback callback;
    public final String playlistId;
    /**
     * Incremented by every retry(); once it reaches 3, an expired-token error goes straight to
     * callback.onError.
     */
    public int retryCount = 0;
    public Call call;

    public GetDetailUserShufflePlaylistRequest(BaselineCallback callback,
                                               String playlistId) {
        this.callback = callback;
        this.playlistId = playlistId;

        // Only builds the Call; nothing is sent until retry() enqueues it.
        createCall();
    }


    public final void handleErrorBody(String body) {
        ErrorResponse error;
        BaselineCallback<String> tokenGenerationCallback;

        try {
            // A body that fails to parse, or parses to null, throws here or at setApiKey and ends
            // in the catch below as a general error.
            error = (ErrorResponse) new Gson().fromJson(body, new GetDetailUserShufflePlaylistRequest$2().getType());
            error.setApiKey(ApiKey.UDP_API);

            if (error.getCode() == ErrorCode.authentication_token_expired) {
                tokenGenerationCallback = new GetDetailUserShufflePlaylistRequest$3(this, error);

                // the token is regenerated and the request sent again, at most three times
                if (retryCount < 3)
                    HttpModuleMethodManager
                            .requestTokenGeneration(tokenGenerationCallback);
                else
                    callback.onError(error);
            } else {
                callback.onError(error);
            }

        } catch (Exception e) {
            error = createGeneralErrorResponse(e);
            callback.onError(error);
        }
    }

    public final void retry() {
        retryCount++;
        call.enqueue(new GetDetailUserShufflePlaylistRequest$1(this));
    }


    public final void createCall() {
        IHttpBaseAPIService service = createApiService();
        String storeBaseUrl = getStoreBaseUrl();
        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("store_id", Configuration.getStoreId());
        // The token is read each time a Call is built, so a rebuilt Call carries whatever token is
        // cached at that moment.
        queryParams.put("cred.token", UserSettingsCacheManager.getAuthToken());

        call = service.getUdpDetailPlaylist(storeBaseUrl, playlistId, queryParams);
    }
}
