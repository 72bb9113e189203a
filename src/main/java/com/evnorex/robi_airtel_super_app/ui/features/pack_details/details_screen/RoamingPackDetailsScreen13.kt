/*
 * Renders the roaming pack details screen as one vertically scrolling column. The screen's data,
 * callbacks and mutable states are passed in as constructor properties, and invoke reads them on
 * each composition. Sections appear top to bottom in this order: the chosen pack, other packs,
 * roaming activation, the gift card, payment options, auto-renew, a payment section chosen by the
 * selected payment option, supported countries, and pack details. The selected offer decides
 * whether the gift card and auto-renew appear, and it supplies the recharge prices and benefit
 * lists. The phone-number callback writes to phoneNumberState and giftRecipientState, and the
 * countries callback writes to showAllCountriesState.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OtherPackageListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.ui.components.BuyUsing
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForWithGiftCard
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceCard
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData
import com.evnorex.robi_airtel_super_app.ui.components.RechargeSection
import com.evnorex.robi_airtel_super_app.ui.components.RechargeSectionControl
import com.evnorex.robi_airtel_super_app.ui.components.RechargePaymentHeader
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.CommonState
import com.evnorex.robi_airtel_super_app.ui.components.packdetails.PackDetailsSection
import com.evnorex.robi_airtel_super_app.ui.components.packdetails.PackSelectionSection
import com.evnorex.robi_airtel_super_app.ui.components.packdetails.PackSelectionSectionLoading
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.component.RoamingSupportedCountries
import com.evnorex.robi_airtel_super_app.ui.ui_model.PackType
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import kotlinx.collections.immutable.ImmutableList

/**
 * Holds every input the screen needs. Nothing is computed at construction, so each property is
 * read fresh when invoke composes.
 */
internal class RoamingPackDetailsScreen13(
    val chosenOffer: Offer?,
    val selectedOffer: Offer?,
    val selectedPaymentOption: PaymentOption?,
    val onPackSelected: (Offer) -> Unit,
    val isOtherPacksLoading: Boolean,
    val otherPackages: OtherPackageListResponse?,
    val userActionConsumer: AutoUserActionConsumer<Any?>,
    val giftViewModel: RoamingPackGiftViewModel,
    val buyingForType: BuyingForType,
    val onBuyingForChange: (BuyingForType) -> Unit,
    val phoneNumberState: MutableState<String?>,
    val context: Context,
    val contactsState: State<CommonState<Any?>?>,
    val paymentOptions: List<PaymentOption>?,
    val isAutoRenewEnabled: Boolean,
    val onAutoRenewChange: (Boolean) -> Unit,
    val invoiceData: InvoiceData,
    val rechargeNumber: String?,
    val onRecharge: suspend (RechargeInitiateRequest) -> RechargeInitiateResponse?,
    val onRechargeLoading: (Boolean) -> Unit,
    val getSuccessRoute: (String) -> String,
    val getFailedRoute: (String) -> String,
    val onRechargeValidation: (Boolean) -> Unit,
    val rechargeControl: (RechargeSectionControl) -> Unit,
    val supportedCountries: ImmutableList<String>,
    val onViewAllClick: () -> Unit,
    val faqs: List<Any?>?,
    val onPackDetailsAction: (Any?) -> Unit,
    val roamingStatusState: State<CommonState<RoamingStatus?>>,
    val giftRecipientState: MutableState<Pair<String, Int?>?>,
    val onPaymentOptionSelected: (PaymentOption) -> Unit,
    val rechargeAmountState: State<Int?>,
    val showAllCountriesState: MutableState<Boolean>,
) {

    // The caller's paddingValues are applied before fillMaxSize and the scroll. The 29dp bottom
    // padding comes after verticalScroll, so it pads the end of the scrolled content rather than
    // the viewport.
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues,
    ) {
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 29.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Every section below reads these local copies, so all of them see the same offer and
            // payment option.
            val chosen = chosenOffer
            val offer = selectedOffer
            val paymentOption = selectedPaymentOption
            // Until a chosen offer exists, a loading placeholder takes the pack's place.
            if (chosen == null) {
                PackSelectionSectionLoading(Modifier.padding(horizontal = 16.dp), true, false)
            } else {
                // The chosen offer is shown as a one-item list. selectedOffer is passed
                // separately, so the selection highlight can sit on a pack from the other-packs
                // list instead.
                PackSelectionSection(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    offers = listOf(chosen),
                    type = PackType.chosen_pack,
                    isShowHeader = true,
                    selectedOffer = offer,
                    currentPaymentOption = paymentOption,
                    onPackSelected = onPackSelected,
                    itemSpacing = 12.4.dp,
                    title = null,
                )
            }
            // While loading, the placeholder shows whatever otherPackages currently holds.
            if (isOtherPacksLoading) {
                PackSelectionSectionLoading(Modifier.padding(horizontal = 16.dp), true, false)
            } else {
                val otherPackageList = otherPackages
                // Null entries are dropped, so items [A, null, B] give [A, B]. A null response or
                // null items yields null, and the section is skipped.
                val otherOffers = otherPackageList?.items?.filterNotNull()
                if (otherOffers != null) {
                    // An empty list also renders nothing, with no placeholder and no header.
                    if (otherOffers.isNotEmpty()) {
                        PackSelectionSection(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            offers = otherOffers,
                            type = otherPackageList.type ?: PackType.recommended_package,
                            isShowHeader = true,
                            selectedOffer = offer,
                            currentPaymentOption = paymentOption,
                            onPackSelected = onPackSelected,
                            itemSpacing = 12.4.dp,
                            title = null,
                        )
                    }
                }
            }

            // Roaming activation is offered only once the status is known to be inactive
            if (roamingStatusState.value is CommonState.Success) {
                // This cast repeats the is check above. A non-Success state, or any status other
                // than NOT_ACTIVE, adds nothing here.
                val status = roamingStatusState.value as CommonState.Success<RoamingStatus?>
                if (status.data == RoamingStatus.NOT_ACTIVE) {
                    // The phone number is passed raw and may be null. The offer may also be null.
                    RoamingPackDetailsContent(userActionConsumer, giftViewModel, phoneNumberState.value, offer)
                }
            }

            // A null offer or a null giftable flag hides the gift card, exactly as false does.
            if (offer?.giftable == true) {
                // A null number is shown as an empty field.
                val phoneNumber = phoneNumberState.value ?: ""
                val giftRecipient = giftRecipientState.value
                // Keying remember on the callback keeps the same lambda instance across
                // recompositions until onBuyingForChange itself changes.
                val onBuyingFor = remember(onBuyingForChange) {
                    { type: BuyingForType -> onBuyingForChange(type) }
                }
                val onPhoneNumberChange = remember(phoneNumberState, context, contactsState) {
                    { number: String ->
                        phoneNumberState.value = number
                        // Editing the number clears any picked gift recipient, so a recipient
                        // chosen earlier never stays paired with a different number.
                        giftRecipientState.value = null
                    }
                }
                BuyingForWithGiftCard(
                    Modifier.padding(top = 20.dp).padding(horizontal = 16.dp),
                    null,
                    buyingForType,
                    phoneNumber,
                    giftRecipient,
                    onBuyingFor,
                    onPhoneNumberChange,
                )
            }

            val options = paymentOptions
            // A null options list hides the payment chooser. An empty list still renders BuyUsing.
            if (options != null) {
                val onOptionSelected = remember(onPaymentOptionSelected) {
                    { option: PaymentOption -> onPaymentOptionSelected(option) }
                }
                BuyUsing(
                    Modifier.padding(horizontal = 16.dp).padding(top = 24.dp),
                    options,
                    paymentOption,
                    onOptionSelected,
                )
            }

            // The auto-renew toggle appears only when the offer is explicitly auto-renewable. The
            // switch state and its callback come from outside.
            if (offer?.autoRenewable == true) {
                AutoRenewabilityLayout(isAutoRenewEnabled, onAutoRenewChange)
            }

            // The when covers null as well as each payment type. Balance, loan and point options
            // show only the invoice. Recharge options show only the recharge section. RechargeUsd
            // or no selection shows only the header. Mixed balance-or-points-with-recharge options
            // show both the invoice and the recharge section.
            when (paymentOption) {
                is PaymentOption.Balance,
                is PaymentOption.BalanceLoan,
                is PaymentOption.Point,
                PaymentOption.BalancePoint -> {
                    InvoiceCard(Modifier.padding(top = 24.dp).padding(horizontal = 16.dp), invoiceData)
                }

                is PaymentOption.Recharge,
                is PaymentOption.RechargeOnly -> {
                    // Each price becomes null when the offer or its price is missing. The total is
                    // converted with toInt before it is passed on.
                    val totalPrice = offer?.price?.totalPrice?.toInt()
                    val offerPrice = offer?.price?.offerPrice
                    // This is the current recharge amount from rechargeAmountState, read while
                    // composing, so a change to it recomposes this section.
                    val amount = rechargeAmountState.value
                    RechargeSection(
                        Modifier.padding(top = 24.dp).padding(horizontal = 16.dp),
                        rechargeNumber,
                        totalPrice,
                        offerPrice,
                        amount,
                        onRecharge,
                        onRechargeLoading,
                        getSuccessRoute,
                        getFailedRoute,
                        onRechargeValidation,
                        rechargeSectionControl = rechargeControl,
                    )
                }

                is PaymentOption.RechargeUsd, null -> {
                    RechargePaymentHeader(Modifier.padding(top = 24.dp).padding(horizontal = 16.dp))
                }

                is PaymentOption.BalanceRecharge,
                is PaymentOption.RechargePoints -> {
                    // The invoice comes first, followed by the same RechargeSection call as the
                    // Recharge branch, with identical arguments.
                    InvoiceCard(Modifier.padding(top = 24.dp).padding(horizontal = 16.dp), invoiceData)
                    val totalPrice = offer?.price?.totalPrice?.toInt()
                    val offerPrice = offer?.price?.offerPrice
                    val amount = rechargeAmountState.value
                    RechargeSection(
                        Modifier.padding(top = 24.dp).padding(horizontal = 16.dp),
                        rechargeNumber,
                        totalPrice,
                        offerPrice,
                        amount,
                        onRecharge,
                        onRechargeLoading,
                        getSuccessRoute,
                        getFailedRoute,
                        onRechargeValidation,
                        rechargeSectionControl = rechargeControl,
                    )
                }
            }

            // An empty country list omits the block entirely.
            if (supportedCountries.isNotEmpty()) {
                // Because remember has no keys, this lambda is created once and only ever sets the
                // flag to true. Nothing in this class sets it back to false.
                val onShowAllCountries = remember { { showAllCountriesState.value = true } }
                RoamingSupportedCountries(supportedCountries, onShowAllCountries, Modifier.padding(top = 16.dp))
            }

            // Benefits without a title are not shown
            val benefits = offer?.benefits?.filter { !it?.title.isNullOrEmpty() }?.filterNotNull()
            // A null benefit has a null title, so the filter above already removes it, and
            // filterNotNull there only narrows the type. Pack details drop their null entries
            // here. Both lists are null when the offer is null.
            val packDetails = offer?.packDetails?.filterNotNull()
            // This section is composed even when the offer is null. The FAQs, the view-all click
            // and other actions go straight through without changes.
            PackDetailsSection(
                offer,
                benefits,
                packDetails,
                onViewAllClick = onViewAllClick,
                faqs = faqs,
                onAction = onPackDetailsAction,
            )
        }
    }
}
