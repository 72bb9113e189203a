/*
 * Wraps a caller's callback around a user-history request. An SSL_ERROR response makes it call
 * getUserHistory again with the same callback and query parameters. Any other error goes straight
 * to the caller, and a successful ListOfSongsResponseDTO is forwarded unchanged.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfSongsResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.storeapis.UserHistoryQueryParameters;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$26 implements BaselineCallback<ListOfSongsResponseDTO> {
    public final BaselineCallback val$callback;
    public final UserHistoryQueryParameters val$params;

    public HttpModuleMethodManager$26(BaselineCallback callback, UserHistoryQueryParameters params) {
        this.val$callback = callback;
        this.val$params = params;
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        // Retry the request on an SSL error
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            // The caller's callback, not this wrapper, is handed to the repeat call together with
            // the original parameters, so nothing needs rebuilding.
            HttpModuleMethodManager.getUserHistory(this.val$callback, this.val$params);
            // Returning here keeps the SSL error from also reaching the caller's onError.
            return;
        }
        this.val$callback.onError(errorResponse);
    }

    @Override
    public void success(ListOfSongsResponseDTO listOfSongsResponseDTO) {
        this.val$callback.success(listOfSongsResponseDTO);
    }
}
