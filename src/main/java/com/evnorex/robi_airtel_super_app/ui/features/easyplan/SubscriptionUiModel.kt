/*
 * Holds one API subscription item, an enabled flag, and its applicable package, which may be null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.SubscriptionsResponse

data class SubscriptionUiModel(
    val isEnabled: Boolean,
    val data: SubscriptionsResponse.SubscriptionItem,
    val applicablePackage: SubscriptionsResponse.SubscriptionItem.Package?
)
