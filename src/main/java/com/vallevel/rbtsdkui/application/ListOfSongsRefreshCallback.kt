/*
 * Works like ListOfSongsCallback: a possibly null ListOfSongsResponseDTO goes straight to success,
 * and errors are turned into a message through APIErrorMessageHandler.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfSongsResponseDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class ListOfSongsRefreshCallback(val connector: RbtConnector, val callback: AppBaselineCallback<ListOfSongsResponseDTO>) :
    BaselineCallback<ListOfSongsResponseDTO?> {
    override fun onError(response: ErrorResponse?) {
        callback.failure(APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response))
    }

    override fun success(o: ListOfSongsResponseDTO?) {
        // A null body is not treated as an error; it reaches the caller as success(null).
        callback.success(o)
    }
}
