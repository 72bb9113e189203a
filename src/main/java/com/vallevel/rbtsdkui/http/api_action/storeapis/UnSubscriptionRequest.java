/*
 * Cancels the user's cached catalog subscription by sending its id with status CANCELED. On
 * success, the returned subscription replaces the cached one, the user language is reapplied from
 * it, and callback receives true. The no-argument constructor builds the call at once, so the
 * cache must already hold a subscription. The int constructor skips this, so sendRequest must be
 * called before retry. An expired-token error triggers token generation, then a rebuilt call and
 * another send, for as long as retryCount is below three.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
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

/**
 * This class actually unsubscribes a user.
 */
public class UnSubscriptionRequest extends BaseAPIStoreRequestAction {
    public BaselineCallback callback;
    public Call call;
    /**
     * Counts calls to retry, and with them the number of sends.
     */
    public int retryCount;

    /**
     * The call is built but not sent. callback must be set before retry, since the response
     * handlers read it then.
     */
    public UnSubscriptionRequest() {
        retryCount = 0;
        sendRequest();
    }

    /**
     * Unlike the other store requests here, no ApiKey is set on the parsed response.
     */
    public final void handleErrorBody(String errorString) {
        final BaselineCallback callback = this.callback;
        final ErrorResponse response;
        try {
            Gson gson = new Gson();
            response = gson.fromJson(errorString, new TypeToken<ErrorResponse>() {
            }.getType());
            if (response.getCode() == ErrorCode.authentication_token_expired) {
                BaselineCallback<String> baselineCallback = new BaselineCallback<String>() {

                    @Override
                    public void success(String result) {
                        // The call is rebuilt before it is sent again, because a Retrofit Call
                        // cannot be executed twice. Rebuilding also picks up the cached token
                        // again.
                        sendRequest();
                        retry();
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        BaselineCallback currentCallback = UnSubscriptionRequest.this.callback;
                        if (currentCallback != null) {
                            currentCallback.onError(response);
                        }
                    }
                };
                // retryCount rises once per retry(). After three, no token is requested and
                // callback receives the error.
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

    public final void retry() {
        retryCount++;
        final UnSubscriptionRequest request = UnSubscriptionRequest.this;
        call.enqueue(new Callback<UserSubscriptionDTO>() {
            @Override
            public void onResponse(Call<UserSubscriptionDTO> call, Response<UserSubscriptionDTO> response) {
                boolean success = response.isSuccessful();
                // A 2xx with an empty body falls to the else branch. Retrofit gives no error body
                // for a 2xx, so callback receives a general error.
                if (success && response.body() != null) {
                    // The cache is updated before handleUserLanguage reads it back through
                    // getUserSubscription, so that order must be kept.
                    UserSettingsCacheManager.subscriptionInfo = response.body();
                    AppConfigDataManipulator.handleUserLanguage(UserSettingsCacheManager.getUserSubscription());
                    if (callback != null) {
                        callback.success(true);
                    }
                } else {
                    try {
                        if (response.errorBody() != null)
                            handleErrorBody(response.errorBody().string());
                        else if (callback != null)
                            callback.onError(request.createGeneralErrorResponse(new IOException("Empty response body")));
                    } catch (IOException e) {
                        e.printStackTrace();
                        callback.onError(request.createGeneralErrorResponse(e));
                    }
                }
            }

            @Override
            public void onFailure(Call<UserSubscriptionDTO> call, Throwable t) {
                if (callback != null) {
                    callback.onError(request.createErrorResponse(t));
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
        // The same catalog subscription id goes both in the path argument and in the body map.
        String userSubscriptionId = UserSettingsCacheManager.getUserSubscription().getCatalog_subscription().getId();

        Map<String, String> headers = new HashMap<>();

        headers.put("store_id", Configuration.getStoreId());
        headers.put("cred.token", UserSettingsCacheManager.getAuthToken());

        Map<String, String> data = new HashMap<>();
        data.put("catalog_subscription_id", UserSettingsCacheManager.getUserSubscription().getCatalog_subscription().getId());
        data.put("status", "CANCELED");

        call = restServiceInstance.unsubscribe(userHtPaSubscription, userSubscriptionId, headers, data);
    }

    /**
     * Creates the request without building the call.
     */
    public UnSubscriptionRequest(int i) {}

}
