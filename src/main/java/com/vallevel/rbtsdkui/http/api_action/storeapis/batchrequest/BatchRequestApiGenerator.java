/*
 * Declares no members and holds no state or behaviour.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.batchrequest;

public class BatchRequestApiGenerator
{
}
