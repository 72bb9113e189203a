/*
 * Retrofit callback for the create-subscription call that routes each outcome. A successful reply
 * stores its body in the shared cache and then starts a GetUserSubscriptionRequest, whose $1$1
 * callback gives the final answer to request.callback. An HTTP error passes the raw error body to
 * request.handleErrorResponse, which may refresh the token and resend. A transport failure becomes
 * an error response through createErrorResponse.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.vallevel.rbtsdkui.http.api_action.dtos.UserSubscriptionDTO;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CreateUserSubscriptionRequest$1 implements Callback<UserSubscriptionDTO> {

    public final CreateUserSubscriptionRequest request;

    public CreateUserSubscriptionRequest$1(CreateUserSubscriptionRequest request) {
        this.request = request;
    }

    @Override
    public final void onResponse(Call<UserSubscriptionDTO> call, Response<UserSubscriptionDTO> response) {
        if (response.isSuccessful()) {
            // The body is cached before the follow-up fetch starts, so $1$1 can still report
            // something from the cache if that fetch fails.
            UserSettingsCacheManager.subscriptionInfo = response.body();
            new GetUserSubscriptionRequest(new CreateUserSubscriptionRequest$1$1(this)).enqueueRequest();
            return;
        }
        try {
            // Reading the error body can throw IOException; that case becomes a general error
            // instead of going through the token-expiry check.
            this.request.handleErrorResponse(response.errorBody().string());
        } catch (IOException e) {
            e.printStackTrace();
            this.request.callback.onError(this.request.createGeneralErrorResponse(e));
        }
    }

    @Override
    public final void onFailure(Call<UserSubscriptionDTO> call, Throwable t) {
        BaselineCallback<UserSubscriptionDTO> callback = this.request.callback;
        // A transport failure is dropped silently when no callback is set.
        if (callback != null) {
            callback.onError(this.request.createErrorResponse(t));
        }
    }
}
