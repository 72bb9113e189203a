/*
 * Receives the outcome of a token regeneration that
 * GetDetailUserShufflePlaylistRequest.handleErrorBody starts after an expired-token error. It
 * keeps both the request and that original error.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class GetDetailUserShufflePlaylistRequest$3 implements BaselineCallback<String> {

    public final GetDetailUserShufflePlaylistRequest request;

    public final ErrorResponse error;

    public GetDetailUserShufflePlaylistRequest$3(GetDetailUserShufflePlaylistRequest getDetailUserShufflePlaylistRequest, ErrorResponse errorResponse) {
        this.request = getDetailUserShufflePlaylistRequest;
        this.error = errorResponse;
    }

    @Override // com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
    public final void onError(ErrorResponse errorResponse) {
        BaselineCallback baselineCallback = this.request.callback;
        if (baselineCallback != null) {
            // The stored expired-token error is reported, not the regeneration error passed in.
            baselineCallback.onError(this.error);
        }
    }

    @Override // com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
    public final void success(String str) {
        GetDetailUserShufflePlaylistRequest getDetailUserShufflePlaylistRequest = this.request;
        // A Retrofit Call can be sent only once, so createCall builds a fresh one, which reads the
        // auth token from UserSettingsCacheManager again; the token string passed to this method
        // is not used.
        getDetailUserShufflePlaylistRequest.createCall();
        getDetailUserShufflePlaylistRequest.retry();
    }
}
