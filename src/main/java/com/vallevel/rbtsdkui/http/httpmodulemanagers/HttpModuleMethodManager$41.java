/*
 * Handles a UserSubscriptionDTO result without holding any caller callback. On an SSL_ERROR its
 * error handler asks HttpModuleAPIAccessor.requestAppUtility() to run rather than repeating a
 * subscription request.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.HttpModuleAPIAccessor;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$41 implements BaselineCallback<UserSubscriptionDTO> {
    @Override
    public void onError(ErrorResponse errorResponse) {
        if (errorResponse.getCode() != ErrorCode.SSL_ERROR) {
            throw null;
        }
        errorResponse.getDescription();
        // The handler ends here without passing anything on, since this class has no stored
        // callback to inform.
        HttpModuleAPIAccessor.requestAppUtility();
    }

    @Override
    public void success(UserSubscriptionDTO userSubscriptionDTO) {
        throw null;
    }
}
