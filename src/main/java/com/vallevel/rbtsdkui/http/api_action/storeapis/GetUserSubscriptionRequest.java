/*
 * Fetches the user's subscriptions from the store, caches the first one and applies the
 * subscription's language through AppConfigDataManipulator. Both constructors build the call
 * immediately but do not send it, so enqueueRequest must be called afterwards. The callback is
 * optional and every report is null-checked, so a request without a callback only updates the
 * cache and the saved check time. An expired-token error triggers token regeneration, then a
 * rebuilt call and a new enqueue, while retryCount is below 3.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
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
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetUserSubscriptionRequest extends BaseAPIStoreRequestAction {


    public Call<List<UserSubscriptionDTO>> call;

    /**
     * Incremented on each enqueue. Once three attempts have been made, an expired-token error is
     * reported instead of refreshed.
     */
    public int retryCount = 0;

    public BaselineCallback<String> callback;

    /**
     * Builds the call at once with the current token and language; the request is sent only by
     * enqueueRequest.
     */
    public GetUserSubscriptionRequest(BaselineCallback<String> callback) {
        this.callback = callback;
        requestSubscription();
    }

    /**
     * Without a callback, results reach only UserSettingsCacheManager, and errors are dropped.
     */
    public GetUserSubscriptionRequest() {
        requestSubscription();
    }

    public final void handleErrorResponse(String errorResponse) {
        final  BaselineCallback<String> requestCallback = callback;
        try {
            Gson gson = new Gson();
            final ErrorResponse errorResponseObj = gson.fromJson(errorResponse, new TypeToken<ErrorResponse>() {
            }.getType());
            if (errorResponseObj.getCode() == ErrorCode.authentication_token_expired) {
                BaselineCallback<String> tokenErrorCallback = new BaselineCallback<String>() {
                    @Override
                    public void success(String response) {
                        // requestSubscription builds a fresh call carrying the regenerated token
                        // before it is enqueued again.
                        requestSubscription();
                        enqueueRequest();
                    }

                    @Override
                    public void onError(ErrorResponse error) {
                        if(callback != null)
                         callback.onError(errorResponseObj);
                    }
                };
                // The retry limit applies even without a callback. Errors past the limit are then
                // dropped.
                if (retryCount < 3)
                HttpModuleMethodManager.requestTokenGeneration(tokenErrorCallback);
                else if (requestCallback != null)
                    requestCallback.onError(errorResponseObj);

            } else if (requestCallback != null) {
                requestCallback.onError(errorResponseObj);
            }
        } catch (Exception e) {
            if (requestCallback != null)
                requestCallback.onError(createGeneralErrorResponse(e));
        }
    }

    public final void enqueueRequest() {
        retryCount++;
        call.enqueue(new Callback<List<UserSubscriptionDTO>>() {
            @Override
            public void onResponse(Call<List<UserSubscriptionDTO>> call, Response<List<UserSubscriptionDTO>> response) {
                // A successful response with a null body also falls to the else branch. Its
                // errorBody is null, so callback receives a general error.
                if (response.isSuccessful() && response.body() != null) {
                    // Records the time of this successful check under the
                    // "user_status_check_in_millies" key.
                    SharedPrefProviderKt.INSTANCE.putLong(System.currentTimeMillis(), "user_status_check_in_millies");
                    // Only the first subscription is kept; an empty list leaves none.
                    UserSettingsCacheManager.subscriptionInfo = response.body().isEmpty() ? null : response.body().get(0);
                    // Language handling runs against the subscription just cached, which is null
                    // when the list was empty.
                    AppConfigDataManipulator.handleUserLanguage(UserSettingsCacheManager.getUserSubscription());
                    if (callback != null)
                        callback.success("success");

                } else {
                    try {
                        if (response.errorBody() != null) {
                            String rawResponse = response.errorBody().string();
                            handleErrorResponse(rawResponse);
                        } else if (callback != null) {
                            // A failed response without any error body is reported as a general
                            // error.
                            callback.onError(createGeneralErrorResponse(new IOException("Empty response body")));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (callback != null)
                            callback.onError(createGeneralErrorResponse(e));
                    }
                }
            }

            @Override
            public void onFailure(Call<List<UserSubscriptionDTO>> call, Throwable t) {
                if (callback != null)
                callback.onError(createErrorResponse(t));
            }
        });
    }

    public final void requestSubscription() {
        HashMap<String, String> paramMap = new HashMap<>();

        paramMap.put("store_id", Configuration.getStoreId());
        paramMap.put("cred.token", UserSettingsCacheManager.getAuthToken());
        // A missing language code is sent as an empty string rather than left out of the map.
        paramMap.put("language", AppManager.getInstance().getLanguageCode() != null ? AppManager.getInstance().getLanguageCode() : "");

        final IHttpBaseAPIService apiService = createApiService();
        final String baseUrl = getStoreBaseUrl();

        this.call = apiService.getUserSubscription(baseUrl, paramMap);
    }

}
