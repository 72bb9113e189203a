/*
 * Mirrors a WebView's page-load progress into Compose state that the payment screen reads.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.paymentInitiator

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.MutableIntState

class PaymentWebChromeClient(
    private val progressState: MutableIntState
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Writing the state recomposes its readers; once it reaches 100, PaymentWebView hides its
        // spinner.
        progressState.intValue = newProgress
    }
}
