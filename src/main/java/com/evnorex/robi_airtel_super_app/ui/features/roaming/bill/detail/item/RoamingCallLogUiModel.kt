/*
 * Carries contact, type, date, time, price and flag for one call log row.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.detail.item

data class RoamingCallLogUiModel(
    val contact: Any,
    val type: Any,
    val date: Any,
    val time: Any,
    val price: Any,
    val flag: Any
)
