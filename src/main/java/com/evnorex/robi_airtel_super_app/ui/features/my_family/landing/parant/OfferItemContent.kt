package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.MyFamilyPackage
import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.toFamilyPackUiModel

/**
 * Renders one buy-tab offer row and routes its button to analytics and the offer-buy screen.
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

        MyFamilyPackage(
            uiModel = model,
            onButtonClick = {
                analyticsManager.trackEvent(
                    Event.FamilyManageOfferBuyClicked(
                        offerId = item.id
                    )
                )
                val buyClickUrl =
                    item.buyClickUrl ?: "app://https://www.operator.example/family"
                navController.navigate(
                    Screen.RequestOfferBuy(
                        offerId = item.id,
                        offerBuyClickUrl = buyClickUrl
                    )
                )
            }
        )
    }
}
