/*
 * Retrofit callback for the delete-play-rule call. A successful reply removes the rule from the
 * cache and reports "success", but only when a callback is set; with no callback the cache is left
 * unchanged. An HTTP error with a body goes to request.handleErrorResponse; an error without a
 * body is not reported at all. A transport failure is turned into an error response.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeletePlayRuleRequest$1 implements Callback<Void> {

    public final DeletePlayRuleRequest request;

    public DeletePlayRuleRequest$1(DeletePlayRuleRequest request) {
        this.request = request;
    }

    @Override
    public final void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
            if (this.request.callback != null) {
                // The cache is updated only after the server confirms the delete.
                UserSettingsCacheManager.removeSong(this.request.playRuleId);
                this.request.callback.success("success");
            }
            return;
        }
        if (null != response.errorBody()) {
            try {
                this.request.handleErrorResponse(response.errorBody().string());
            } catch (IOException e) {
                e.printStackTrace();
                // An unreadable error body is reported as a general error, skipping the
                // token-expiry check.
                this.request.callback.onError(this.request.createGeneralErrorResponse(e));
            }
        }
    }

    @Override
    public final void onFailure(Call<Void> call, Throwable t) {
        t.getMessage();
        BaselineCallback<String> callback = this.request.callback;
        if (callback != null) {
            callback.onError(this.request.createErrorResponse(t));
        }
    }
}
