/*
 * Holds one quick-link card's data: a title that is always shown, plus an icon and link that may
 * be null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.quickLinks

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link

data class CorporateQuickLinksUIModel(
    val title: String,
    val icon: Images?,
    val link: Link?
)
