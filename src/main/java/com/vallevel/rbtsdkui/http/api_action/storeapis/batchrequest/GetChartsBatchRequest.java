/*
 * Chart batch request: execute enqueues the call set beforehand and delivers the results to
 * callback through GetChartsBatchRequest$1.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.batchrequest;

import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

public class GetChartsBatchRequest extends GenerateBatchRequest
{
    public BaselineCallback callback;
    public int offset ;
    public int limit;
    public String          chartType;

    public final void execute()
    {
        call.enqueue(new GetChartsBatchRequest$1(this));
    }
}
