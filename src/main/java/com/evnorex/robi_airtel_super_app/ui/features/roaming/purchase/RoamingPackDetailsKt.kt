package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import androidx.compose.foundation.layout.fillMaxSize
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
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.RoamingPackGiftViewModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileViewModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.barred_state.RoamingBarredState
import com.evnorex.robi_airtel_super_app.ui.features.roaming.rememberRoamingViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController

@Composable
fun RoamingPackDetailsScreen(
    offer: Offer,
    packCode: String,
    viewModel: RoamingPackDetailsViewModel = hiltViewModel()
) {
    val roamingStatus by viewModel.roamingStatus.collectAsStateWithLifecycle()
    val analyticsManager = currentAnalyticsManager()

    val roamingViewModel = rememberRoamingViewModel()
    // The empty initial map gives the pack screens a non-null country map before the first
    // emission arrives.
    val packCountryMap by roamingViewModel.countryMap.collectAsStateWithLifecycle(initialValue = HashMap())

    val autoHelper = autoUserActionConsumer()

    // Keyed on Unit, so the analytics event and the status fetch run once per entry into
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        analyticsManager.logRoamingOfferDetails(offer)
        autoHelper.consume {
            viewModel.getRoamingStatus(offer.productCode)
        }
    }

    // The shimmer covers the whole screen while the status request started through autoHelper is
    // in flight.
    if (autoHelper.loadingState.value) {
        ShimmerPlaceholder(
            modifier = Modifier.fillMaxSize()
        )
    } else {
        // Branch order matters: an active status always shows the purchase screen, even when
        // barredStatus is also set. A null status, or one with isActive null and no barredStatus,
        // renders nothing.
        if (roamingStatus?.isActive == true) {
            RoamingActivePackDetailsScreen(
                offer = offer,
                id = packCode,
                countryMap = packCountryMap
            )
        } else if (roamingStatus?.isActive == false && roamingStatus?.barredStatus == null) {
            // An inactive status with no barred info shows the same purchase screen as an active
            // one.
            RoamingActivePackDetailsScreen(
                offer = offer,
                id = packCode,
                countryMap = packCountryMap
            )
        } else if (roamingStatus?.barredStatus != null) {
            // Reached only when isActive is not true and barredStatus is non-null.
            RoamingBarredState(
                barredInfo = roamingStatus?.barredStatus!!,
                navController = null
            )
        }

    }

}

@Composable
fun RoamingActivePackDetailsScreen(
    offer: Offer,
    id: String,
    countryMap: Map<String, String>,
    roamingPackDetailsViewModel: RoamingPackDetailsViewModel = hiltViewModel(),
) {
    val consumer = autoUserActionConsumer()

    // Fetches the chosen pack once per entry into composition; the flows below update when it
    // arrives.
    LaunchedEffect(Unit) {
        consumer.consume {
            roamingPackDetailsViewModel.fetchChosenPack(id)
        }
    }

    val profileViewModel: ProfileViewModel = hiltViewModel()
    val googlePayViewModel: GooglePayViewModel = hiltViewModel()

    val rawOffer by roamingPackDetailsViewModel.rawOffer.collectAsStateWithLifecycle()
    val chosenPack by roamingPackDetailsViewModel.chosenPack.collectAsStateWithLifecycle(initialValue = null)
    val otherPacks by roamingPackDetailsViewModel.otherPacks.collectAsStateWithLifecycle()
    val paymentOptions by roamingPackDetailsViewModel.paymentOptions.collectAsStateWithLifecycle(initialValue = null)
    val selectedPaymentOption by roamingPackDetailsViewModel.selectedPaymentOption.collectAsStateWithLifecycle()
    val invoiceData by roamingPackDetailsViewModel.invoiceData.collectAsStateWithLifecycle()
    val profile by profileViewModel.profileFlow.collectAsStateWithLifecycle(initialValue = null)
    val isLoading by roamingPackDetailsViewModel.isLoading.collectAsStateWithLifecycle()
    val packSummary by roamingPackDetailsViewModel.packSummary.collectAsStateWithLifecycle()
    val uriState by roamingPackDetailsViewModel.uiState.collectAsStateWithLifecycle(initialValue = null)

    val currentNavController = currentNavHostController()

    val selectedGivenNumber = remember { mutableStateOf(false) }

    var isSubmitting by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf<String?>(null) }
    // onAction toggles isSubmitting, which drives the progress overlay around the content.
    // Purchase errors go to the error navigator instead of staying on this screen.
    val autoConsumer = autoUserActionConsumer(
        onAction = { isSubmitting = it },
        onNavigate = RoamingPackPurchaseErrorNavigator(currentNavController)
    )

    // Rebuilt on each recomposition, so it always holds the latest chosenPack, which is null until
    // the fetch emits.
    val onPackRouteNavigator = PackRouteNavigator(currentNavController, chosenPack)

    val packGiftViewModel: RoamingPackGiftViewModel = hiltViewModel()
    // rememberSaveable keeps the buyer choice across configuration changes. The plain remember
    // states above reset when the screen leaves composition.
    val buyingFor = rememberSaveable { mutableStateOf(BuyingForState()) }
    val screenTitle = stringResource(R.string.roaming_pack_details_title)
    val analyticsManager = currentAnalyticsManager()

    CenterProgressContainer(isSubmitting = isSubmitting) {
        RoamingActivePackDetailsScreenContent(
            viewModel = roamingPackDetailsViewModel,
            offer = rawOffer,
            buyingFor = buyingFor,
            packGiftViewModel = packGiftViewModel,
            autoConsumer = autoConsumer,
            analyticsManager = analyticsManager,
            packFromLastScreen = offer,
            otherPacks = otherPacks,
            currentNavController = currentNavController,
            screenTitle = screenTitle,
            uriState = uriState,
            googlePayViewModel = googlePayViewModel,
            onPackRouteNavigator = onPackRouteNavigator,
            countryMap = countryMap,
            profile = profile,
            chosenPack = chosenPack,
            paymentOptions = paymentOptions,
            selectedPaymentOption = selectedPaymentOption,
            invoiceData = invoiceData,
            packSummary = packSummary,
            isLoading = isLoading,
            purchaseError = errorMessage,
            selectedGivenNumber = selectedGivenNumber, isSubmitting = isSubmitting
        )
    }
}
