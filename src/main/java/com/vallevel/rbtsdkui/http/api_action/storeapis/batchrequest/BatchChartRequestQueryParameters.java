/*
 * Plain holder of a chart id, an offset and a limit; its Builder repeats those fields and has no
 * build method.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.batchrequest;

public class BatchChartRequestQueryParameters
{
    public String chartId;
    public int    offset;
    public int    limit;

    public static class Builder
    {

        public String chartId;
        public int    offset;
        public int    limit;
    }
}
