/*
 * Runs after a successful create, as the callback of the follow-up GetUserSubscriptionRequest, and
 * reports the cached subscription to the original request's callback. Both outcomes end in a
 * success report, so a failed refresh still hands back whatever the cache holds.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.vallevel.rbtsdkui.http.api_action.dtos.UserSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;

class CreateUserSubscriptionRequest$1$1 implements BaselineCallback<String> {

    public final CreateUserSubscriptionRequest$1 responseCallback;

    public CreateUserSubscriptionRequest$1$1(CreateUserSubscriptionRequest$1 responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public final void onError(ErrorResponse error) {
        // A failed refresh is not passed on as an error; the caller gets the cached subscription
        // from before the refresh.
        UserSubscriptionDTO subscriptionDTO = UserSettingsCacheManager.getUserSubscription();
        responseCallback.request.callback.success(subscriptionDTO);
    }

    @Override
    public final void success(String response) {
        CreateUserSubscriptionRequest$1 responseCallback = this.responseCallback;
        if (responseCallback.request.callback != null) {
            // The String response is ignored; the result always comes from the cache, not from
            // parsing this reply.
            UserSubscriptionDTO subscriptionDTO = UserSettingsCacheManager.getUserSubscription();
            responseCallback.request.callback.success(subscriptionDTO);
        }
    }
}
