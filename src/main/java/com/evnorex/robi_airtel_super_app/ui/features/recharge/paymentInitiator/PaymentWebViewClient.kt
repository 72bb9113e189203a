/*
 * Records each navigation the WebView is asked to make into shared Compose state, which
 * PaymentWebView checks against the payment result URLs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.paymentInitiator

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

class PaymentWebViewClient(
    private val webView: WebView,
    private val redirectedUrl: MutableState<String?>
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        request?.url?.let { url ->
            if (url.toString() != webView.url) {
                redirectedUrl.value = url.toString()
            }
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
