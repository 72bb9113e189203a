/*
 * Retrofit callback typed for the payment response model. The constructor executes throw null,
 * which raises a NullPointerException, so no instance can be created. Each handler raises the same
 * exception after at most reading the error body or the failure message.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Stub callback: every path ends by throwing
class GetPaymentCallback implements Callback<PayTMGetPaymentDTO> {

    public GetPaymentCallback() {
        throw null;
    }

    @Override
    public void onResponse(Call<PayTMGetPaymentDTO> call, Response<PayTMGetPaymentDTO> response) {
        if (response.isSuccessful()) {
            throw null;
        } else {
            try {
                // On an unsuccessful status the error body is read as a string and discarded; an
                // IOException while reading is printed before the throw.
                response.errorBody().string();
            } catch (IOException e) {
                e.printStackTrace();
                throw null;
            }
            throw null;
        }
    }

    @Override
    public void onFailure(Call<PayTMGetPaymentDTO> call, Throwable t) {
        t.getMessage();
        throw null;
    }
}
