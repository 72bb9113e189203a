/*
 * Implements BaselineCallback for a String result but holds no fields, so neither handler has a
 * caller callback or request data to use.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$33 implements BaselineCallback<String> {
    @Override
    public void onError(ErrorResponse errorResponse) {
        throw null;
    }

    @Override
    public void success(String str) {
        throw null;
    }
}
