/*
 * Immutable screen state for the roaming quota view. The defaults give an empty, non-exceeded
 * state with no descriptions and a zero BDT balance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.quota

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.quota.Quota

data class RoamingQuotaUIState(
    val isFetchingQuote: Boolean = false,
    val quotas: List<Quota> = emptyList(),
    val descriptions: List<String>? = null,
    val isQuotaExceeded: Boolean = false,
    val bdtRemainingQuota: Double = 0.0,
)
