/*
 * Retrofit callback for the free song count call that GetFreeSongsCountRequest$3 sends. It acts
 * only on a response that is not successful: its error body text goes to handleErrorBody, which
 * can regenerate the token and send the call again.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.vallevel.rbtsdkui.http.api_action.dtos.FreeSongCountResponseDTO;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GetFreeSongsCountRequest$1 implements Callback<FreeSongCountResponseDTO> {

    public final GetFreeSongsCountRequest request;

    public GetFreeSongsCountRequest$1(GetFreeSongsCountRequest getFreeSongsCountRequest) {
        this.request = getFreeSongsCountRequest;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        th.getMessage();
        GetFreeSongsCountRequest getFreeSongsCountRequest = this.request;
        getFreeSongsCountRequest.getClass();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        GetFreeSongsCountRequest getFreeSongsCountRequest = this.request;
        if (response.isSuccessful()) {
            getFreeSongsCountRequest.getClass();
        } else {
            try {
                // Reading the error body can throw IOException; in that case handleErrorBody is
                // skipped and a general error response is built from the exception.
                getFreeSongsCountRequest.handleErrorBody(response.errorBody().string());
            } catch (IOException e) {
                e.printStackTrace();
                getFreeSongsCountRequest.getClass();
                getFreeSongsCountRequest.createGeneralErrorResponse(e);
            }
        }
    }
}
