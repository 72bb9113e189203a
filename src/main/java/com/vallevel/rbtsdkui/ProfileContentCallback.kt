/*
 * Converts a profile-tune chart response into content items tagged PROFILES for the caller's
 * handler. Unlike the chart and name-tune callbacks, a failure forwards the server's error text,
 * with code 902.
 */
package com.vallevel.rbtsdkui

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO
import com.vallevel.rbtsdkui.sdkexception.ContentDTO
import com.vallevel.rbtsdkui.sdkexception.IContentResponseHandler
import com.vallevel.rbtsdkui.sdkexception.SDKConstants.ETYPE
import com.vallevel.rbtsdkui.sdkexception.SDKUtils

class ProfileContentCallback(
    private val handler: IContentResponseHandler
) : AppBaselineCallback<ChartItemDTO?> {
    override fun success(jsonObject: ChartItemDTO?) {
        val etype = ETYPE.PROFILES
        val contentDTOS: ArrayList<ContentDTO> = SDKUtils.getContentDTOListFroRawDTO(
            etype,
            jsonObject
        )
        handler.onResponseSuccess(
            contentDTOS
        )
    }

    override fun failure(error: String?) {
        handler.onResponseError(error, 902)
    }

}
