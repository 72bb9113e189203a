/*
 * Turns a failed purchase-combo reply into an ErrorResponse tagged with the purchase-combo API
 * key. When the code is an expired auth token, it asks HttpModuleMethodManager for a new one and
 * hands over a PurchaseDummyComboRequest$3 that receives the outcome.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import com.google.gson.Gson;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ApiKey;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.storeapis.BaseAPIStoreRequestAction;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;

import java.lang.reflect.Type;

public class PurchaseDummyComboRequest extends BaseAPIStoreRequestAction {


    public final void handleErrorResponse(String errorBody) {
        try {
            Gson gsonErr = new Gson();
            Type typeErrorResponset = new PurchaseDummyComboRequest$2().getType();
            // Gson yields null for an empty body, so the setApiKey call below throws and control
            // moves to the catch block.
            ErrorResponse errorResponse = gsonErr.<ErrorResponse>fromJson(errorBody, typeErrorResponset);
            errorResponse.setApiKey(ApiKey.PURCHASE_COMBO_API);
            // Only an expired token is handled; any other code ends in a NullPointerException
            if (errorResponse.getCode() != ErrorCode.authentication_token_expired) {
                throw null;
            }
            HttpModuleMethodManager.requestTokenGeneration(new PurchaseDummyComboRequest$3(this, errorResponse));
        } catch (Exception ex) {
            // An exception from parsing, tagging or starting the token request becomes a general
            // error through the base class.
            createGeneralErrorResponse(ex);
            throw null;
        }
    }

}
