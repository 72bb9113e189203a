/*
 * A BaselineCallback for a string result whose success and onError both throw a
 * NullPointerException through throw null, whatever they receive.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class CreateUserSubscriptionPayTMRequest$3 implements BaselineCallback<String> {

    @Override
    public final void onError(final ErrorResponse errorResponse)
    {
        throw null;
    }

    @Override
    public final void success(final String s)
    {
        throw null;
    }
}
