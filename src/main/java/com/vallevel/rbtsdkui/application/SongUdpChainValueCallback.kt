/*
 * Holds the first call's string and replies with it to the parent's callback on both outcomes, so
 * a failed shuffle update never reaches the caller as failure.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UserDefinedPlaylistDTO

internal class SongUdpChainValueCallback constructor(
    val value: String,
    val parent: SongUdpChainCallback
) : AppBaselineCallback<UserDefinedPlaylistDTO> {
    override fun failure(errorMessage: String?) {
        parent.callback.success(value)
    }

    override fun success(responseObject: UserDefinedPlaylistDTO) {
        parent.callback.success(value)
    }
}
