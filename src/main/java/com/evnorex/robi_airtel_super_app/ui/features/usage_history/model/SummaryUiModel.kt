/*
 * Holds the usage summary: breakdown rows, an optional total cost and an optional PDF link.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.model

import androidx.compose.runtime.Immutable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images

@Immutable
data class SummaryUiModel(
    val items: List<Breakdown>,
    val totalCost: Float?,
    val pdfLink: String?
) {
    /**
     * Values are preformatted strings, except icon, which may be null.
     */
    data class Breakdown(
        val title: String,
        val balance: String,
        val usageAmount: String,
        val icon: Images?
    )
}
