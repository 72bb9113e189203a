package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.R
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicChartsDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO

/**
 * Fetches the tracks of the first dynamic chart and returns them,
 * or returns the error to the caller when no chart was found.
 */
internal class RbtConnector63 constructor(val connector: RbtConnector, val callback: AppBaselineCallback<DynamicChartsDTO>) : AppBaselineCallback<DynamicChartsDTO> {

    override fun success(response: DynamicChartsDTO?) {
        // A null response, null items or empty items all end in the failure branch.
        if (response != null && response.items != null && response.items.size > 0) {
            // Only the first chart is used. The cast throws if that item is not a RingBackToneDTO.
            val id = (response.items[0] as RingBackToneDTO).id
            connector.fetchDynamicChartTracks(0, RbtConnector63Inner1(this), id)
        } else {
            // Without a resource context, the caller gets an empty error string.
            val error = if (connector.resourceContext == null) "" else connector.resourceContext!!.getString(R.string.no_data_found_dynamic_chart)
            callback.failure(error)
        }
    }

    override fun failure(error: String) {
        callback.failure(error)
    }
}
