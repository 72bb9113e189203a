/*
 * A TypeToken subclass that captures ErrorResponse as a type, so Gson can read the generic type at
 * runtime.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;

class CreateUserSubscriptionPayTMRequest$2 extends TypeToken<ErrorResponse> {

    public CreateUserSubscriptionPayTMRequest$2() {
    }
}
