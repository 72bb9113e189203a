/*
 * Pairs one subscription item from the API response with an enabled flag.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.SubscriptionsResponse

data class SubcriptionUiModel(
    val isEnabled: Boolean,
    val data: SubscriptionsResponse.SubscriptionItem
)
