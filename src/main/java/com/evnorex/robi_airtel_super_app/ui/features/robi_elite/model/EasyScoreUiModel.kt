/*
 * Holds a spent amount against a target, with a progress value, an optional target date and an
 * optional icon.
 */
package com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import java.util.Date

data class EasyScoreUiModel(
    val icon: Images? = null,
    val spent: Int,
    val target: Int,
    val progress: Float,
    val targetDate: Date?,
)
