/*
 * Passes the PromoDTO from a promotion lookup straight to the caller's callback, and handles
 * errors according to their code.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.model.PromoDTO;

class HttpModuleMethodManager$63 implements BaselineCallback<PromoDTO> {
    public final BaselineCallback callback;
    public final String id;

    public HttpModuleMethodManager$63(BaselineCallback baselineCallback, String str) {
        this.callback = baselineCallback;
        this.id = str;
    }

    @Override // com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
    public void success(PromoDTO promoDTO) {
        this.callback.success(promoDTO);
    }

    @Override // com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
    public void onError(ErrorResponse errorResponse) {
        // An SSL_ERROR is not delivered. Instead getEventPromotion runs again with the caller's
        // own callback and the same id, so the result of that call reaches the caller directly
        // rather than through this instance. Other codes go straight to the caller.
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            HttpModuleMethodManager.getEventPromotion(this.callback, this.id);
            return;
        }
        this.callback.onError(errorResponse);
    }
}
