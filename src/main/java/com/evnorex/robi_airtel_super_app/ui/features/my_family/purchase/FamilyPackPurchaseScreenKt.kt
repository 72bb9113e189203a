/*
 * Builds the Compose screen for buying a family pack for a member of the given member type.
 * FamilyPackPurchaseScreen collects the view model's flows as lifecycle-aware state and keeps the
 * auto-renew toggle, loading flag, invoice flag, recharge control and purchase result in
 * remembered state. It passes these down to the pack details body and the bottom bar. A purchase
 * starts either from the bottom bar's buy action, through an action consumer, or from the body's
 * recharge callback. Both paths end by writing purchaseResponse, whose change restarts the effect
 * that navigates onward; FamilyPackSwitchRow and PackDetails only render what they are given.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import androidx.compose.foundation.layout.Arrangement
import com.evnorex.robi_airtel_super_app.data.api.dto.response.PurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.family_pack.Benefit
import com.evnorex.robi_airtel_super_app.ui.components.RechargeSectionControl
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.MemberType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.CustomSwitchV2
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * The auto-renewal toggle holds no state of its own: the caller owns checked and gets each flip
 * through onCheckedChange, so the switch only moves once the caller writes the new value back.
 */
@Composable
fun FamilyPackSwitchRow(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label uses the dark text color in dark theme and this light color otherwise.
        val lightColor = colorResource(R.color.text_primary_light)
        Text(
            text = stringResource(R.string.auto_renewal),
            style = MaterialTheme.typography.bodyLarge,
            color = if (isDarkTheme()) colorResource(R.color.text_primary_dark) else lightColor
        )
        CustomSwitchV2(
            checked = checked,
            modifier = Modifier.padding(end = 10.dp),
            onCheckedChange = onCheckedChange
        )
    }
}

/**
 * memberType is handed unchanged to the body and to the navigator; model defaults to the Hilt view
 * model of the current ViewModelStoreOwner.
 */
@Composable
fun FamilyPackPurchaseScreen(
    memberType: MemberType,
    model: FamilyPackPurchaseViewModel = hiltViewModel()
) {
    val controller = currentNavHostController()
    val analytics = currentAnalyticsManager()

    // Each flow is collected only while the lifecycle is at least STARTED, and reading .value
    // below makes the screen recompose on every new emission.
    val uiState = model.uiStateFlow.collectAsStateWithLifecycle()
    val chosenPack = model.chosenPackUiState.collectAsStateWithLifecycle()
    val selectedPack = model.selectedOfferState.collectAsStateWithLifecycle()
    val paymentOptions = model.paymentOptionsFlow.collectAsStateWithLifecycle()
    val selectedPaymentOption = model.selectedPaymentOptionState.collectAsStateWithLifecycle()
    val invoiceData = model.invoiceData.collectAsStateWithLifecycle()
    val price = model.selectedPriceState.collectAsStateWithLifecycle()
    val loanDetails = model.loanDetails.collectAsStateWithLifecycle()
    // These two flows take an initial value of null, so the recharge ceiling and the profile stay
    // null until their first emission, and the recharge number falls back to an empty string until
    // then.
    val maxRechargeAmount = model.realRechargeAmount.collectAsStateWithLifecycle(initialValue = null)
    val profile = model.profileFlow.collectAsStateWithLifecycle(initialValue = null)

    // These use plain remember, not rememberSaveable, so they reset when the screen leaves
    // composition or the activity is recreated, and auto-renew returns to off.
    val autoRenew = remember { mutableStateOf(false) }
    // One loading flag is shared by the purchase consumer, the recharge callback, the bottom bar
    // and the progress overlay, so any of them can raise or clear the spinner.
    val isLoading = remember { mutableStateOf(false) }
    val invoiceShown = remember { mutableStateOf(false) }
    // The same holder goes to the bottom bar as showPaymentSheet and to the body as
    // rechargeControl, so both work on one control.
    val rechargeControl = remember { mutableStateOf<RechargeSectionControl?>(null) }
    // This holds the single successful purchase result, written both by the consumer's onSuccess
    // and by the direct-purchase branch below.
    val purchaseResponse = remember { mutableStateOf<PackagePurchaseSuccessResponse?>(null) }

    // A failed purchase leaves this screen for the failed result, which says so.
    val purchaseConsumer = autoUserActionConsumer<PackagePurchaseSuccessResponse>(
        onLoading = { isLoading.value = it },
        onError = FamilyPackPurchaseFailureHandler(controller)::invoke,
        onSuccess = { purchaseResponse.value = it }
    )
    // This second consumer has no callbacks and serves only the other-packs loading started below.
    val otherPacksConsumer = autoUserActionConsumer<Unit>()

    // The chosen pack brings the other packs for the family; each pack shown is logged and priced
    // with the loan it may need.
    LaunchedEffect(chosenPack.value) { OtherPacksBinder(otherPacksConsumer, model, chosenPack)() }
    // This effect is keyed on the selection. Moving from pack A to pack B cancels any run still
    // going for A, logs the view of B, then sends B's price to the view model, and a null
    // selection sends a null price.
    LaunchedEffect(selectedPack.value) {
        FamilyPackViewTracker(selectedPack, analytics)()
        model.updatePackPrice(selectedPack.value?.price)
    }
    // The effect also runs once on first composition while the result is still null. It receives
    // the state holder rather than the value.
    LaunchedEffect(purchaseResponse.value) { FamilyPackPurchaseNavigator(controller, memberType, purchaseResponse, selectedPack)() }

    // The overlay follows isLoading, so a purchase or a recharge in progress covers the whole
    // Scaffold.
    CenterProgressContainer(isLoading = isLoading.value) {
        // The bottom bar, and with it the buy button, appears only once the selected price is
        // non-null. The buy action gets the auto-renew state holder rather than a copy of its
        // current value.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { topAppBarLambda() },
            bottomBar = {
                price.value?.let { packPrice ->
                    PackDetailsBottomBar(
                        offer = selectedPack.value,
                        price = packPrice,
                        paymentOption = selectedPaymentOption.value,
                        onBuyClick = { purchaseConsumer.bindAction { AutoRenewPurchase(model, autoRenew)() } },
                        isLoading = isLoading,
                        showPaymentSheet = rechargeControl,
                    )
                }
            }
        ) { padding ->
            PackDetailsScreenImpl5(
                uiState = chosenPack.value,
                offer = selectedPack.value,
                onPackSelect = model::selectPack,
                isHighlighted = true,
                spacing = 0f,
                loanDetails = loanDetails.value,
                memberUiState = uiState.value,
                paymentOptions = paymentOptions.value,
                autoRenewable = autoRenew.value,
                onAutoRenewChange = { autoRenew.value = it },
                paymentOption = selectedPaymentOption.value,
                invoiceData = invoiceData.value,
                price = price.value,
                rechargeNumber = profile.value?.msisdn.orEmpty(),
                maxRechargeAmount = maxRechargeAmount.value,
                // A purchase that needs a recharge first hands the recharge's invoice to the
                // recharge section; a direct purchase completes here.
                onRecharge = { request ->
                    when (val response = model.purchaseFamilyPack(autoRenew.value, request)) {
                        is PurchaseResponse.NonDirectRechargeResponse -> response.rechargeInitiateResponse
                        is PurchaseResponse.DirectPurchaseResponse -> {
                            // Writing here triggers the same navigation effect as the consumer's
                            // onSuccess, and null is returned because there is no recharge invoice
                            // to hand to the recharge section.
                            purchaseResponse.value = response.purchaseSuccessResponse
                            null
                        }
                        // A null result writes nothing, so no navigation follows and the recharge
                        // section gets null.
                        null -> null
                    }
                },
                onRechargeLoading = { isLoading.value = it },
                memberType = memberType,
                onPaymentSelected = model::setPaymentOptions,
                invoiceShown = invoiceShown,
                rechargeControl = rechargeControl,
            )(padding)
        }
    }
}

/**
 * The data size is passed as titleRes, and dataAmount and validityAmount are always null here.
 */
@Composable
fun PackDetails(
    data: Int?,
    callDuration: Int?,
    sms: Int?,
    benefits: List<Benefit>?,
    packDetails: List<String>?
) {
    // The pack card: the data size at the top, the benefits as highlights and the pack's detail
    // lines as bullets.
    TitledContainer(
        Modifier
            .padding(top = 24.dp)
            .padding(horizontal = 16.dp),
        16.dp,
        title = { Text(text = stringResource(R.string.pack_details)) }
    ) {
        // Benefits whose titles are "A", null and "B" give the highlights ["A", "B"]; a null
        // benefits list gives null highlights.
        PackDetailsContent(
            highlights = benefits?.mapNotNull { it.title },
            bullets = packDetails,
            titleRes = data,
            dataAmount = null,
            validityAmount = null,
        )
    }
}
