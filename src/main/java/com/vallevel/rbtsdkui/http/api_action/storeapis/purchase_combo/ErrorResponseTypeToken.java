/*
 * Named TypeToken subclass that captures the ErrorResponse type for Gson deserialization.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;

class ErrorResponseTypeToken extends TypeToken<ErrorResponse> {
}
