/*
 * Collects payment events from the view model and reacts to each one. It either launches Google
 * Pay with the rounded-up pack price, builds and sends a subscription request and then navigates
 * on the result, or raises one of two confirmation flags the screen observes. The ProceedToOtp
 * branch reads the view model's selection state only when the bound action runs, so that state
 * must already be set when the event is emitted. The function returns only when paymentEvents
 * completes or the calling coroutine is cancelled.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.data.api.dto.request.vas.VasRechargeRequestBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.vas.VasSubscribeRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasPack
import com.evnorex.robi_airtel_super_app.data.model.NetworkType
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateKeepingDestination
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VasRoute
import com.evnorex.robi_airtel_super_app.ui.ui_model.VasPackBuyingOption
import kotlin.math.ceil

internal suspend fun collectPaymentEvents(
    model: VasSubscriptionDetailsViewModel,
    consumer: AutoUserActionConsumer<Unit>,
    selectedVasPack: State<VasPack?>,
    selectedPaymentMethod: State<Method?>,
    googlePayViewModel: GooglePayViewModel,
    navController: NavHostController,
    titleBarText: String,
    migrateToPinless: MutableState<Boolean>,
    showPaymentConfirmationWithBkashOrNagad: MutableState<Boolean>,
    showPinlessPaymentConfirmation: MutableState<Boolean>
) {
    model.paymentEvents.collect { event ->
        when (event) {
            VasPaymentEvent.LaunchGooglePay -> {
                // A missing pack or price makes return@collect skip only this event, and
                // collection goes on with the next one.
                val amount = selectedVasPack.value?.price?.totalPrice ?: return@collect
                // The price is rounded up to a whole amount and sent as text, so 49.5 becomes 50.0
                // and is passed as "50.0".
                val price = Math.ceil(amount.toDouble()).toFloat()
                val merchantInfo = selectedPaymentMethod.value?.merchantInfo
                // Without merchant info on the selected method, the event does nothing.
                if (merchantInfo != null) {
                    googlePayViewModel.launchGooglePay(
                        price = price.toString(),
                        merchantInfo = merchantInfo
                    )
                }
            }
            // The subscription work is handed to consumer.bindAction instead of running here, so
            // when it runs depends on that consumer.
            VasPaymentEvent.ProceedToOtp -> consumer.bindAction {
                // This local shadows the parameter and holds a snapshot of the flag taken when the
                // action runs.
                val migrateToPinless = migrateToPinless.value
                val vasPack = model.selectedPack.value
                val option = model.selectedOption.value
                val selectedSavedMethod = model.selectedSavedMethod.value
                val selectedMethod = model.selectedMethod.value
                val isSubmitting = model.isSubmitting.value
                val isTermsAccepted = model.isTermsAccepted.value
                val userInput = model.userInput.value
                val pendingOtpRoute = model.pendingOtpRoute.value

                val isRenewable = vasPack?.renewable == true
                // A missing pack or price gives 0.0, so rechargePrice is 0. Otherwise the price is
                // rounded up, so 20.01 gives 21.
                val amount = vasPack?.price?.totalPrice?.toDouble() ?: 0.0
                val rechargePrice = ceil(amount).toInt()

                // With neither a saved nor a new method chosen, the recharge body is null.
                // savePaymentMethod is sent only for a new method that offers a saved option.
                val selectedPaymentRequestBody = if (selectedMethod != null || selectedSavedMethod != null)
                    // A saved method wins over a newly selected one for paymentMethod. migrateToPinless
                    // is only set for a tokenized bkash saved method, and cardToken only for
                    // gpay.
                    VasRechargeRequestBody(
                        amount = rechargePrice,
                        savePaymentMethod = if (selectedSavedMethod == null && selectedMethod?.hasSavedOption == true) isSubmitting else null,
                        paymentMethod = selectedSavedMethod?.method ?: selectedMethod?.code,
                        savedAccountId = selectedSavedMethod?.id?.toIntOrNull(),
                        receiptEmail = if (isTermsAccepted) userInput else null,
                        migrateToPinless = if (selectedSavedMethod?.method == "bkash" && selectedSavedMethod.type == "tokenized") migrateToPinless else null,
                        cardToken = if (selectedMethod?.code == "gpay") pendingOtpRoute else null
                    ) else null

                // Every cellular type maps to "mobile" and WIFI maps to "wifi". Because this is a
                // when expression, it must cover each NetworkType value.
                val networkType = when (model.generateRoutePayloadForVasOtpScreenUseCase.networkProviderUseCase.currentNetworkType()) {
                    NetworkType.GSM_CDMA,
                    NetworkType.WCDMA,
                    NetworkType.LTE,
                    NetworkType.DC,
                    NetworkType.FiveG -> "mobile"

                    NetworkType.WIFI -> "wifi"
                }
                // The recharge body is only sent when the pack is bought through a recharge
                val isRecharge = option == VasPackBuyingOption.Recharge(true)
                val body = VasSubscribeRequest(
                    serviceId = vasPack?.id,
                    isRenewable = isRenewable,
                    networkType = networkType,
                    price = vasPack?.price?.totalPrice,
                    payType = if (isRecharge) "recharge" else "balance",
                    recharge = if (isRecharge) selectedPaymentRequestBody else null,
                )

                // A null result takes the same failed route as an unrecognised responseType.
                val result = model.vasRepository.subscribeVas(body)

                if (result != null) {
                    // "redirect" goes to an initiate screen given a success route built from the
                    // invoice id and a failed route. "success" and "direct" use plain navigate to
                    // the success screen.
                    when (result.responseType) {
                        "redirect" -> navController.navigateKeepingDestination(
                            VasRoute.VasSubscribeInitiateRoute(
                                vasSubscribeInitiateResponse = result,
                                successRoute = "vas/success?invoiceId=${result.invoiceId}",
                                failedRoute = "vas/failed",
                                title = titleBarText
                            ),
                        )
                        "success", "direct" -> navController.navigate(
                            VasRoute.VasSuccessRoute(result)
                        )

                        else -> navController.navigateKeepingDestination(VasRoute.VasFailedRoute())
                    }
                } else {
                    navController.navigateKeepingDestination(VasRoute.VasFailedRoute())
                }
            }
            // Only ever sets the flag to true, so resetting it is left to whatever shows the
            // confirmation.
            VasPaymentEvent.ShowBkashNagadConfirmation -> {
                showPaymentConfirmationWithBkashOrNagad.value = true
            }

            VasPaymentEvent.ShowPinlessConfirmation -> {
                showPinlessPaymentConfirmation.value = true
            }
        }
    }
}
