/*
 * Turns a song-list response into an RBTStatus event on the default EventBus, collecting ids from
 * both ringBackToneDTOS and chartItemDTO into one list of strings, so subscribers receive the ids
 * instead of a callback reply.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.event.RBTStatus
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfSongsResponseDTO
import org.greenrobot.eventbus.EventBus

/**
 * Generate the [RBTStatus] object and send it over the event bus.
 * Empty failure handler
 */
internal class RbtConnector66 : AppBaselineCallback<ListOfSongsResponseDTO> {

    override fun success(response: ListOfSongsResponseDTO?) {
        if (response != null) {
            val toneList = ArrayList<String>()
            if (response.ringBackToneDTOS != null) {
                for (tone in response.ringBackToneDTOS!!) {
                    toneList.add(tone.id)
                }
            }
            // Ringback tone ids come first, followed by chart item ids converted with toString so
            // both fit one list.
            if (response.chartItemDTO != null) {
                for (chartItem in response.chartItemDTO) {
                    toneList.add(chartItem.id.toString())
                }
            }
            // A null response, or two null or empty lists, posts nothing.
            if (toneList.size > 0) {
                EventBus.getDefault().post(RBTStatus(toneList))
            }
        }
    }

    override fun failure(error: String) {
        // empty handler
    }
}
