/*
 * Shows the result screen for verifying a payment method against an invoice. Verification starts
 * once on first display, and a progress container covers the content while the consumer reports
 * loading. When a response is present and loading has stopped, the screen plays confetti and logs
 * one analytics event per response. It then shows one of two success layouts, chosen by whether
 * the response's method is null. The loading flag and the response state both come from the same
 * consumer, so the callbacks bound to it drive every visible change.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.completed_screens.success

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel

import com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.verify_method.VerifyPaymentMethodResponse
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.lottie.confettiLottie
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.completed_screens.success.components.BkashSuccessContent
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.completed_screens.success.components.NagadSuccessContent
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.select_payment_method_screen.SelectPaymentMethodViewModel

@Composable
fun PaymentMethodSuccessScreen(modifier: Modifier, invoiceId: String) {
    val viewModel = hiltViewModel<SelectPaymentMethodViewModel>()
    val analytics = currentAnalyticsManager()
    // Held in remember so it survives recomposition; only the consumer's onLoading callback writes
    // it, and it controls both the progress container and the guard further down.
    val isLoading = remember { mutableStateOf(false) }
    val verifyMethodConsumer = autoUserActionConsumer<VerifyPaymentMethodResponse>(
        onLoading = { isLoading.value = it }
    )
    // Stays null until the consumer holds a response, so before that only the progress container
    // is drawn.
    val verifyResponse = verifyMethodConsumer.state

    // Verify the payment method once when the screen is first shown
    LaunchedEffect(Unit) {
        verifyMethodConsumer.bindAction {
            viewModel.verifyPaymentMethod(invoiceId)
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {}
    ) {
        // The Scaffold's inner padding is applied first, then a fixed 27dp horizontal and 24dp
        // vertical inset.
        CenterProgressContainer(Modifier.padding(it).fillMaxSize().padding(27.dp, 24.dp), isLoading.value, false, false) {
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Success content is built only when loading is false, even if a response value is
                // already held.
                if(!isLoading.value) {
                    verifyResponse.value?.let { response ->
                        confettiLottie()
                        // Keyed on the response object, so the event fires once per distinct
                        // response rather than on every recomposition; a new response fires it
                        // again.
                        LaunchedEffect(response) {
                            analytics.trackEvent(
                                "payment_method_add_success",
                                listOf(
                                    AnalyticsType.CleverTap,
                                    AnalyticsType.MoEngage,
                                    AnalyticsType.Facebook,
                                    AnalyticsType.TikTok
                                ),
                                bundleOf("status" to "successful", "start_date" to null)
                            )
                        }

                        // A null method selects the bKash layout and any non-null method selects
                        // the Nagad layout, so a response with method "X" shows the Nagad content.
                        val isBkashOrNot = response.method == null

                        if(isBkashOrNot) {
                            BkashSuccessContent(Modifier, response = response)
                        } else {
                            NagadSuccessContent(Modifier, response = response)
                        }
                    }
                }

            }
        }
    }
}
