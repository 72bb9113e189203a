/*
 * Token-refresh callback for a playlist update that failed with an expired token. When a token
 * arrives it rebuilds the call and retries. If token generation fails, it reports the original
 * expired-token error, not the token failure.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class UpdateUserShufflePlaylistRequest$3 implements BaselineCallback<String> {
    public final UpdateUserShufflePlaylistRequest request;
    public final ErrorResponse errorResponse;

    @Override
    public void onError(ErrorResponse tokenErrorResponse) {
        if (request.callback != null) {
            request.callback.onError(errorResponse);
        }
    }

    @Override
    public void success(String token) {
        // createCall must run first, because retry enqueues whatever call holds and a Retrofit
        // call can run only once.
        request.createCall();
        request.retry();
    }

    public UpdateUserShufflePlaylistRequest$3(UpdateUserShufflePlaylistRequest request, ErrorResponse errorResponse) {
        this.request = request;
        this.errorResponse = errorResponse;
    }
}
