/*
 * Fills the ChartItemDTO callback slot with no handling of its own: onError and success both throw
 * NullPointerException whenever they are called.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class ChartItemPlaceholderCallback : BaselineCallback<ChartItemDTO?> {
    override fun onError(response: ErrorResponse?) {
        throw NullPointerException()
    }

    override fun success(o: ChartItemDTO?) {
        throw NullPointerException()
    }
}
