/*
 * Renders two equal-width actions for one offer. A text button hands the click to a home
 * navigation action, and a primary button opens that offer's details with gifting preselected.
 * When the section first appears, it also asks the view model's sync use case to refresh the
 * balance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.purchaseSuccess

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomeNavigationAction
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.NavActionHandler
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed.PackDetailsPurchaseSuccessViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute

/**
 * The model defaults to the Hilt-provided instance, so callers pass one only to replace it.
 */
@Composable
fun PurchaseSuccessGiftButtonSection(
    modifier: Modifier = Modifier,
    offer: Offer,
    model: PackDetailsPurchaseSuccessViewModel = hiltViewModel()
) {
    val navController = rootNavHostController()
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The click handler is a HomeNavigationAction object built from the controller and the
        // code 20, which decides where the click leads.
        TextCta(
            text = stringResource(id = R.string.onlyGift),
            onClick = HomeNavigationAction(navController, 20),
            modifier = Modifier.weight(1f)
        )
        // Both children use weight(1f), so the row's width is split evenly between the two
        // buttons.
        PrimaryCta(
            modifier = Modifier.weight(1f),
            // Opens the pack's details with the gift option chosen (PackNavAction's mode 1).
            onClick = {
                navController.navigate(
                    PackDetailsRoute.PackDetailsLandingPrivateRoute(offer = offer, isGiftPreselected = true),
                    NavActionHandler(navController, 7)
                )
            },
            text = stringResource(id = R.string.sendToFriend),
        )
    }
    // Because the key is Unit, the effect runs once when the section enters composition and is
    // cancelled if the section leaves. Recompositions do not run it again.
    LaunchedEffect(Unit) {
        model.lifecycleIndependentDataSyncUsecase.syncBalance()
    }
}
