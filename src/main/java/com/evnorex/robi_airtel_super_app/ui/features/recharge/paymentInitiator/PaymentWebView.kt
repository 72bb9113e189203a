/*
 * Shows the payment gateway page from a recharge initiation response in a WebView and turns
 * navigations to its result addresses into callbacks. The web client writes navigated URLs into
 * redirectedUrl, and the chrome client writes load progress into progressState; both are
 * remembered so they survive recomposition. An effect keyed on redirectedUrl compares each new
 * address with the success, failed and cancel URLs and fires at most one callback. A null or blank
 * redirect URL skips the WebView and calls onFallback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.paymentInitiator

import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeContent
import com.evnorex.robi_airtel_super_app.ui.ui_utils.SimpleBox
import java.net.URI
import java.net.URISyntaxException

@Composable
fun PaymentWebView(
    modifier: Modifier,
    rechargeInitiateResponse: RechargeInitiateResponse,
    onFallback: () -> Unit,
    onSuccess: () -> Unit,
    onFailedUrlRedirection: () -> Unit,
    onCanceledUrlRedirection: () -> Unit
) {
    // Stays null until the page first tries to navigate somewhere else.
    val redirectedUrl = remember { mutableStateOf<String?>(null) }
    val progressState = remember { mutableIntStateOf(0) }

    if (rechargeInitiateResponse.redirectUrl != null && !rechargeInitiateResponse.redirectUrl.isNullOrBlank()) {

        ThemeContent {
            SimpleBox(modifier = modifier) {
                // Recreate the web view whenever the redirect URL changes
                key(rechargeInitiateResponse.redirectUrl) {
                    AndroidView(
                        factory = { context ->
                            WebView(context).apply {
                                // Scripts and DOM storage are on for the page, and HTTP content
                                // inside an HTTPS page is never loaded.
                                settings.javaScriptEnabled = true
                                settings.domStorageEnabled = true
                                settings.mixedContentMode =
                                    WebSettings.MIXED_CONTENT_NEVER_ALLOW
                                settings.cacheMode = WebSettings.LOAD_DEFAULT
                                settings.setSupportZoom(true)

                                webViewClient = PaymentWebViewClient(
                                    webView = this,
                                    redirectedUrl = redirectedUrl
                                )

                                webChromeClient = PaymentWebChromeClient(
                                    progressState = progressState
                                )

                                // The page loads once per WebView here; the empty update block
                                // means recompositions do not reload it.
                                loadUrl(rechargeInitiateResponse.redirectUrl)
                            }
                        },
                        update = { webView ->

                        },
                        modifier = Modifier.fillMaxSize().imePadding()
                    )
                }

                // Progress starts at 0, so the spinner covers the page until the chrome client
                // reports 100.
                if (progressState.intValue < 100) {
                    CommonProgressComposable()
                }
            }
        }
    } else {
        // Keyed on Unit, so onFallback runs once while this branch stays composed.
        LaunchedEffect(Unit) {
            onFallback()
        }
    }

    // Reruns only when a different URL is stored, because setting the same string leaves the key
    // unchanged.
    LaunchedEffect(redirectedUrl.value) {
        if (!redirectedUrl.value.isNullOrBlank()) {
            try {
                if(URI(redirectedUrl.value) == URI(rechargeInitiateResponse.successUrl)){
                    onSuccess()
                }else if(URI(redirectedUrl.value) == URI(rechargeInitiateResponse.failedUrl)){
                    onFailedUrlRedirection()
                } else if(URI(redirectedUrl.value) == URI(rechargeInitiateResponse.cancelUrl)){
                    onCanceledUrlRedirection()
                }
            } catch (e: URISyntaxException) {
                // An address that cannot be parsed matches none of the result URLs.
            }
            // Every non-blank redirect is logged, matched or not.
            Logger.t("REDIRECTED_URL").d(
                redirectedUrl.value
            )
        }
    }
}
