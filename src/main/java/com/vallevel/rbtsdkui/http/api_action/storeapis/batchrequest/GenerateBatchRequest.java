/*
 * Base for batch requests: holds the Retrofit call that DeleteBatchRequest and
 * GetChartsBatchRequest enqueue in execute.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.batchrequest;

import com.vallevel.rbtsdkui.http.api_action.storeapis.BaseAPIStoreRequestAction;

import retrofit2.Call;

public class GenerateBatchRequest extends BaseAPIStoreRequestAction {

    public Call    call;

}
