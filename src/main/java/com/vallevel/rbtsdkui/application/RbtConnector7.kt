/*
 * Adapts a network callback for one ChartItemDTO to a PromoTrackCallback, handing the fetched item
 * on unchanged and adding no fields or caching of its own.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.holder.PromoTrackCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

/**
 * Passes the fetched [ChartItemDTO] on to the promo stack callback.
 */
internal class RbtConnector7 constructor(val connector: RbtConnector, val callback: PromoTrackCallback) : BaselineCallback<ChartItemDTO> {

    override fun success(response: ChartItemDTO) {
        callback.success(response)
    }

    override fun onError(response: ErrorResponse) {
        APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response)
    }

}
