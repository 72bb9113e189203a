/*
 * Shows the roaming pack purchase flow. It first picks between the purchase page and the barred
 * state, based on the roaming status held by RoamingPackDetailsViewModel. RoamingPackDetailsScreen
 * fetches that status and logs analytics through trackRoamingPackDetailsEvents, and shows a
 * shimmer while that work is loading. RoamingActivePackDetailsScreen seeds the chosen pack through
 * setupActiveOffer, then builds the page from the view model's flows. Its buy button runs
 * handleActivePurchase under a consumer whose loading state shows a progress overlay and whose
 * errors go to a failure screen. Both screens default to hiltViewModel() for the same class under
 * the same ViewModelStoreOwner, so they share one view model instance and its state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.packs_you_may_like.components.PackCard
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceDetails
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.PacksYouMayLikeSectionUi
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.ShimmerPlaceholder
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.barred_state.RoamingBarredState
import com.evnorex.robi_airtel_super_app.ui.features.roaming.rememberRoamingViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController

@Composable
fun RoamingPackDetailsScreen(
    offer: Offer?,
    packCode: String?,
    viewModel: RoamingPackDetailsViewModel = hiltViewModel()
) {
    // The status starts out null. While it is null and nothing is loading, none of the three
    // branches below match, so nothing is drawn.
    val roamingStatus by viewModel.roamingStatus.collectAsStateWithLifecycle()
    val analyticsManager = currentAnalyticsManager()

    val roamingViewModel = rememberRoamingViewModel()
    // The empty HashMap gives a non-null map before the roaming view model emits, so the purchase
    // page always receives a map.
    val packCountryMap by roamingViewModel.countryMap.collectAsStateWithLifecycle(initialValue = HashMap())

    // The loading state of this consumer decides between the shimmer and the content below, so the
    // status fetch started in the effect hides the page until it ends.
    val autoHelper = autoUserActionConsumer<Unit>()

    // Keyed on Unit, so the analytics events and the status fetch (only when no status is held)
    // run once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        trackRoamingPackDetailsEvents(analyticsManager, offer, viewModel, autoHelper)
    }

    if (autoHelper.loadingState.value) {
        ShimmerPlaceholder(
            modifier = Modifier.fillMaxSize()
        )
    } else {
        // The branches are checked in order, so an active status goes to the purchase page even
        // when barredStatus is also set.
        if (roamingStatus?.isActive == true) {
            RoamingActivePackDetailsScreen(
                offer = offer,
                id = packCode,
                countryMap = packCountryMap
            )
        } else if (roamingStatus?.isActive == false && roamingStatus?.barredStatus == null) {
            RoamingActivePackDetailsScreen(
                offer = offer,
                id = packCode,
                countryMap = packCountryMap
            )
        } else if (roamingStatus?.barredStatus != null) {
            RoamingBarredState(
                barredStatus = roamingStatus?.barredStatus!!
            )
        }

    }

}

/**
 * The roaming pack purchase page: the chosen pack, the balance it is paid from, the payment
 * options, the invoice and the other packs the balance allows; buying goes to the purchase status
 * (or to the payment gateway when a recharge is needed).
 */
@Composable
fun RoamingActivePackDetailsScreen(
    offer: Offer?,
    id: String?,
    countryMap: Map<String, Images>,
    roamingPackDetailsViewModel: RoamingPackDetailsViewModel = hiltViewModel(),
) {
    // This consumer uses the default settings, so its loading and errors for fetching the pack are
    // handled apart from the purchase consumer below.
    val consumer = autoUserActionConsumer<Unit>()

    // Seeds the pack from the route and fetches it by id once per entry into composition; the
    // flows below update when it arrives.
    LaunchedEffect(Unit) {
        setupActiveOffer(roamingPackDetailsViewModel, offer, id, consumer)
    }

    // This is kept as a State rather than a delegate because the State itself is passed to
    // RoamingActiveBalanceSection and handleActivePurchase, which read its current value.
    val chosenPack = roamingPackDetailsViewModel.chosenPack.collectAsStateWithLifecycle()
    val otherPacks by roamingPackDetailsViewModel.otherPacks.collectAsStateWithLifecycle()
    val paymentOptions by roamingPackDetailsViewModel.paymentOptions.collectAsStateWithLifecycle()
    // This is kept as a State for the same reason: handleActivePurchase receives it and reads the
    // option chosen at the time the buy button is pressed.
    val selectedPaymentOption = roamingPackDetailsViewModel.selectedPaymentOption.collectAsStateWithLifecycle()
    val invoiceData by roamingPackDetailsViewModel.invoiceData.collectAsStateWithLifecycle()

    val currentNavController = currentNavHostController()

    var isSubmitting by remember { mutableStateOf(false) }
    // isSubmitting drives the progress overlay around the content. Purchase errors go to the
    // failed purchase screen instead of staying on this one.
    val autoConsumer = autoUserActionConsumer<Unit>(
        showErrorDialog = false,
        onLoading = { isSubmitting = it },
        onError = { e, error -> RoamingPackPurchaseErrorNavigator(currentNavController).invoke(e, error) }
    )

    // rememberSaveable keeps the auto-renew choice across configuration changes.
    val autoRenew = rememberSaveable { mutableStateOf(true) }
    val screenTitle = stringResource(R.string.roaming_pack_details_title)
    val analyticsManager = currentAnalyticsManager()

    CenterProgressContainer(isLoading = isSubmitting) {
        Scaffold(topBar = topAppBarLambda) { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The card appears only once the pack has loaded. Its empty click handler makes
                // tapping the chosen pack do nothing.
                chosenPack.value?.let { pack ->
                    PackCard(packData = PackData.fromOffer(pack), fullWidth = true) {}
                }
                RoamingActiveBalanceSection(chosenPack)

                // A null option list draws no rows. Tapping a row calls setPaymentOptions, and the
                // radio that matches the updated selectedPaymentOption becomes checked, compared
                // by equality.
                paymentOptions.orEmpty().forEach { option ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(
                            selected = option == selectedPaymentOption.value,
                            onClick = { roamingPackDetailsViewModel.setPaymentOptions(option) }
                        )
                        // An option without a title falls back to its toString text.
                        Text(text = option.title ?: option.toString())
                    }
                }

                InvoiceDetails(invoiceData)

                // Null entries are dropped. If no packs remain, the whole section is left out.
                // Tapping an item makes it the chosen pack through selectPack, which refreshes the
                // card, balance and invoice from the view model's flows. The section's own click
                // opens the roaming offers route.
                val others = otherPacks?.items?.filterNotNull().orEmpty()
                if (others.isNotEmpty()) {
                    PacksYouMayLikeSectionUi(
                        title = stringResource(R.string.packs_you_may_like),
                        items = others,
                        onClick = { currentNavController.navigate(RoamingRoute.RoamingOffersRoute()) },
                        onItemClick = { roamingPackDetailsViewModel.selectPack(it) }
                    )
                }

                PrimaryCta(
                    modifier = Modifier.fillMaxWidth(),
                    // Nothing can be bought until the pack has loaded.
                    onClick = if (chosenPack.value == null) null else {
                        {
                            // bindAction runs the purchase under autoConsumer. While the purchase
                            // is loading, isSubmitting shows the overlay, and a failure is sent to
                            // RoamingPackPurchaseErrorNavigator instead of an error dialog.
                            autoConsumer.bindAction {
                                handleActivePurchase(
                                    analyticsManager, offer, roamingPackDetailsViewModel, selectedPaymentOption,
                                    autoRenew, currentNavController, chosenPack, screenTitle
                                )
                            }
                        }
                    },
                    text = stringResource(R.string.buy_pack)
                )
            }
        }
    }
}
