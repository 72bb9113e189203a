/*
 * Retrofit callback for the shuffle playlist update. A successful response body goes straight to
 * the request's callback. An error body is passed to the request's handleErrorBody for
 * expired-token handling, and a transport failure becomes an error response. It holds the owning
 * request and reads that request's callback field at each event.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UserDefinedPlaylistDTO;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UserShufflePlaylistCallback implements Callback<UserDefinedPlaylistDTO> {

    public final UpdateUserShufflePlaylistRequest request;

    public UserShufflePlaylistCallback(UpdateUserShufflePlaylistRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(Call<UserDefinedPlaylistDTO> call, Response<UserDefinedPlaylistDTO> response) {
        if (response.isSuccessful()) {
            request.callback.success(response.body());
        } else {
            try {
                // If reading the error body throws, the failure is reported as a general error and
                // nothing is parsed.
                request.handleErrorBody(response.errorBody().string());
            } catch (IOException e) {
                e.printStackTrace();
                request.callback.onError(request.createGeneralErrorResponse(e));
            }
        }
    }

    @Override
    public void onFailure(Call<UserDefinedPlaylistDTO> call, Throwable t) {
        BaselineCallback callback = request.callback;
        if (callback != null) {
            callback.onError(request.createErrorResponse(t));
        }
    }
}
