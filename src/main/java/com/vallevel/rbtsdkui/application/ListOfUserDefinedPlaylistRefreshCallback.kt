/*
 * Works like ListOfUserDefinedPlaylistCallback: a ListOfUserDefinedPlaylistDTO is passed on as it
 * is, and an ErrorResponse becomes a message via APIErrorMessageHandler.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.ListOfUserDefinedPlaylistDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class ListOfUserDefinedPlaylistRefreshCallback(val connector: RbtConnector, val callback: AppBaselineCallback<ListOfUserDefinedPlaylistDTO>) :
    BaselineCallback<ListOfUserDefinedPlaylistDTO> {
    override fun onError(response: ErrorResponse?) {
        // The message lookup relies on the connector's resourceContext as it stands at the moment
        // the error arrives.
        callback.failure(APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response))
    }

    override fun success(o: ListOfUserDefinedPlaylistDTO) {
        callback.success(o)
    }
}
