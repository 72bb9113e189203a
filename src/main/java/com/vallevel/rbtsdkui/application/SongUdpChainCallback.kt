/*
 * Reports a song action's string result. With mode 0 or below it first calls updateShufflePlaylist
 * with the three stored arguments. The result o then reaches the caller through
 * SongUdpChainValueCallback once that follow-up finishes, whether it succeeds or fails.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager

internal class SongUdpChainCallback(
    val connector: RbtConnector,
    val mode: Int,
    val callback: AppBaselineCallback<String>,
    val primaryArg: String,
    val secondaryArg: String,
    val tertiaryArg: String
) : BaselineCallback<String> {
    override fun onError(response: ErrorResponse?) {
        callback.failure(APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response))
    }

    override fun success(o: String) {
        // With a positive mode the result goes straight to the caller and no shuffle update is
        // made.
        if (mode > 0) {
            callback.success(o)
        } else {
            HttpModuleMethodManager.updateShufflePlaylist(
                UserDefinedPlaylistRefreshCallback(
                    connector,
                    SongUdpChainValueCallback(o, this)
                ), primaryArg, secondaryArg, tertiaryArg
            )
        }
    }
}
