/*
 * Batch delete: execute enqueues the call set beforehand, and deletedIds must follow the batch
 * item order so that songs are removed from the cache correctly.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.batchrequest;

import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

import java.util.ArrayList;

public class DeleteBatchRequest extends GenerateBatchRequest
{
    public BaselineCallback callback;
    public ArrayList        deletedIds;

    public final void execute()
    {
        call.enqueue(new DeleteBatchRequest$1(this));
    }
}
