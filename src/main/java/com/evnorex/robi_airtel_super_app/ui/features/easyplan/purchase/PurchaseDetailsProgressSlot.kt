/*
 * Feeds PackDetailsScreen from a set of Compose states and two view models. Each recomposition
 * reads the current state values, while callbacks are wrapped in remember so they keep their
 * identity until their keys change. A purchase click logs analytics, starts the primary user
 * action and asks the view model to purchase. A recharge request goes through
 * purchaseEasyPlanRecharge: a direct purchase navigates to the result route, and a non-direct one
 * hands the recharge initiation response back to the screen. Sending an OTP runs through the retry
 * consumer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.createPaymentBundle
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.EasyPlanState
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanRoute
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

/**
 * Holds states rather than their values, so invoke reads them during composition and the callbacks
 * read them only when they run.
 */
internal class PurchaseDetailsProgressSlot(
    private val viewModel: PurchaseDetailsViewModel,
    private val offer: Offer,
    private val phoneInput: MutableState<String>,
    private val analytics: AnalyticsManager,
    private val paymentOptionName: String,
    private val easyPlanState: State<EasyPlanState?>,
    private val primaryConsumer: AutoUserActionConsumer<Any?>,
    private val navController: NavHostController,
    private val retryConsumer: AutoUserActionConsumer<Any?>,
    private val easyPlanViewModel: EasyPlanViewModel,
    private val profileState: State<ProfileResponse?>,
    private val invoiceState: State<InvoiceData?>,
    private val countState: State<Int?>,
    private val setDefault: MutableState<Boolean>,
    private val paymentOptions: State<List<PaymentOption?>?>,
    private val selectedPaymentOption: State<PaymentOption?>,
    private val sendOtpState: MutableState<SendOtpResponse?>,
    private val termsAccepted: State<Boolean?>,
    private val loadingState: State<Boolean>,
    private val priceState: State<Price?>,
    private val loanState: State<LoanDetails?>,
    private val showDialog: MutableState<Boolean>,
) {
    // Content of the progress container; the receiver scope and the progress flag are not used
    @Composable
    operator fun invoke(
        scope: BoxScope,
        inProgress: Boolean,
    ) {
        val msisdn = profileState.value?.msisdn
        val invoiceData = invoiceState.value
        val planState = easyPlanState.value
        val phone = phoneInput.value
        // Type 6 makes StateSetterAction filter and possibly normalize the typed number before
        // storing it.
        val onPhoneChange = remember(phoneInput) { StateSetterAction(phoneInput, 6) }
        val isDefault = setDefault.value
        // Type 7 falls through to the plain assignment branch of StateSetterAction, as does type 8
        // for the dialog flag below.
        val onDefaultChange = remember { StateSetterAction(setDefault, 7) }
        val paymentOptions = paymentOptions.value
        val selectedPaymentOption = selectedPaymentOption.value
        // Type 3 reaches the else branch of ActionFunction, which casts the view model and calls
        // setPaymentOptions with the chosen option.
        val onPaymentOptionChange = remember(viewModel) { ActionFunction(viewModel, 3) }
        // The lambda reads setDefault.value and easyPlanState.value when clicked rather than at
        // composition, so it uses the latest toggle and plan even though setDefault is not a
        // remember key.
        val onPurchaseClick = remember(paymentOptionName, analytics, offer, primaryConsumer, easyPlanState, viewModel) {
            {
                analytics.trackEvent(
                    "a9a58c",
                    createPaymentBundle(
                        name = "Bundle Purchase",
                        paymentOption = paymentOptionName
                    )
                )
                trackAddToWishlist(
                    analytics,
                    easyPlanState.value,
                    offer,
                    "Bundle Purchase",
                )

                // The primary user action is started before purchase is called on the view model.
                primaryConsumer.startUserAction()
                viewModel.purchase(
                    isDefault = setDefault.value,
                )

                // The trailing Unit makes the lambda return Unit whatever the last call returns.
                Unit
            }
        }
        val onLoanActionClick = remember(navController) { { navController.initiateLoanAction() } }
        // Returns the recharge initiation response only for a non-direct recharge. A direct
        // purchase navigates away and yields null, and a null result also yields null.
        val onPurchase =
            remember<suspend (RechargeInitiateRequest) -> RechargeInitiateResponse?>(
                analytics, paymentOptionName, easyPlanState, offer, viewModel, navController
            ) {
                { request ->
                    analytics.trackEvent(
                        "5bbbb1",
                        createPaymentBundle(
                            name = "Recharge",
                            paymentOption = request.paymentMethod ?: ""
                        )
                    )
                    // Both analytics events are recorded before the recharge is attempted, so they
                    // fire even when it throws.
                    trackAddToWishlist(
                        analytics,
                        easyPlanState.value,
                        offer,
                        "Recharge",
                    )
                    try {
                        val result = viewModel.purchaseEasyPlanRecharge(
                            setDefault.value,
                            request
                        )
                        // Success is recorded as soon as purchaseEasyPlanRecharge returns without
                        // throwing, before the result is inspected, so a null result also counts
                        // as success.
                        trackInitiatedCheckout(
                            analytics = analytics,
                            plan = easyPlanState.value,
                            offer = offer,
                            purchaseType = "recharge",
                            success = true
                        )

                        when (result) {
                            is EasyPlanPurchaseResponse.DirectPurchaseResponse -> {
                                val response = result.purchaseSuccessResponse

                                // The success response travels inside the route with
                                // isDirectPurchase set, so the result screen needs no further
                                // call.
                                navController.navigate(
                                    EasyPlanRoute.EasyPlanPurchaseSuccessFailedRoute(
                                        purchaseSuccessResponse = response,
                                        isDirectPurchase = true
                                    )
                                )
                                null
                            }

                            is EasyPlanPurchaseResponse.NonDirectRechargeResponse -> result.rechargeInitiateResponse

                            null -> null
                        }
                    } catch (e: Exception) {
                        trackInitiatedCheckout(
                            analytics = analytics,
                            plan = easyPlanState.value,
                            offer = offer,
                            purchaseType = "recharge",
                            success = false
                        )
                        // The exception is rethrown after the failure is recorded, so the caller
                        // of onPurchase still receives it.
                        throw e
                    }
                }
            }
        val onDismiss = remember { StateSetterAction(showDialog, 8) }
        val onSendOtp = remember(retryConsumer, easyPlanViewModel) {
            {
                // The OTP request is handed to the retry consumer together with the SendOtp action
                // instead of being called directly.
                retryConsumer.invoke(PurchaseDetailsAction.SendOtp) {
                    easyPlanViewModel.sendLoanDetailsOtp()
                }

                Unit
            }
        }
        val otpResponse = sendOtpState.value
        // A null terms state counts as not accepted.
        val isTermsAccepted = termsAccepted.value == true
        val isLoading = loadingState.value
        val price = priceState.value
        // The total falls back to 0 while no plan state is available.
        val totalPrice = planState?.totalPrice ?: 0f
        val loanDetails = loanState.value
        // The method references are remembered per view model, so the screen receives the same
        // instances across recompositions.
        val onSeeMoreDetails = remember(viewModel) { viewModel::onSeeMoreDetails }
        val onSeeLessDetails = remember(viewModel) { viewModel::onSeeLessDetails }
        val max = countState.value

        PackDetailsScreen(
            msisdn = msisdn,
            offer = offer,
            easyPlanState = planState,
            phone = phone,
            onPhoneChange = onPhoneChange,
            invoiceData = invoiceData,
            setDefault = isDefault,
            onDefaultChange = onDefaultChange,
            paymentOptions = paymentOptions,
            selectedPaymentOption = selectedPaymentOption,
            onPaymentOptionChange = onPaymentOptionChange,
            onPurchaseClick = onPurchaseClick,
            onLoanActionClick = onLoanActionClick,
            onPurchase = onPurchase,
            onDismiss = onDismiss,
            onSendOtp = onSendOtp,
            otpResponse = otpResponse,
            isTermsAccepted = isTermsAccepted,
            isLoading = isLoading,
            price = price,
            totalPrice = totalPrice,
            loanDetails = loanDetails,
            onSeeMoreDetails = onSeeMoreDetails,
            onSeeLessDetails = onSeeLessDetails,
            max = max
        )
    }
}
