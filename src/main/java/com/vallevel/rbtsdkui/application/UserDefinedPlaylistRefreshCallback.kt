/*
 * Relays a UserDefinedPlaylistDTO response to its app callback. SongUdpChainCallback uses it for
 * the shuffle update, where both outcomes end with the chained value being reported.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UserDefinedPlaylistDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class UserDefinedPlaylistRefreshCallback(
    val connector: RbtConnector,
    val callback: AppBaselineCallback<UserDefinedPlaylistDTO>
) : BaselineCallback<UserDefinedPlaylistDTO> {
    override fun onError(response: ErrorResponse?) {
        // An error here reaches the wrapped callback as a message, which SongUdpChainValueCallback
        // ignores in favour of its stored string.
        callback.failure(APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response))
    }

    override fun success(o: UserDefinedPlaylistDTO) {
        callback.success(o)
    }
}
