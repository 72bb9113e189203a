/*
 * A country name with an optional flag; @Immutable lets Compose treat instances as unchanging.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model

import androidx.compose.runtime.Immutable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images

@Immutable
data class SupportedCountry(
    val name: String,
    val flag: Images?
)
