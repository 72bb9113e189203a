/*
 * Carries title, price, date, time and flag for one pack log row.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.detail.item

data class RoamingPackLogUiModel(
    val title: Any,
    val price: Any,
    val date: Any,
    val time: Any,
    val flag: Any
)
