/*
 * Verifies a gift recipient with an OTP and then buys an EasyPlan for them. GiftOtpScreen shows
 * ReusableOtpScreen for the number from the view model's msisdnFlow. On submit it copies the
 * ProvisioningRequest with a Gift built from the OTP reference id, the entered code and giftTo. A
 * request with a recharge goes through callEasyPlanWithRecharge and the recharge consumer, and any
 * other request goes through callEasyPlanPurchase and the purchase consumer. Both consumers share
 * the isLoading and otpError state, and two LaunchedEffects watch their results to leave this
 * screen for the success page or the recharge flow.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.giftotp

import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableOtpScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalNavController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.composableOrNull

@Composable
fun GiftOtpScreen(
    modifier: Modifier = Modifier, giftTo: String, request: ProvisioningRequest?, response: SendOtpResponse?
) {
    val context = LocalContext.current
    val viewModel: GiftOtpViewModel = hiltViewModel()
    // uiState starts as null, so only the progress container is drawn until msisdnFlow emits a
    // number.
    val uiState by viewModel.msisdnFlow.collectAsStateWithLifecycle(initialValue = null)
    // Both consumers write this one flag, so the overlay shows while either of them is running.
    val isLoading = remember { mutableStateOf(false) }
    // Given to ReusableOtpScreen, so an error from either purchase call appears as the OTP error
    // text.
    val otpError = remember { mutableStateOf<String?>(null) }
    // navController is nullable and every navigation call uses ?., so no navigation happens when
    // it is null.
    val navController = composableOrNull { LocalNavController.current }

    // Runs the direct EasyPlan purchase
    val easyPlanPurchaseConsumer =
        autoUserActionConsumer<EasyPlanPurchaseSuccessResponse>(
            onLoading = { isLoading.value = it }, onError = { error, _ ->
                otpError.value = error.message
            })

    // Runs the purchase that first needs a recharge
    val rechargeInitiateConsumer =
        autoUserActionConsumer<RechargeInitiateResponse>(
            onLoading = { isLoading.value = it }, onError = { error, _ ->
                otpError.value = error.message
            })

    // Keyed on the purchase result, so this runs each time that result changes. A non-null result
    // first pops the OTP screen, so that pressing back from the success page does not return to
    // code entry. This path only ever sends isSuccess = true.
    LaunchedEffect(easyPlanPurchaseConsumer.state.value) {
        easyPlanPurchaseConsumer.state.value?.let {
            navController?.popBackStack()
            navController?.navigate(
                EasyPlanRoute.EasyPlanPurchaseSuccessFailedRoute(
                    isSuccess = true, easyPlanPurchaseSuccessResponse = it
                )
            )
        }
    }

    // A non-null recharge result pops this screen and opens the recharge flow. The flow carries
    // string routes for its outcome. A null invoiceId leaves the parameter empty, as in
    // "easyplan/purchaseStatus?isSuccess=true&invoiceId=".
    LaunchedEffect(rechargeInitiateConsumer.state.value) {
        rechargeInitiateConsumer.state.value?.let { response ->
            navController?.popBackStack()
            navController?.navigate(
                RechargeRoute.RechargeInitiateRoute(
                    rechargeInitiateResponse = response,
                    successRoute = "easyplan/purchaseStatus?isSuccess=true&invoiceId=${response.invoiceId ?: ""}",
                    failedRoute = "easyplan/purchaseStatus?isSuccess=false&invoiceId=${response.invoiceId ?: ""}",
                    title = context.getString(R.string.easy_plan_header_title),
                )
            )
        }
    }

    // The Scaffold has an empty top bar and is used here only for insets and inner padding.
    Scaffold(
        modifier = modifier, topBar = {
        }, contentWindowInsets = ScaffoldDefaults.contentWindowInsets
    ) { innerPadding ->
        CenterProgressContainer(isLoading = isLoading.value) {
            // sendOtp returns the response this screen was given, so no new code is sent on entry.
            // Only resendOtp calls the repository again.
            uiState?.let { phoneNumber ->
                ReusableOtpScreen(
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxSize(),
                    phoneNumber = phoneNumber,
                    isLoading = false,
                    sendOtp = { response },
                    otpError = otpError,
                    onTooManyAttempts = { _, _ -> navController?.popBackStack() },
                    resendOtp = { viewModel.repository.sendGiftVerificationOtp() },
                    onSubmit = { _, otp, otpResponse ->
                        request?.let { provisioningRequest ->
                            // A request that carries a recharge is bought through the recharge.
                            val needsRecharge = provisioningRequest.recharge != null
                            // Both branches put the same Gift into the request. They differ only
                            // in the repository call and in which consumer holds the result.
                            if (needsRecharge) {
                                rechargeInitiateConsumer.execute {
                                    // The call may answer with a direct purchase even though the
                                    // request carries a recharge. For that reason the result is
                                    // examined before it is stored.
                                    val purchaseResponse = viewModel.repository.callEasyPlanWithRecharge(
                                        provisioningRequest.copy(
                                            gift = ProvisioningRequest.Gift(
                                                otpResponse?.referenceId, otp, giftTo, null
                                            )
                                        )
                                    )
                                    // The value of this when becomes the recharge consumer's
                                    // result. A DirectPurchaseResponse is passed on to the
                                    // purchase consumer, and the branch yields null, so the
                                    // recharge effect does not navigate. A null response also
                                    // yields null, so no navigation happens.
                                    when (purchaseResponse) {
                                        is EasyPlanPurchaseResponse.DirectPurchaseResponse -> {
                                            // No recharge needed: hand the result to the purchase consumer
                                            easyPlanPurchaseConsumer.execute { purchaseResponse.purchaseSuccessResponse }
                                            null
                                        }

                                        is EasyPlanPurchaseResponse.NonDirectRechargeResponse ->
                                            purchaseResponse.rechargeInitiateResponse

                                        // A null purchaseResponse ends here with a null result, so
                                        // neither LaunchedEffect navigates.
                                        null -> null
                                    }
                                }
                            } else {
                                // The as? cast turns any response that is not a direct purchase,
                                // or a null one, into a null result. In that case the purchase
                                // LaunchedEffect does not navigate.
                                easyPlanPurchaseConsumer.execute {
                                    (viewModel.repository.callEasyPlanPurchase(
                                        provisioningRequest.copy(
                                            gift = ProvisioningRequest.Gift(
                                                otpResponse?.referenceId, otp, giftTo, null
                                            )
                                        )
                                    ) as? EasyPlanPurchaseResponse.DirectPurchaseResponse)?.purchaseSuccessResponse
                                }
                            }
                        }
                    },
                )
            }
        }
    }
}
