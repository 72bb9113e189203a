/*
 * Carries the optional image, title, current and previous price, and link for one shop item; every
 * field is nullable, so any of them may be missing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection.model

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link

data class RobiShopItemUIModel(
    val image: Images?,
    val title: String?,
    val currentPrice: Float?,
    val previousPrice: Float?,
    val link: Link?
)
