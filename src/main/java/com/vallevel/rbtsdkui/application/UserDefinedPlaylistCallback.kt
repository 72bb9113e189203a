/*
 * Forwards a single UserDefinedPlaylistDTO from the HTTP layer to the app callback without
 * changes. An error response is turned into a message via APIErrorMessageHandler and the
 * connector's resourceContext.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UserDefinedPlaylistDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class UserDefinedPlaylistCallback(
    val connector: RbtConnector,
    val callback: AppBaselineCallback<UserDefinedPlaylistDTO>
) : BaselineCallback<UserDefinedPlaylistDTO> {
    override fun onError(response: ErrorResponse?) {
        callback.failure(APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response))
    }

    override fun success(o: UserDefinedPlaylistDTO) {
        callback.success(o)
    }
}
