/*
 * Handles a ChartItemDTO reply. On success with non-null data, it counts equal tones on Android N
 * and later, then casts ringBackToneDTOS to a Set. Failures are ignored.
 */
package com.vallevel.rbtsdkui.holder

import android.os.Build
import androidx.annotation.Nullable
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO

class PromoTrackCallback : AppBaselineCallback<ChartItemDTO?> {

    override fun success(@Nullable data: ChartItemDTO?) {
        val dtoDynamicChartItem: ChartItemDTO? = data as ChartItemDTO?
        if (dtoDynamicChartItem != null) {
            // groupBy { it } puts equal tones in one group, so each count is how many times a
            // distinct tone appears; the counts are not stored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) dtoDynamicChartItem.ringBackToneDTOS
                .groupBy { it }.map { it.value.size }
            val ringBackTones = dtoDynamicChartItem.ringBackToneDTOS as Set<RingBackToneDTO>
        }
    }

    override fun failure(@Nullable message: String?) {

    }
}
