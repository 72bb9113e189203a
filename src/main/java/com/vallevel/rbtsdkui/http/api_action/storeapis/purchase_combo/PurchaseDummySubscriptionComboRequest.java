/*
 * Parses a failed subscription purchase-combo reply into an ErrorResponse and tags it with the
 * same PURCHASE_COMBO_API key that the plain combo request uses. For an expired auth token, it
 * starts a token request whose result reaches a PurchaseDummySubscriptionComboRequest$3.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import com.google.gson.Gson;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ApiKey;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.storeapis.BaseAPIStoreRequestAction;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;

import java.lang.reflect.Type;

public class PurchaseDummySubscriptionComboRequest extends BaseAPIStoreRequestAction {


    public final void handleErrorResponse(String errorBody) {
        try {
            Gson gsonErr = new Gson();
            Type typeErrorResponset = new PurchaseDummySubscriptionComboRequest$2().getType();
            // An empty body makes Gson return null, so tagging it throws and the catch block takes
            // over.
            ErrorResponse errorResponse = gsonErr.<ErrorResponse>fromJson(errorBody, typeErrorResponset);
            errorResponse.setApiKey(ApiKey.PURCHASE_COMBO_API);
            // Only an expired token is handled; any other code ends in a NullPointerException
            if (errorResponse.getCode() != ErrorCode.authentication_token_expired) {
                throw null;
            }
            HttpModuleMethodManager.requestTokenGeneration(new PurchaseDummySubscriptionComboRequest$3(this, errorResponse));
        } catch (Exception ex) {
            // Parse errors such as malformed JSON end up here and are turned into a general error
            // by the base class.
            createGeneralErrorResponse(ex);
            throw null;
        }
    }

}
