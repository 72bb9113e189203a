/*
 * Retrofit callback for the purchase-combo call: onResponse separates successful replies from
 * error replies and reads an error reply's body as text, while onFailure reads the transport
 * error's message.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Every path ends by throwing a NullPointerException.
class PurchaseDummyComboRequest$1 implements Callback<PurchaseComboResponseDTO> {

    @Override
    public void onResponse(Call<PurchaseComboResponseDTO> call, Response<PurchaseComboResponseDTO> response) {
        // Codes 200 to 299 count as successful, so a 401 reply goes on to the error-body read.
        if (response.isSuccessful()) {
            throw null;
        }
        try {
            response.errorBody().string();
        } catch (IOException iOException) {
            iOException.printStackTrace();
            throw null;
        }
        throw null;
    }

    @Override
    public void onFailure(Call<PurchaseComboResponseDTO> call, Throwable throwable) {
        throwable.getMessage();
        throw null;
    }
}
