/*
 * Holds one pack's display fields; currentPrice and validity are required, while the other fields
 * may be null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like

data class PackDataResponse(
    val id: String?,
    val packName: String?,
    val currentPrice: Int,
    val previousPrice: Int?,
    val deal: String?,
    val validity: Int,
    val points: Int?,
    val expiryTime: String?
)
