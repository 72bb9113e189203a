/*
 * Builds the composable body shown in a BoxScope for the active roaming pack details view, and
 * ignores its Boolean argument. On each composition it reads every State passed in, so a change to
 * the profile, offers, loading flag, invoice, pack list, sheet visibility, payment options or
 * recharge request recomposes the body. Countries come from the current pack offer with null
 * entries dropped, and a missing offer gives an empty list. The values and remembered callbacks go
 * to RoamingPackDetailsScreen by position, so any change to that order must be made in both
 * places. Callbacks of the same class differ only in their integer argument.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OtherPackageListResponse
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.RoamingPackDetailsScreen
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.RoamingPackGiftViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

import kotlinx.collections.immutable.ImmutableList

// Content shown inside the progress container of the active roaming pack details screen.
internal fun RoamingActivePackDetailsScreen2(
    viewModel: RoamingPackDetailsViewModel,
    packOffer: State<Offer?>,
    buyingFor: MutableState<BuyingForType>,
    giftViewModel: RoamingPackGiftViewModel,
    autoPurchaseConsumer: AutoUserActionConsumer<*>,
    analyticsManager: AnalyticsManager,
    offer: Offer,
    paymentOption: State<PaymentOption?>,
    navController: NavHostController,
    roamingStatusRequest: String,
    checkoutState: State<*>,
    googlePayViewModel: GooglePayViewModel,
    onAction: Function1<*, *>,
    sections: Map<*, *>,
    profile: State<ProfileResponse?>,
    selectedOffer: State<Offer?>,
    isLoading: State<Boolean>,
    otherPackages: State<OtherPackageListResponse?>,
    invoice: State<InvoiceData?>,
    packList: State<ImmutableList<*>>,
    isSheetVisible: MutableState<Boolean>,
    paymentOptions: State<List<*>>,
    rechargeRequest: MutableState<RechargeInitiateRequest?>,
    popupState: MutableState<*>
): @Composable BoxScope.(Boolean) -> Unit = { _ ->
    val msisdn = profile.value?.msisdn
    val selected = selectedOffer.value
    val currentOffer = packOffer.value
    val loading = isLoading.value
    val otherPackageList = otherPackages.value
    val invoiceData = invoice.value
    val packs = packList.value
    val sheetVisible = isSheetVisible.value
    val paymentOptionList = paymentOptions.value
    val selectedPaymentOption = paymentOption.value
    val rechargeInitiateRequest = rechargeRequest.value
    val countries = packOffer.value?.countries?.filterNotNull() ?: emptyList()
    val buyingForType = buyingFor.value
    val slot = rememberComposableLambda(465133319, true, RoamingActivePackDetailsScreen2Slot(packOffer))
    val onSheetVisibilityChange = remember { StateUpdateAction(isSheetVisible, 1) }
    val onFirstViewModelAction = remember(viewModel) { DelegatingCallback(viewModel, 0) }
    val onSecondViewModelAction = remember(viewModel) { DelegatingCallback(viewModel, 1) }
    val onBuyPack = remember(
        packOffer, buyingFor, giftViewModel, autoPurchaseConsumer, analyticsManager,
        offer, paymentOption, viewModel, navController, roamingStatusRequest
    ) {
        // The purchase action holds the gift and auto-purchase helpers, analytics, the offer and
        // buying-for states, the view model, sheet visibility, navigation and the roaming status
        // request. Because it is built inside remember, one instance lasts across recompositions.
        // A new one is built only when one of the listed keys changes, which keeps the callback
        // passed to RoamingPackDetailsScreen stable between ordinary recompositions.
        BuyPackAction(
            giftViewModel, autoPurchaseConsumer, packOffer, buyingFor, analyticsManager,
            offer, viewModel, paymentOption, isSheetVisible, navController, roamingStatusRequest
        )
    }
    val onPayment = remember(
        checkoutState, packOffer, buyingFor, giftViewModel, analyticsManager,
        offer, paymentOption, googlePayViewModel, viewModel, onAction
    ) {
        // The payment action gets the Google Pay view model, the caller's onAction callback and
        // the checkout state. It also gets the mutable recharge request and sheet visibility
        // states along with the offer, buying-for and payment option states. Its last argument is
        // always null here. Since onAction is one of the remember keys, a new onAction lambda from
        // the caller rebuilds this action on the next recomposition.
        RoamingActivePackDetailsScreen2Payment(
            giftViewModel, analyticsManager, offer, googlePayViewModel, viewModel, onAction,
            checkoutState, packOffer, buyingFor, rechargeRequest, paymentOption, isSheetVisible, null
        )
    }
    val onPopupChange = remember { StateUpdateAction(popupState, 2) }
    val onFirstOfferAction = remember(packOffer) { OfferStateCallback(packOffer, 0) }
    val onSecondOfferAction = remember(packOffer) { OfferStateCallback(packOffer, 1) }
    val onBuyingForChange = remember(buyingFor) { StateUpdateAction(buyingFor, 3) }
    val onPopupDismiss = remember { StateUpdateAction(popupState, 4) }
    val onSectionAction = remember(sections) { DelegatingCallback(sections, 2) }
    RoamingPackDetailsScreen(
        msisdn, selected, currentOffer, loading, false, slot, otherPackageList, invoiceData, packs,
        sheetVisible, onSheetVisibilityChange, onFirstViewModelAction, paymentOptionList,
        selectedPaymentOption, onSecondViewModelAction, onBuyPack, null, onPayment, onPopupChange,
        onFirstOfferAction, onSecondOfferAction, countries, buyingForType, onBuyingForChange,
        rechargeInitiateRequest, onPopupDismiss, onSectionAction
    )
}
