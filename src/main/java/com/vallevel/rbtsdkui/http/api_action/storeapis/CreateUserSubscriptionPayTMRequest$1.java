/*
 * A Retrofit callback for a PayTM payment response whose constructor and every callback path end
 * in throw null, raising a NullPointerException. On an unsuccessful response the error body is
 * read first, and an IOException from that read is printed before the throw.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.PayTMGetPaymentDTO;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CreateUserSubscriptionPayTMRequest$1 implements Callback<PayTMGetPaymentDTO> {

    public CreateUserSubscriptionPayTMRequest$1() {
        throw null;
    }

    @Override
    public final void onResponse(Call<PayTMGetPaymentDTO> call, Response<PayTMGetPaymentDTO> response) {
        if (response.isSuccessful()) {
            throw null;
        }
        try {
            response.errorBody().string();
        } catch (IOException e) {
            e.printStackTrace();
            throw null;
        }
        throw null;
    }

    @Override
    public final void onFailure(Call<PayTMGetPaymentDTO> call, Throwable t) {
        throw null;
    }
}
