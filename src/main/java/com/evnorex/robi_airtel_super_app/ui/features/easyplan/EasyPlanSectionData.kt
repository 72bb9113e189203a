/*
 * Holds one Easy Plan section: its config, which may be null, and its slider rows. withItems
 * builds a copy with new rows while keeping the original config.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import androidx.compose.runtime.Stable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanConfig

@Stable
data class EasyPlanSectionData(
    val data: EasyPlanConfig?, val items: List<EasyPlanSliderItem>
) {
    companion object {
        fun withItems(
            original: EasyPlanSectionData, items: ArrayList<EasyPlanSliderItem>
        ): EasyPlanSectionData {

            return EasyPlanSectionData(
                data = original.data, items = items
            )
        }
    }
}
