/*
 * Pairs a subscription item with its chosen package, used for provisioning plan names and card
 * icons.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.model

import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.SubscriptionsResponse

data class SubscriptionSelectionModel(
    val subscription: SubscriptionsResponse.SubscriptionItem,
    val selectedPackage: SubscriptionsResponse.SubscriptionItem.Package
)
