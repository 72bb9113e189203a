/*
 * Shows one redeemable pack card and runs a two-sheet flow for redeeming it with loyalty points.
 * The loyalty balance is fetched once when the item enters composition. Tapping the card stores
 * the chosen offer and opens a confirmation sheet. Confirming either starts the redeem call or
 * swaps to a not-qualified sheet. A non-null redeem response leads to the success route.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.packs_you_may_like.components.PackCard
import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.LoyaltyAndCoinResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse
import androidx.core.os.bundleOf
import com.evnorex.robi_airtel_super_app.ui.features.offers.redeemAction
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheetWithText
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute

/**
 * When viewModel is null, both the loyalty lookup and the redeem call give null instead of
 * reaching the repository.
 */
@Composable
fun RedeemPointItemComposable(
    modifier: Modifier,
    item: PackData,
    highlighted: Boolean,
    viewModel: OffersViewModel?
) {
    val analyticsManager = currentAnalyticsManager()
    // Only the redeem consumer's onLoading updates this, so the progress overlay covers the redeem
    // call but not the loyalty fetch.
    val loadingState = remember { mutableStateOf(false) }
    val redeemPointConsumer =
        autoUserActionConsumer<PackagePurchaseSuccessResponse>(
            onLoading = { loadingState.value = it }
        )
    val redeemPointResponse by redeemPointConsumer.state
    // Holds the last tapped offer, which the balance check, the analytics bundle and the success
    // navigation all read.
    var offerToRedeem by remember { mutableStateOf<Offer?>(null) }

    // The second flag controls the confirmation sheet opened by a card tap; the first controls the
    // not-qualified sheet, shown only after confirm fails the balance check.
    val secondDecisionSheetVisibilityState = remember { mutableStateOf(false) }
    val firstDecisionSheetVisibilityState = remember { mutableStateOf(false) }

    val navController = rootNavHostController()
    val loyaltyConsumer = autoUserActionConsumer<LoyaltyAndCoinResponse>()
    val loyaltyResponse by loyaltyConsumer.state

    // Keyed on Unit, so the balance is requested once per entry into composition rather than on
    // every recomposition; confirm uses whatever value has arrived by then.
    LaunchedEffect(Unit) {
        loyaltyConsumer.bindAction {
            viewModel?.let { it.profileRepository.getLoyaltyAndCoin() }
        }
    }
    // Reruns whenever the redeem response changes; the initial null does nothing, so navigation
    // follows only a non-null response.
    LaunchedEffect(redeemPointResponse) {
        redeemPointResponse?.let {
            // Copies the offer chosen in this item into the response before passing it to the
            // success route.
            navController.navigate(PackDetailsRoute.PointRedeemSuccessRoute(it.copy(offer = offerToRedeem)))
        }
    }

    CenterProgressContainer(
        isLoading = loadingState.value
    ) {
        PackCard(
            modifier = modifier,
            packData = item,
        ) { pack ->
            offerToRedeem = pack.offer
            secondDecisionSheetVisibilityState.value = true
        }
    }

    // Not-qualified sheet: its button, back press and dismissal all just hide it.
    DecisionBottomSheetWithText(
        title = "",
        subtitle = stringResource(R.string.not_qualified_for_redeem),
        align = TextAlign.Center,
        primaryCTA = {
            PrimaryCta(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.recharge_now),
                onClick = {
                    firstDecisionSheetVisibilityState.value = false
                }
            )
        },
        dismissOnBackPress = true,
        visible = firstDecisionSheetVisibilityState.value,
        onDismiss = {
            firstDecisionSheetVisibilityState.value = false
        }
    )

    // Confirmation sheet: cancel, back press and dismiss only hide it, so offerToRedeem stays set
    // until the next card tap.
    DecisionBottomSheetWithText(
        title = "",

        subtitle = stringResource(R.string.redeem_decision_point),
        icon = null,
        align = TextAlign.Center,
        primaryCTA = {
            PrimaryCta(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.confirm),
                onClick = {
                    if ((loyaltyResponse?.point?.toDouble() ?: 0.0) >=
                        (offerToRedeem?.price?.totalPrice?.toDouble() ?: 0.0)
                        ) {
                        // Reached when the balance covers the price, with a missing balance or
                        // price counted as 0.0. For example, 500 points against a 300-point offer
                        // redeems, and 200 against 300 takes the else branch. With both missing,
                        // 0.0 >= 0.0 also passes.
                        redeemPointConsumer.bindAction {
                            val result = viewModel?.redeemAction(offerToRedeem)
                            // The offer's point cost is its price (a redeem offer is priced in points).
                            analyticsManager.trackEvent(
                                "buy_redeem_pack",
                                bundleOf(
                                    "product_name" to offerToRedeem?.name,
                                    "product_id" to offerToRedeem?.id,
                                    "product_point" to offerToRedeem?.price?.totalPrice,
                                    "product_response" to if (result == null) "FAILED" else "SUCCESS",
                                    "balance" to loyaltyResponse?.point,
                                )
                            )
                            // This result becomes the consumer's state, which the effect above
                            // watches for navigation; a null result is logged as FAILED.
                            result
                        }
                    } else {
                        // Opens the not-qualified sheet and closes the confirmation sheet in the
                        // same click, so only one sheet is visible.
                        firstDecisionSheetVisibilityState.value = true
                        secondDecisionSheetVisibilityState.value = false
                    }
                }
            )
        },
        secondaryCTA = {
            SecondaryTextCta(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.string_cancel),
                onClick = {
                    secondDecisionSheetVisibilityState.value = false
                }
            )
        },
        dismissOnBackPress = true,
        visible = secondDecisionSheetVisibilityState.value,
        onDismiss = {
            secondDecisionSheetVisibilityState.value = false
        }
    )
}
