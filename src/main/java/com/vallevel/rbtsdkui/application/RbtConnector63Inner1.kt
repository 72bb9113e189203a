/*
 * Second-stage callback for RbtConnector63: once the tracks of the first dynamic chart arrive, it
 * reports them, or the error text, through the parent's stored callback rather than holding its
 * own.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicChartItemDTO

/**
 * We finally have the [DynamicChartItemDTO]. Return it to the caller.
 */
internal class RbtConnector63Inner1 constructor(val parent: RbtConnector63) : AppBaselineCallback<DynamicChartItemDTO> {

    override fun success(response: DynamicChartItemDTO) {
        parent.callback.success(response)
    }

    override fun failure(error: String) {
        parent.callback.failure(error)
    }
}
