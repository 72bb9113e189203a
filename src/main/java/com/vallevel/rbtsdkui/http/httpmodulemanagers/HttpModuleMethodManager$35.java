/*
 * Relays a batch deletion of play rules, where success yields the list of strings returned. An
 * SSL_ERROR triggers deleteBatchPlayRules again with the same id list and callback. Other errors
 * go to the caller.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

import java.util.ArrayList;
import java.util.List;

class HttpModuleMethodManager$35 implements BaselineCallback<List<String>> {
    public final BaselineCallback val$callback;
    /**
     * A raw ArrayList of ids is stored by reference. Changes made to that list before a repeat
     * call would therefore be seen by the repeat.
     */
    public final ArrayList val$ids;

    public HttpModuleMethodManager$35(BaselineCallback callback, ArrayList ids) {
        this.val$callback = callback;
        this.val$ids = ids;
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        // Retry the request on an SSL error
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            HttpModuleMethodManager.deleteBatchPlayRules(this.val$callback, this.val$ids);
            return;
        }
        this.val$callback.onError(errorResponse);
    }

    @Override
    public void success(List<String> list) {
        this.val$callback.success(list);
    }
}
