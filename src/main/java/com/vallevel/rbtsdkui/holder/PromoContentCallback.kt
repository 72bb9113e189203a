/*
 * Receives a DynamicChartItemDTO result. success only casts and null-checks the data, and failure
 * ignores the message, so neither one changes any state.
 */
package com.vallevel.rbtsdkui.holder

import androidx.annotation.Nullable
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicChartItemDTO

class PromoContentCallback : AppBaselineCallback<DynamicChartItemDTO?> {

    override fun success(@Nullable data: DynamicChartItemDTO?) {
        val promoContent: DynamicChartItemDTO? = data as DynamicChartItemDTO?
        if (promoContent != null) {
        }
    }

    override fun failure(@Nullable message: String?) {

    }
}
