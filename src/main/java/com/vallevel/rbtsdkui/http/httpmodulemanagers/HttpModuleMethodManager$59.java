/*
 * Wraps a caller's callback for HttpModuleMethodManager.getContentIdFromIsrc, whose result is an
 * IsrcContentModel. The model passes straight through. An SSL_ERROR reruns the lookup with the
 * same callback and list, and other errors go to the caller.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.model.IsrcContentModel;

import java.util.ArrayList;

class HttpModuleMethodManager$59
implements BaselineCallback<IsrcContentModel> {
    public final BaselineCallback callback;
    /**
     * A raw ArrayList held by reference, not copied, so the retry sends the list as it stands at
     * retry time, including items added or removed since the first call.
     */
    public final ArrayList items;

    public HttpModuleMethodManager$59(BaselineCallback baselineCallback, ArrayList arrayList) {
        this.callback = baselineCallback;
        this.items = arrayList;
    }

    @Override
    public final void onError(ErrorResponse errorResponse) {
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            HttpModuleMethodManager.getContentIdFromIsrc(this.callback, this.items);
            return;
        }
        this.callback.onError(errorResponse);
    }

    @Override
    public final void success(IsrcContentModel isrcContentModel) {
        this.callback.success(isrcContentModel);
    }
}
