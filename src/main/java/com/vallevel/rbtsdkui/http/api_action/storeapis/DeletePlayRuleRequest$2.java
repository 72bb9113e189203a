/*
 * Captures ErrorResponse as a Type so Gson can parse delete-play-rule error bodies.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;

class DeletePlayRuleRequest$2 extends TypeToken<ErrorResponse> {
    public DeletePlayRuleRequest$2() {
    }
}
