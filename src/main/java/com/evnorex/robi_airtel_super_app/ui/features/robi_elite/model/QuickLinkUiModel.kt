/*
 * Describes one quick-link entry by its title, optional icon, optional link target, and whether it
 * is disabled.
 */
package com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link

data class QuickLinkUiModel(
    val title: String,
    val icon: Images?,
    val link: Link?,
    val disabled: Boolean,
)
