/*
 * Converts a trending chart response straight into content items for the caller's handler, with no
 * ETYPE tag. Any failure forwards its error text with code 902.
 */
package com.vallevel.rbtsdkui

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicChartsDTO
import com.vallevel.rbtsdkui.sdkexception.ContentDTO
import com.vallevel.rbtsdkui.sdkexception.IContentResponseHandler
import com.vallevel.rbtsdkui.sdkexception.SDKUtils

class TrendingContentCallback(
    private val handler: IContentResponseHandler
) : AppBaselineCallback<DynamicChartsDTO?> {
    override fun success(jsonObject: DynamicChartsDTO?) {
        handler.onResponseSuccess(SDKUtils.convertRawToContentDto(jsonObject))
    }

    override fun failure(error: String?) {
        handler.onResponseError(error, 902)
    }

}
