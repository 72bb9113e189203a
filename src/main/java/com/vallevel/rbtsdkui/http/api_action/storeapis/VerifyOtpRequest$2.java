/*
 * Gson type token that lets handleErrorBody parse an error body as an ErrorResponse.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;

class VerifyOtpRequest$2 extends TypeToken<ErrorResponse> {
    public VerifyOtpRequest$2() {
    }
}
