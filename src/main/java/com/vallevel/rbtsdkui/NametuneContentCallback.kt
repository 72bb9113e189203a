/*
 * Converts a name-tune search response into content items tagged NAMETUNE for the caller's
 * handler. On failure the error text is dropped and a fixed message with code 901 is reported.
 */
package com.vallevel.rbtsdkui

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO
import com.vallevel.rbtsdkui.sdkexception.ContentDTO
import com.vallevel.rbtsdkui.sdkexception.IContentResponseHandler
import com.vallevel.rbtsdkui.sdkexception.SDKConstants.ETYPE
import com.vallevel.rbtsdkui.sdkexception.SDKUtils

class NametuneContentCallback(
    private val handler: IContentResponseHandler
) : AppBaselineCallback<ChartItemDTO?> {
    override fun success(jsonObject: ChartItemDTO?) {
        val etype = ETYPE.NAMETUNE
        val contentDTOS: ArrayList<ContentDTO> = SDKUtils.getContentDTOListFroRawDTO(
            etype,
            jsonObject
        )
        handler.onResponseSuccess(
            contentDTOS
        )
    }

    override fun failure(error: String) {
        handler.onResponseError(
            "FAIL_GET_CONTENT: " + "getNametuneContent couldn't fetched " + "",
            901
        )
    }

}
