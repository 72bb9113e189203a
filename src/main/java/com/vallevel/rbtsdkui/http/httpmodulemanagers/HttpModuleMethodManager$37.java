/*
 * Relays a batch chart request that takes both batch query parameters and a list of ids. When the
 * error code is SSL_ERROR it calls getChartsBatch again with both of them and the same callback.
 * Other errors go to the caller's onError, and the ListOfSongsResponseDTO goes to success
 * unchanged.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfSongsResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.storeapis.batchrequest.BatchChartRequestQueryParameters;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

import java.util.ArrayList;

class HttpModuleMethodManager$37 implements BaselineCallback<ListOfSongsResponseDTO> {
    public final BatchChartRequestQueryParameters val$batchParams;
    public final BaselineCallback val$callback;
    public final ArrayList val$ids;

    /**
     * Batch parameters come first here, unlike the callback-first order of most sibling wrappers.
     * The repeat call below uses the same order.
     */
    public HttpModuleMethodManager$37(BatchChartRequestQueryParameters batchParams, BaselineCallback callback, ArrayList ids) {
        this.val$batchParams = batchParams;
        this.val$callback = callback;
        this.val$ids = ids;
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        // Retry the request on an SSL error
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            // Batch parameters, callback and ids are passed in that order, so the repeat fetches
            // the same charts with the same query options.
            HttpModuleMethodManager.getChartsBatch(this.val$batchParams, this.val$callback, this.val$ids);
            return;
        }
        this.val$callback.onError(errorResponse);
    }

    @Override
    public void success(ListOfSongsResponseDTO listOfSongsResponseDTO) {
        this.val$callback.success(listOfSongsResponseDTO);
    }
}
