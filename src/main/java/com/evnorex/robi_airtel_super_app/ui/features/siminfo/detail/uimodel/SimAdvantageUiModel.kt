/*
 * Carries one SIM advantage for display: optional images, a title and description text.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.uimodel

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images

data class SimAdvantageUiModel(
    val res: Images?,
    val title: String,
    val description: String,
)
