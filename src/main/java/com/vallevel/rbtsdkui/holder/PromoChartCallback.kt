/*
 * When a chart fetch succeeds, takes the id of the chart's first item and requests that promo's
 * content, with a PromoTrackCallback for the reply. Failures are ignored.
 */
package com.vallevel.rbtsdkui.holder

import androidx.annotation.Nullable
import com.vallevel.rbtsdkui.AppManager
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicChartItemDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO

class PromoChartCallback : AppBaselineCallback<DynamicChartItemDTO?> {

    override fun success(@Nullable data: DynamicChartItemDTO?) {
        val dtoDynamicChartItem: DynamicChartItemDTO? = data as DynamicChartItemDTO?
        val connector = AppManager.getInstance().connector
        // Null data, an empty items list or a first item that is not a RingBackToneDTO throws
        // here.
        val promoId: String? = (dtoDynamicChartItem!!.items[0] as RingBackToneDTO).id
        connector.fetchPromoContent(PromoTrackCallback(), promoId)
    }

    override fun failure(@Nullable message: String?) {

    }
}
