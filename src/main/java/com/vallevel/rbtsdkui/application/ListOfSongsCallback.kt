/*
 * Hands a list-of-songs response to the app callback as it is, even when it is null. Any error
 * response is mapped to a message via APIErrorMessageHandler and the connector's resourceContext.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfSongsResponseDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class ListOfSongsCallback(val connector: RbtConnector, val callback: AppBaselineCallback<ListOfSongsResponseDTO>) :
    BaselineCallback<ListOfSongsResponseDTO?> {
    override fun onError(response: ErrorResponse?) {
        callback.failure(APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response))
    }

    override fun success(o: ListOfSongsResponseDTO?) {
        // There is no null check, so a missing body reaches the app as success(null).
        callback.success(o)
    }
}
