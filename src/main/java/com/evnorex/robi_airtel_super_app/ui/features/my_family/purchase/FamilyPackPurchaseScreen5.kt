/*
 * Shows the family pack purchase details screen and connects its callbacks to the purchase view
 * model, analytics and Google Pay. The constructor holds Compose State holders rather than plain
 * values, and each call to invoke reads them during composition so that the screen recomposes when
 * any of them changes. A balance purchase goes through packagePurchaseConsumer. A recharge-based
 * purchase first sends two analytics events built from the selected pack, then calls purchasePack.
 * A non-direct result returns the recharge initiate response to the details screen. A direct
 * result is handed to the same consumer that handles balance purchases. The auto-renew flag and
 * the sheet visibility are MutableState values that this class writes back to when the screen
 * reports a change.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.common.base.SharedOutlines
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.PurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.MemberType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

class FamilyPackPurchaseScreen5(
    val viewModel: FamilyPackPurchaseViewModel,
    val memberType: MemberType,
    val analytics: AnalyticsManager,
    val selectedPack: State<Offer?>,
    val packagePurchaseConsumer: AutoUserActionConsumer<PackagePurchaseSuccessResponse>,
    val googlePayViewModel: GooglePayViewModel,
    val profileState: State<ProfileResponse?>,
    val uiState: State<FamilyPackUiState?>,
    val purchaseUiState: State<FamilyPackUiState?>,
    val invoiceData: State<InvoiceData?>,
    val autoRenew: MutableState<Boolean>,
    val paymentOptions: State<List<PaymentOption>?>,
    val selectedPaymentOption: State<PaymentOption?>,
    val isLoading: State<Boolean>,
    val price: State<Price?>,
    val loanDetails: State<LoanDetails?>,
    val sheetVisible: MutableState<Boolean>,
) {
    /**
     * As an operator, invoke lets a FamilyPackPurchaseScreen5 instance be called like a composable
     * function, with a BoxScope and a Boolean.
     */
    @Composable
    operator fun invoke(
        scope: BoxScope,
        it: Boolean,
    ) {
        // Collects the view model's USSD flow only while the lifecycle is active, and starts at
        // null until the flow first emits, so the details screen must handle a null USSD state.
        val ussdStateHolder = viewModel.ussdState.collectAsStateWithLifecycle(initialValue = null)
        // The msisdn stays null until the profile has loaded, because both the State value and its
        // msisdn are read with safe calls.
        val msisdn = profileState.value?.msisdn
        // Reading each .value here, inside composition, subscribes this composable to that state,
        // so a change to any of these holders recomposes the screen with fresh values.
        val uiState = this.uiState.value
        val selectedPack = this.selectedPack.value
        val ussdState = ussdStateHolder.value
        val purchaseUiState = this.purchaseUiState.value
        val invoiceData = this.invoiceData.value
        val autoRenew = this.autoRenew.value
        val paymentOptions = this.paymentOptions.value
        val selectedPaymentOption = this.selectedPaymentOption.value
        val isLoading = this.isLoading.value
        val price = this.price.value
        // The total price falls back to 0f when no pack is selected or the pack has no price. For
        // example, a null selectedPack gives a totalPrice of 0f instead of null.
        val totalPrice = this.selectedPack.value?.price?.totalPrice ?: 0f
        val loanDetails = this.loanDetails.value
        PackDetailsScreenImpl(
            msisdn = msisdn,
            uiState = uiState,
            selectedPack = selectedPack,
            memberType = memberType,
            purchaseUiState = purchaseUiState,
            invoiceData = invoiceData,
            autoRenew = autoRenew,
            onAutoRenewChange = { this.autoRenew.value = it },
            onTelcoInsuranceCheckChange = { isChecked ->
                viewModel.onTelcoInsuranceCheckChange(isChecked)
            },
            paymentOptions = paymentOptions,
            selectedPaymentOption = selectedPaymentOption,
            onPaymentOptionClick = {
                viewModel.selectPaymentOption(it)
            },
            onPurchaseClick = {
                packagePurchaseConsumer.bindAction {
                    // The purchase lambda runs later, on click, so it reads autoRenew and
                    // selectedPack from their holders at that moment. The locals captured at
                    // composition could be stale if the user toggled auto-renew after the last
                    // recomposition.
                    viewModel.purchaseWithBalance(this.autoRenew.value, this.selectedPack.value)
                }
            },
            onUpbfTrackEvent = { request: RechargeInitiateRequest ->
                // A card token means the payment goes through Google Pay
                if (request.cardToken != null) {
                    // Before this point nothing else happens in the callback; the two analytics
                    // events below are sent for every request, before purchasePack is called and
                    // whatever it returns.
                    googlePayViewModel.setAvailable()
                }
                analytics.trackEvent(
                    "add_to_whistlist",
                    listOf(
                        AnalyticsType.CleverTap,
                        AnalyticsType.MoEngage,
                        AnalyticsType.Facebook,
                        AnalyticsType.TikTok
                    ),
                    bundleOf(
                        "price" to this.selectedPack.value?.price?.totalPrice,
                        "pack_title" to this.selectedPack.value?.titleForEvent,
                        "pack_id" to this.selectedPack.value?.packId,
                        "product_type" to this.selectedPack.value?.provider,
                        "offer_validity" to this.selectedPack.value?.validityForEvent,
                        "validity" to this.selectedPack.value?.validityForEvent,
                        "validity_duration" to this.selectedPack.value?.validity?.validity,
                        "buy_using" to "recharge",
                        "payment_method" to "recharge",
                        "pin_less_selected" to if (request.paymentMethod != null) "pinless" else "none",
                        "cso_id" to this.selectedPack.value?.id,
                        "pack_type" to this.selectedPack.value?.packType,
                        SharedOutlines.pairFor("start_date"),
                    )
                )
                analytics.trackEvent(
                    "initiated_checkout",
                    listOf(
                        AnalyticsType.CleverTap,
                        AnalyticsType.MoEngage,
                        AnalyticsType.Facebook,
                        AnalyticsType.TikTok
                    ),
                    bundleOf(
                        "price" to this.selectedPack.value?.price?.totalPrice,
                        "pack_title" to this.selectedPack.value?.titleForEvent,
                        "pack_id" to this.selectedPack.value?.packId,
                        "product_type" to this.selectedPack.value?.provider,
                        "offer_validity" to this.selectedPack.value?.validityForEvent,
                        "validity" to this.selectedPack.value?.validityForEvent,
                        "validity_duration" to this.selectedPack.value?.validity?.validity,
                        "buy_using" to "recharge",
                        "payment_method" to request.paymentMethod,
                        "pin_less_selected" to if (request.paymentMethod != null) "pinless" else "none",
                        SharedOutlines.pairFor("start_date"),
                        "cso_id" to this.selectedPack.value?.id,
                        "pack_type" to this.selectedPack.value?.packType,
                        "checkout_started" to "Checkout_Started",
                    )
                )
                val response = viewModel.purchasePack(this.autoRenew.value, request)
                when (response) {
                    is PurchaseResponse.NonDirectRechargeResponse -> {
                        // The labeled return makes the lambda's result the recharge initiate
                        // response, and the details screen receives it as the outcome of
                        // onUpbfTrackEvent; every other branch falls through to the trailing null.
                        return@PackDetailsScreenImpl response.rechargeInitiateResponse
                    }

                    is PurchaseResponse.DirectPurchaseResponse -> {
                        // A direct purchase has already completed, so the success response is
                        // handed to packagePurchaseConsumer, the same consumer used for balance
                        // purchases, and the lambda then returns null; any other response type
                        // also returns null.
                        packagePurchaseConsumer.bindAction { response.successResponse }
                    }

                    else -> {}
                }
                null
            },
            onSheetVisibleChange = { this.sheetVisible.value = it },
            isLoading = isLoading,
            price = price,
            totalPrice = totalPrice,
            loanDetails = loanDetails,
            ussdState = ussdState,
            onLoanRequest = viewModel::checkLoan,
            onAction = { action ->
                viewModel.handle(action)
            },
        )

    }
}
