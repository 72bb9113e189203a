/*
 * Carries one product card's display data for the CSO list, and reuses the API response Button and
 * Images types directly for its buttons, banner and images.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images

data class ProductCardUiData(
    val id: String,
    val type: String,
    val title: String,
    val subTitle: String?,
    val offerEndingTime: Long?,
    val buttons: List<Button>,
    val offerType: String?,
    val banner: Images?,
    val images: Images?,
    val campaignId: Int?
)
