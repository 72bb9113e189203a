/*
 * Shows the bKash terms page from the status response's privacyPolicy HTML in a WebView, then
 * reveals a consent text with go-back and agree buttons once loading ends. The isLoading state is
 * shared with BkashTnCWebViewClient and FullyLoadedBridge, which set it false when the page
 * finishes or fails. Agreeing sends an OTP request through the consumer. A success value drives
 * navigation to OTP verification with the public key, while an error with one of four known
 * reasons replaces the whole screen with matching status content.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.landing.components

import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.bkash_onboarding_status.BkashOnboardingStatusResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.bkash_send_otp.BkashSendOtpErrorResponse
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.landing.BkashOnboardingViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.BkashOnboardingRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeString
import net.solroza.airtelsc.R
import retrofit2.HttpException

@Composable
fun BkashTnCContent(modifier: Modifier, bkashOnboardingStatusResponse: BkashOnboardingStatusResponse) {
    val navController = currentNavHostController()
    val onboardingViewModel: BkashOnboardingViewModel = hiltViewModel()
    // Collected with an initial null, so the number part of the consent text is blank until the
    // profile arrives. Its msisdn is read only there.
    val profileState = onboardingViewModel.profileFlow.collectAsStateWithLifecycle(null)
    // Filled by the consumer's onError. Once it holds one of the four handled reasons, the terms
    // view is no longer composed.
    val sendOtpErrorResponse = remember { mutableStateOf<BkashSendOtpErrorResponse?>(null) }
    // Set from the consumer's network error callback and cleared before each new agree action.
    val isError = remember { mutableStateOf(false) }
    // Starts true so the spinner shows and the consent buttons stay hidden. The same instance goes
    // to the WebView client and the JavaScript bridge, and either one setting it false ends
    // loading.
    val isLoading = remember { mutableStateOf(true) }
    // The first type argument is the error body handed to onError, the second the success value
    // exposed as state. HttpException is passed as not retryable, and any error body is stored for
    // the reason check below.
    val otpConsumer = autoUserActionConsumer<BkashSendOtpErrorResponse, SendOtpResponse>(
        doNotRetryableExceptions = hashSetOf(HttpException::class),
        onNetworkError = { isError.value = it },
        onError = { _, error -> sendOtpErrorResponse.value = error }
    )
    val sendOtpResponse by otpConsumer.state

    // Runs again each time the consumer's state changes. The value is copied to a local first
    // because a delegated property can't be smart-cast to non-null.
    LaunchedEffect(sendOtpResponse) {
        val otpResponse = sendOtpResponse
        if (otpResponse != null) {
            // Navigation happens only when the status carries a public key and v() returns true;
            // otherwise the screen stays put. The OTP response and the key are both passed to the
            // verify route.
            if (bkashOnboardingStatusResponse.publicKey != null && navController.v()) navController.navigate(
                BkashOnboardingRoute.VerifyOtpRoute(
                    otpResponse,
                    bkashOnboardingStatusResponse.publicKey
                )
            )
        }
    }

    // A null error, a null reason or any unlisted reason falls outside the list, so the terms view
    // stays. For example, reason "MAINTENANCE" switches to the maintenance content, while an
    // unlisted reason keeps the WebView and buttons.
    if (sendOtpErrorResponse.value?.error?.reason in listOf("REGISTERED", "HAS_BKASH", "MAINTENANCE", "PENDING")) {
        // Only these four reasons reach here, and each has its own content. Any other error keeps
        // the terms view.
        when (sendOtpErrorResponse.value?.error?.reason) {
            "REGISTERED" -> {
                BkashOnboardingCompletedContent(Modifier.Companion, sendOtpErrorResponse.value)
            }

            "HAS_BKASH" -> {
                AlreadyBindedBkashAccountContent(Modifier.Companion, sendOtpErrorResponse.value)
            }

            "MAINTENANCE" -> {
                BkashServiceUnderMaintenanceContent(Modifier.Companion)
            }

            "PENDING" -> {
                BkashOnboardingPendingContent(Modifier.Companion, sendOtpErrorResponse.value)
            }
        }
    } else {
        // The caller's modifier sizes the outer column. The inner one takes all height left after
        // the buttons through weight(1f), which keeps the buttons at the bottom.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.Companion
                    .fillMaxSize()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The content stays composed while loading so the WebView can finish loading the page
                CenterProgressContainer(
                    modifier = Modifier.Companion
                        .fillMaxSize()
                        .weight(1f),
                    isLoading = isLoading.value,
                    showContentWhileLoading = true,
                ) {
                    // The factory runs once when the view is first created and there is no update
                    // block, so the page loads once and later recompositions don't reload it, even
                    // with a new status response.
                    AndroidView(
                        factory = {
                            WebView(it).apply {
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                webViewClient = BkashTnCWebViewClient(isLoading)
                                webChromeClient = BkashTnCWebChromeClient()

                                settings.run {
                                    displayZoomControls = false
                                    builtInZoomControls = true
                                    setSupportZoom(true)
                                    javaScriptEnabled = true
                                    setSupportMultipleWindows(true)
                                    mediaPlaybackRequiresUserGesture = false
                                    loadsImagesAutomatically = true
                                    domStorageEnabled = true
                                    layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                                    // Strips the "; wv" token and any Version/major.minor token
                                    // from the default user agent. For example, "Android 14; wv)
                                    // ... Version/4.0 Chrome/120" becomes "Android 14) ...
                                    // Chrome/120", leaving the spaces around the removed version
                                    // in place.
                                    this.userAgentString = this.userAgentString
                                        .replace("; wv", "")
                                        .replace("Version/\\d+\\.\\d+".toRegex(), "")
                                }

                                // Called by the script injected in BkashTnCWebViewClient.onPageFinished
                                addJavascriptInterface(
                                    FullyLoadedBridge(isLoading),
                                    "Android"
                                )

                                // No base URL and no history URL are given, so the HTML string is
                                // the whole page. A null privacyPolicy loads an empty document.
                                loadDataWithBaseURL(
                                    null,
                                    bkashOnboardingStatusResponse.privacyPolicy.orEmpty(),
                                    "text/html",
                                    "UTF-8",
                                    null
                                )
                            }
                        },
                        modifier = Modifier.Companion.fillMaxSize()
                    )
                }
            }

            // The consent text and buttons animate in only after isLoading turns false.
            AnimatedVisibility(visible = !isLoading.value) {
                BkashTnCTextAndButtons(
                    modifier = Modifier.Companion,
                    text = stringResource(
                        R.string.by_proceeding_you_agree_to_the_terms_and_conditions_and_consent_to_sharing_your_mobile_number_with_bkash,
                        profileState.value?.msisdn?.toString().orEmpty().localizeString()
                    ),
                    onBack = { navController.popBackStack() },
                    onAgree = {
                        isError.value = false
                        otpConsumer.bindAction { onboardingViewModel.repository.sendOtp() }
                    }
                )
            }
        }
    }
}

/**
 * Lays out the consent HTML text above a row of two equal-width buttons, with 24 dp padding and 24
 * dp between the text and the row. onBack and onAgree are wired straight to the buttons.
 */
@Composable
fun BkashTnCTextAndButtons(modifier: Modifier, text: String, onBack: () -> Unit, onAgree: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        HtmlText(
            text = text,
            style = MaterialTheme.typography.bodyMedium,
            color = primaryColor(),
            textAlign = TextAlign.Center
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            SecondaryTextCta(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.go_back),
                onClick = onBack
            )

            PrimaryCta(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.agree_and_proceed),
                onClick = onAgree
            )
        }
    }
}
