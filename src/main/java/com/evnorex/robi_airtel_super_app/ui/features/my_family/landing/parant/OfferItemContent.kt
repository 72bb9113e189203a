package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.MyFamilyPackage
import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.toFamilyPackUiModel

/**
 * Renders one buy-tab offer row and routes its tap to analytics and the pack's purchase screen.
 */
internal class OfferItemContent(
    private val items: List<Offer>,
    private val analyticsManager: AnalyticsManager,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the list's own item count, so it stays within range.
        val item = items[index]

        val model = item.toFamilyPackUiModel()

        // The tap logs the pack and opens its purchase for the family's head.
        MyFamilyPackage(
            familyPackUiModel = model,
            onClick = FamilyPackPurchaseClick(analyticsManager, item, navController)
        )
    }
}
