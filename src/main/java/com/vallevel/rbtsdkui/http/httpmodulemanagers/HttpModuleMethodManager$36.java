/*
 * Forwards a batch content lookup to the caller's callback. An SSL_ERROR response makes it call
 * getContentBatch again with the stored id list instead of reporting the failure. Any other error,
 * and the ListOfSongsResponseDTO on success, are passed through directly.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfSongsResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

import java.util.ArrayList;

class HttpModuleMethodManager$36 implements BaselineCallback<ListOfSongsResponseDTO> {
    public final BaselineCallback val$callback;
    public final ArrayList val$ids;

    public HttpModuleMethodManager$36(BaselineCallback callback, ArrayList ids) {
        this.val$callback = callback;
        this.val$ids = ids;
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        // Retry the request on an SSL error
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            // The same ArrayList instance captured at construction is handed back, with no copy
            // made here.
            HttpModuleMethodManager.getContentBatch(this.val$callback, this.val$ids);
            return;
        }
        this.val$callback.onError(errorResponse);
    }

    @Override
    public void success(ListOfSongsResponseDTO listOfSongsResponseDTO) {
        this.val$callback.success(listOfSongsResponseDTO);
    }
}
