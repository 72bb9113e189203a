package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.otp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.PurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

/** The gift bought from the balance: the purchase action bound for one OTP-confirmed request. */
fun offerGiftOtpBalanceLogicHandler(
    viewModel: PackGiftOtpViewModel,
    provisioningRequest: ProvisioningRequest,
    offer: Offer?,
    navController: NavHostController,
): suspend () -> Any? = { purchaseOfferGift(viewModel, provisioningRequest, offer, navController) }

/** The gift paid by recharge: the initiate action bound for one OTP-confirmed request. */
fun offerGiftOtpPageRechargeLogicHandler(
    viewModel: PackGiftOtpViewModel,
    provisioningRequest: ProvisioningRequest,
): suspend () -> Any? = { fetchRechargePurchase(viewModel, provisioningRequest) }

/** Submit handler of the OTP page for a gift from the balance; failures go to [errorState]. */
@Composable
fun offerGiftOtpPageLogicHandler(
    offer: Offer?,
    errorState: MutableState<String?>,
    isLoading: MutableState<Boolean>,
): (ProvisioningRequest) -> Unit {
    val viewModel = hiltViewModel<PackGiftOtpViewModel>()
    val navController = rootNavHostController()
    val consumer = autoUserActionConsumer(
        showErrorDialog = false,
        onLoading = { isLoading.value = it },
        onError = { throwable, error -> errorState.value = error?.message ?: throwable.message },
    )
    return remember(consumer, offer) { OfferGiftOtpBalanceHandler(consumer, viewModel, offer, navController) }
}

/**
 * Submit handler of the OTP page for a gift paid by recharge: a direct purchase opens the result
 * screen, a recharge opens the payment page with the purchase-status routes for its invoice.
 */
@Composable
fun offerGiftOtpPageRechargeLogicHandler(
    offer: Offer?,
    errorState: MutableState<String?>,
    isLoading: MutableState<Boolean>,
): (ProvisioningRequest) -> Unit {
    val viewModel = hiltViewModel<PackGiftOtpViewModel>()
    val navController = rootNavHostController()
    val context = LocalContext.current
    val result = remember { mutableStateOf<PurchaseResponse?>(null) }
    val consumer = autoUserActionConsumer(
        showErrorDialog = false,
        onLoading = { isLoading.value = it },
        onError = { throwable, error -> errorState.value = error?.message ?: throwable.message },
        onSuccess = {
            result.value = it as? PurchaseResponse
            @Suppress("UNCHECKED_CAST")
            handlePurchaseResult(
                result, offer, navController, context,
                PurchaseStatusUrlBuilder(offer, 0) as (String) -> String,
                PurchaseStatusUrlBuilder(offer, 1) as (String) -> String,
            )
        },
    )
    return remember(consumer) { OfferGiftOtpRechargeHandler(consumer, viewModel) }
}
