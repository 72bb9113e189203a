/*
 * Retrofit callback for InitiateResponseDTO that ends each outcome without delivering a result.
 * Success and transport failure end at once. An unsuccessful response first reads its error body
 * as a string, and the text is not kept.
 */
package com.vallevel.rbtsdkui.http.api_action.digital;

import com.vallevel.rbtsdkui.http.api_action.digital.dto.InitiateResponseDTO;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// every path ends by throwing a NullPointerException
class InitiateResponseCallback implements Callback<InitiateResponseDTO>{

    @Override
    public final void onResponse(Call<InitiateResponseDTO> call, Response<InitiateResponseDTO> response) {
        if (response.isSuccessful()) {
            throw null;
        }
        try {
            // Consumes the error body stream; an IOException here is printed before the method
            // ends.
            response.errorBody().string();
        } catch (IOException e) {
            e.printStackTrace();
            throw null;
        }
        throw null;
    }

    @Override
    public final void onFailure(Call<InitiateResponseDTO> call, Throwable t) {
        throw null;
    }
}
