/*
 * Adapts the purchased-tones request to an app callback: a non-null body is passed on, and an
 * error becomes a message from APIErrorMessageHandler.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfPurchasedSongsResponseDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class RbtConnectorCallback34(private val connector: RbtConnector, private val callback: AppBaselineCallback<ListOfPurchasedSongsResponseDTO>) : BaselineCallback<ListOfPurchasedSongsResponseDTO> {
    override fun success(response: ListOfPurchasedSongsResponseDTO?) {
        // A null body is dropped, so neither success nor failure of the app callback runs.
        if (response != null) {
            callback.success(response)
        }
    }

    override fun onError(response: ErrorResponse?) {
        val errorMsg = APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response)
        callback.failure(errorMsg)
    }

}
