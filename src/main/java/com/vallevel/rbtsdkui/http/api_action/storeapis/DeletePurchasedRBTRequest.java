/*
 * Removes a purchased item from the user's store list, identified by songId and itemType. The
 * caller sets callback and the ids, then calls sendRequest to build the Call and retry to enqueue
 * it. DeletePurchasedRBTRequest$1 handles the reply, updates the shared purchase cache on success,
 * and passes error bodies to handleErrorResponse. An expired-token error triggers a token refresh
 * and resend through DeletePurchasedRBTRequest$3. This repeats until retryCount reaches 3, after
 * which the expired-token error is reported. All other errors, and bodies that fail to parse, are
 * reported to callback.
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

import java.lang.reflect.Type;
import java.util.HashMap;

import retrofit2.Call;

public class DeletePurchasedRBTRequest extends BaseAPIStoreRequestAction {

    public BaselineCallback<String> callback;

    /**
     * songId is passed to the delete call and later matched against cached entries; itemType is
     * sent only as a header.
     */
    public String songId, itemType;

    public Call<Void> call;

    /**
     * Incremented on every enqueue; the first send sets it to 1.
     */
    public int retryCount = 0;

    public final void sendRequest() {
        IHttpBaseAPIService retrofitService = createApiService();
        String baseUrl = getStoreBaseUrl();
        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("cred.token", UserSettingsCacheManager.getAuthToken());
        headerParams.put("store_id", Configuration.getStoreId());
        headerParams.put("itemType", itemType);
        // Only builds the Call with the current cached token; retry sends it.
        call = retrofitService.deleteSongFromPurchasedRBTList(baseUrl, songId, headerParams);
    }

    public final void retry() {
        retryCount++;
        // Must follow sendRequest, since it enqueues whatever Call that method last built.
        call.enqueue(new DeletePurchasedRBTRequest$1(this));
    }

    public final void handleErrorResponse(String responseString) {
        BaselineCallback<String> callback = this.callback;
        try {
            Type responseType = new DeletePurchasedRBTRequest$2().getType();
            ErrorResponse response = new Gson().fromJson(responseString, responseType);
            // Tagged DELETE_SONG_API, the same key DeletePlayRuleRequest uses.
            response.setApiKey(ApiKey.DELETE_SONG_API);
            if (response.getCode() == ErrorCode.authentication_token_expired) {
                DeletePurchasedRBTRequest$3 refresTokenCallback = new DeletePurchasedRBTRequest$3(this, response);
                // Refreshes happen only at counts 1 and 2, so the item is sent at most three times
                // before the expired-token error is reported.
                if (this.retryCount < 3) {
                    HttpModuleMethodManager.requestTokenGeneration(refresTokenCallback);
                } else {
                    callback.onError(response);
                }
            }
            else {
                callback.onError(response);
            }
        } catch (Exception e) {
            // Malformed or unexpected error bodies are reported as a general error with no retry.
            callback.onError(createGeneralErrorResponse(e));
        }
    }
}
