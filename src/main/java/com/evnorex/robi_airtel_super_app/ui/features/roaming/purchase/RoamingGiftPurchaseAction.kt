/*
 * Acts as a no-argument callback that routes a roaming pack purchase. It reads the current offer
 * and buying-for choice from Compose state only when invoked, then either emits a gift event on
 * the gift view model or binds a new RoamingActivePackDetailsAction on the user-action consumer.
 * The constructor holds every dependency that second action needs, so nothing is built until
 * invoke runs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.RoamingGiftPurchaseEvent
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.RoamingPackGiftViewModel

class RoamingGiftPurchaseAction(
    private val giftViewModel: RoamingPackGiftViewModel,
    private val userActionConsumer: AutoUserActionConsumer<Any?>,
    private val offerState: State<Offer?>,
    private val buyingForState: MutableState<BuyingForType?>,
    private val analyticsManager: AnalyticsManager,
    private val offer: Offer,
    private val detailsViewModel: RoamingPackDetailsViewModel,
    private val packState: State<RoamingPackArgs?>,
    private val visibilityState: MutableState<Boolean?>,
    private val navController: NavHostController,
    private val source: String
) : () -> Unit {

    // A giftable offer bought for someone else raises a gift purchase event;
    // otherwise the purchase action is handed to the user-action consumer.
    override fun invoke() {
        // Reading state here, not in the constructor, means a choice changed after this object was
        // created still counts.
        val resolvedOffer = offerState.value
        val isBuyingFor = buyingForState.value
        if (resolvedOffer?.giftable == true && isBuyingFor == BuyingForType.OTHERS) {
            giftViewModel.mutableEventFlow.emitEvent(
                RoamingGiftPurchaseEvent(recipientNumber = null)
            )
            // Returning here stops the ordinary purchase action from also being bound for a gift.
            return
        }
        userActionConsumer.bindAction(
            RoamingActivePackDetailsAction(
                analyticsManager = analyticsManager,
                offer = offer,
                detailsViewModel = detailsViewModel,
                packState = packState,
                visibilityState = visibilityState,
                navController = navController,
                offerState = offerState,
                source = source
            )
        )
    }
}
