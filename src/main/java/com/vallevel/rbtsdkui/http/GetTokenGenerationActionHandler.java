/*
 * Each instance sends one token request when execute or requestToken is called. The query carries
 * the configured store id, and the "msisdn" key is filled from AppManager's sessionToken. On
 * success, the token is cached first and then passed to the callback. Every failure is reported to
 * the callback as an ErrorResponse. A null callback is allowed: the token is still cached, and
 * failures are then dropped.
 */
package com.vallevel.rbtsdkui.http;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.http.api_action.storeapis.BaseAPIStoreRequestAction;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.cache.LocalCacheManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Gets a fresh auth token for the user's number from the store ({"token": ".."}), stores it as
 * the user's auth token and hands it to the callback. Requests that failed with an expired
 * token use it to retry.
 */
public class GetTokenGenerationActionHandler extends BaseAPIStoreRequestAction {

    private final BaselineCallback<String> callback;

    public GetTokenGenerationActionHandler(BaselineCallback<String> callback) {
        this.callback = callback;
    }

    public final void execute() {
        requestToken();
    }

    public final void requestToken() {
        HashMap<String, String> query = new HashMap<>();
        query.put("store_id", Configuration.getStoreId());
        query.put("msisdn", AppManager.getInstance().sessionToken);
        createApiService().generateToken(getStoreBaseUrl(), query).enqueue(new Callback<Map<String, String>>() {
            @Override
            public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
                // A successful HTTP status is not enough on its own. A 200 whose body has no
                // "token" entry is reported as "token request failed: 200".
                if (response.isSuccessful() && response.body() != null && response.body().get("token") != null) {
                    String token = response.body().get("token");
                    // The token is cached before the callback runs, so a resend started from the
                    // callback builds its call with the new token.
                    LocalCacheManager.getInstance().updateAuthToken(token);
                    if (callback != null) callback.success(token);
                } else if (callback != null) {
                    callback.onError(createGeneralErrorResponse(new Exception("token request failed: " + response.code())));
                }
            }

            @Override
            public void onFailure(Call<Map<String, String>> call, Throwable t) {
                // A failed call goes through createErrorResponse, unlike the non-success response
                // above, which always becomes a general error.
                if (callback != null) callback.onError(createErrorResponse(t));
            }
        });
    }
}
