/*
 * Retrofit callback that hands the result of one sent GetDetailUserShufflePlaylistRequest call
 * back to that request. A transport failure becomes an error for the request's BaselineCallback. A
 * successful response passes its UdpDetailDTO body to success. Any other response passes its error
 * body text to handleErrorBody, which may regenerate the token and send the request again.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UdpDetailDTO;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GetDetailUserShufflePlaylistRequest$1 implements Callback<UdpDetailDTO> {

    public final GetDetailUserShufflePlaylistRequest request;

    public GetDetailUserShufflePlaylistRequest$1(GetDetailUserShufflePlaylistRequest getDetailUserShufflePlaylistRequest) {
        this.request = getDetailUserShufflePlaylistRequest;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        GetDetailUserShufflePlaylistRequest getDetailUserShufflePlaylistRequest = this.request;
        BaselineCallback baselineCallback = getDetailUserShufflePlaylistRequest.callback;
        if (baselineCallback != null) {
            // createErrorResponse turns the Throwable into an ErrorResponse; when no callback is
            // set, the failure is dropped.
            baselineCallback.onError(getDetailUserShufflePlaylistRequest.createErrorResponse(th));
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        boolean isSuccessful = response.isSuccessful();
        GetDetailUserShufflePlaylistRequest getDetailUserShufflePlaylistRequest = this.request;
        if (isSuccessful) {
            BaselineCallback baselineCallback = getDetailUserShufflePlaylistRequest.callback;
            baselineCallback.success((UdpDetailDTO) response.body());
            return;
        }
        try {
            // Reading the error body can throw IOException; in that case handleErrorBody is
            // skipped and the exception is reported as a general error instead.
            getDetailUserShufflePlaylistRequest.handleErrorBody(response.errorBody().string());
        } catch (IOException e) {
            e.printStackTrace();
            getDetailUserShufflePlaylistRequest.callback.onError(getDetailUserShufflePlaylistRequest.createGeneralErrorResponse(e));
        }
    }
}
