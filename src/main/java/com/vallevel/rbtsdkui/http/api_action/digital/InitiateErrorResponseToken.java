/*
 * Gson TypeToken subclass whose empty constructor captures ErrorResponse as its type, usable with
 * fromJson.
 */
package com.vallevel.rbtsdkui.http.api_action.digital;

import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;

class InitiateErrorResponseToken extends TypeToken<ErrorResponse> {
    public InitiateErrorResponseToken() {
    }
}
