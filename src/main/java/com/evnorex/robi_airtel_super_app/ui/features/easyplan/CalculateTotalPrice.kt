package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.SubscriptionSelectionModel

suspend fun calculateTotalPrice(
    base: Float,
    selections: List<SubscriptionSelectionModel>
): Float {
    // Packages without a price add nothing to the total
    val subscriptionExtra = selections.mapNotNull { it.selectedPackage.price }.sum()
    // With no selections this returns base; e.g. 100 + 20 + 30 = 150.
    return (base + subscriptionExtra)
}
