package com.evnorex.robi_airtel_super_app.ui.features.usage_history

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images

/** Rows of the voice, SMS and internet history as shown: texts ready for display. */
object VoiceSmsInternetUiModel {
    data class Item(
        val title: String,
        val icon: Images?,
        val startDate: String,
        val duration: String,
        val speed: String,
        val point: String,
        val actualCost: String,
        val data: String?,
    )
}

/** One balance of the voice, SMS and internet summary: the remaining balance with its unit, and its validity. */
data class SummaryItem(
    val title: String,
    val icon: Images?,
    val balance: String,
    val dataValidity: String?,
)
