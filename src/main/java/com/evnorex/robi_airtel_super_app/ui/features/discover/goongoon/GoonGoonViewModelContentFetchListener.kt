/*
 * Receives the SDK's content-list reply and writes Success or Error straight into the view model's
 * content state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon

import com.vallevel.rbtsdkui.sdkexception.ContentDTO
import com.vallevel.rbtsdkui.sdkexception.IContentResponseHandler
import com.evnorex.robi_airtel_super_app.domain.SomethingWentWrongException
import com.evnorex.robi_airtel_super_app.gen_utils.debugLog
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.CommonState

internal class GoonGoonViewModelContentFetchListener(
    private val viewModel: GoonGoonViewModel,
    private val count: Int,
) : IContentResponseHandler {
    override fun onResponseError(
        message: String?,
        errorCode: Int,
    ) {
        message.debugLog("goongoon")
        // errorCode is ignored, and the possibly null message becomes the exception text.
        viewModel.mutableContentState.value =
            CommonState.Error(SomethingWentWrongException(message), null)
    }

    override fun onResponseSuccess(data: Any?) {
        // A null list gives an empty Success, and take keeps at most count items; for example, 12
        // items with count 5 keep the first 5.
        @Suppress("UNCHECKED_CAST")
        val response = data as ArrayList<ContentDTO>?
        val contents = response?.toList().orEmpty()

        viewModel.mutableContentState.value =
            CommonState.Success(contents.take(count))
    }
}
