/*
 * Holds a feature's title and description, with an icon that may be null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration.model

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images

data class FeatureUiModel(
    val icon: Images?,
    val title: String,
    val description: String,
)
