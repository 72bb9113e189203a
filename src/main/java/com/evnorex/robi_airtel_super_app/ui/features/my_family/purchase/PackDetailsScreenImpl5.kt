/*
 * Draws the family pack details screen as one scrolling column. From top to bottom it shows the
 * pack offer list, an optional member offer list, the selected offer's details, the payment option
 * picker and the auto-renew switch. It ends with an invoice card, a recharge section or both,
 * depending on the chosen payment option. All inputs come in through the constructor. The caller
 * reads results back through the callbacks and through two shared MutableState holders. The
 * invoice flag is written while composing or by the recharge section's validation, and the
 * recharge control is handed over by the recharge section.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.MemberType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.BuyUsing
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceCard
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData
import com.evnorex.robi_airtel_super_app.ui.components.RechargeSection
import com.evnorex.robi_airtel_super_app.ui.components.RechargeSectionControl
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.FamilyPackSelectionSection
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.FamilyPackSelectionSectionPreview
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

import kotlin.math.ceil

/**
 * Holds every value and callback the screen needs, so invoke only has to be called from a
 * composable with the padding that keeps content clear of the notch.
 */
internal class PackDetailsScreenImpl5(
    private val uiState: FamilyPackUiState,
    private val offer: Offer?,
    private val onPackSelect: (Offer) -> Unit,
    private val isHighlighted: Boolean,
    private val spacing: Float,
    private val loanDetails: LoanDetails?,
    private val memberUiState: FamilyPackUiState,
    private val paymentOptions: List<PaymentOption>?,
    private val autoRenewable: Boolean,
    private val onAutoRenewChange: (Boolean) -> Unit,
    private val paymentOption: PaymentOption?,
    private val invoiceData: InvoiceData?,
    private val price: Price?,
    private val rechargeNumber: String,
    private val maxRechargeAmount: Int?,
    private val onRecharge: suspend (RechargeInitiateRequest) -> RechargeInitiateResponse?,
    private val onRechargeLoading: (Boolean) -> Unit,
    private val memberType: MemberType?,
    private val onPaymentSelected: (PaymentOption) -> Unit,
    private val invoiceShown: MutableState<Boolean>,
    private val rechargeControl: MutableState<RechargeSectionControl?>
) {
    @Composable
    operator fun invoke(notchSafePadding: PaddingValues) {
        // The notch padding is applied before the size and scroll, so the scroll area itself sits
        // inside the safe area. The 29dp bottom padding comes after verticalScroll, so it is added
        // inside the scrolled content below the last item.
        Column(
            modifier = Modifier
                .padding(notchSafePadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 29.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
                // Offer list
                when (uiState) {
                    is FamilyPackUiState.Success -> {
                        // For the main list, the header follows isHighlighted and the caller's
                        // spacing and loan details are passed on. Both lists share selectedOffer
                        // and onPackSelect, so picking a pack in either list moves the single
                        // selection.
                        FamilyPackSelectionSection(
                            showHeader = isHighlighted,
                            data = uiState.data,
                            type = uiState.type,
                            selectedOffer = offer,
                            onPackSelected = onPackSelect,
                            isLoading = false,
                            spacing = spacing,
                            loanDetails = loanDetails,
                            modifier = Modifier.padding(
                                horizontal = 16.dp
                            )
                        )
                    }
                    // An empty main list draws nothing, with no placeholder.
                    FamilyPackUiState.Empty -> { }
                    // While loading, a preview placeholder with the same horizontal padding stands
                    // in for the list.
                    FamilyPackUiState.Loading -> {
                        FamilyPackSelectionSectionPreview(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                        )
                    }
                }

                // The member list is drawn without a header, with zero spacing, no loan details
                // and 24dp of space above it.
                when (memberUiState) {
                    is FamilyPackUiState.Success -> {
                        // A Success with no member offers draws nothing. The main list, by
                        // contrast, still calls its section for an empty Success.
                        if (memberUiState.data.isNotEmpty()) {
                            FamilyPackSelectionSection(
                                showHeader = false,
                                data = memberUiState.data,
                                type = memberUiState.type,
                                selectedOffer = offer,
                                onPackSelected = onPackSelect,
                                isLoading = false,
                                spacing = 0f,
                                loanDetails = null,
                                modifier = Modifier
                                    .padding(top = 24.dp)
                                    .padding(horizontal = 16.dp)
                            )
                        }
                    }
                    FamilyPackUiState.Empty -> {
                    }
                    FamilyPackUiState.Loading -> {
                        FamilyPackSelectionSectionPreview(
                            modifier = Modifier
                                .padding(top = 24.dp)
                                .padding(horizontal = 16.dp)
                        )
                    }
                }

                // The details block is always drawn, even with no selected offer, in which case
                // every argument is null.
                PackDetails(
                    data = offer?.data,
                    callDuration = offer?.voice,
                    sms = offer?.sms,
                    benefits = offer?.benefits?.filter {
                        // A null benefit has a null title, so isNullOrEmpty is true and it is
                        // dropped, as are benefits titled "". The following filterNotNull only
                        // narrows the list type.
                        !it?.title.isNullOrEmpty()
                    }?.filterNotNull(),
                    packDetails = offer?.packDetails?.filterNotNull()
                )

                // The payment picker is hidden only when the options list is null. An empty list
                // is still passed on.
                if (paymentOptions != null) {
                    BuyUsing(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 24.dp),
                        options = paymentOptions,
                        selection = paymentOption,
                        onSelect = { onPaymentSelected(it) },
                    )
                }

                // The auto-renew row appears only when the offer's flag is exactly true, so null
                // or false hide it. The switch's state comes from the autoRenewable field, not
                // from the offer.
                if (offer?.autoRenewable == true) {
                    FamilyPackSwitchRow(
                        checked = autoRenewable,
                        onCheckedChange = onAutoRenewChange
                    )
                }

                // Chooses the payment block. The balance, loan and point options show only the
                // invoice card. Recharge and RechargeOnly show only the recharge section.
                // BalanceRecharge and RechargePoints show both. RechargeUsd and null show nothing.
                when (paymentOption) {
                    is PaymentOption.Balance,
                    is PaymentOption.BalanceLoan,
                    is PaymentOption.Point,
                    is PaymentOption.BalancePoint -> {
                        // The flag is set to true on every composition of this branch. Without
                        // invoiceData, a default InvoiceData() is shown.
                        invoiceShown.value = true
                        InvoiceCard(
                            modifier = Modifier
                                .padding(top = 24.dp)
                                .padding(horizontal = 16.dp),
                            invoiceData = invoiceData ?: InvoiceData(),
                        )
                    }

                    is PaymentOption.Recharge,
                    is PaymentOption.RechargeOnly -> {
                        // The total price is rounded up to a whole number before use, so 149.5
                        // becomes 150, and a missing price gives null. The section's validation
                        // result is written into invoiceShown, and its control object is stored in
                        // rechargeControl for the caller. The success and failure routes are built
                        // again on each composition.
                        RechargeSection(
                            modifier = Modifier
                                .padding(top = 24.dp)
                                .padding(horizontal = 16.dp),
                            msisdn = rechargeNumber,
                            totalAmount = price?.totalPrice?.let { ceil(it.toFloat()).toInt() },
                            rechargeValue = offer?.price?.offerPrice,
                            breakdownAmount = maxRechargeAmount,
                            getRechargeInitiateResponse = onRecharge,
                            onRechargeInitiateLoading = onRechargeLoading,
                            getSuccessRoute = buildPurchaseStatusRoute(offer, memberType, isSuccess = true),
                            getFailedRoute = buildPurchaseStatusRoute(offer, memberType, isSuccess = false),
                            onValidation = { invoiceShown.value = it },
                            rechargeSectionControl = { rechargeControl.value = it },
                        )
                    }

                    is PaymentOption.BalanceRecharge,
                    PaymentOption.RechargePoints -> {
                        // Set to true here first, but the recharge section below may later
                        // overwrite it through onValidation.
                        invoiceShown.value = true
                        // In the mixed options, the invoice card is placed above the recharge
                        // section.
                        InvoiceCard(
                            modifier = Modifier
                                .padding(top = 24.dp)
                                .padding(horizontal = 16.dp),
                            invoiceData = invoiceData ?: InvoiceData(),
                        )
                        // Receives the same arguments as the recharge-only branch, so both paths
                        // start a recharge and route its outcome in the same way.
                        RechargeSection(
                            modifier = Modifier
                                .padding(top = 24.dp)
                                .padding(horizontal = 16.dp),
                            msisdn = rechargeNumber,
                            totalAmount = price?.totalPrice?.let { ceil(it.toFloat()).toInt() },
                            rechargeValue = offer?.price?.offerPrice,
                            breakdownAmount = maxRechargeAmount,
                            getRechargeInitiateResponse = onRecharge,
                            onRechargeInitiateLoading = onRechargeLoading,
                            getSuccessRoute = buildPurchaseStatusRoute(offer, memberType, isSuccess = true),
                            getFailedRoute = buildPurchaseStatusRoute(offer, memberType, isSuccess = false),
                            onValidation = { invoiceShown.value = it },
                            rechargeSectionControl = { rechargeControl.value = it },
                        )
                    }

                    is PaymentOption.BalancePoint,
                    PaymentOption.Point -> {
                    }

                    is PaymentOption.RechargeUsd,
                    null -> {
                    }
                }
            }
    }
}

/** The purchase status page for a recharge's invoice id: the success page, or the failure page. */
private fun buildPurchaseStatusRoute(offer: Offer?, memberType: MemberType?, isSuccess: Boolean): (String) -> String {
    // The builder is created once per route function and takes 0 for the success page and 1 for
    // the failure page, along with the offer and member type.
    val builder = PurchaseStatusRouteBuilder(offer, memberType, if (isSuccess) 0 else 1)
    // Each invoice id given to the returned function goes through the same builder. Its result is
    // cast to String, so a result of any other type throws a ClassCastException.
    return { invoiceId -> builder.invoke(invoiceId) as String }
}
