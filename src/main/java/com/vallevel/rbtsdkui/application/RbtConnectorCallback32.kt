/*
 * Forwards a list-of-songs response unchanged to the app callback and, on error, passes it a
 * message built by APIErrorMessageHandler; no merging with purchased tones happens here.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfSongsResponseDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class RbtConnectorCallback32(private val connector: RbtConnector, private val callback: AppBaselineCallback<ListOfSongsResponseDTO>) : BaselineCallback<ListOfSongsResponseDTO> {
    override fun success(response: ListOfSongsResponseDTO?) {
        callback.success(response)
    }

    override fun onError(response: ErrorResponse?) {
        // A null ErrorResponse is passed through to the handler as it is.
        val errorMsg = APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response)
        callback.failure(errorMsg)
    }

}
