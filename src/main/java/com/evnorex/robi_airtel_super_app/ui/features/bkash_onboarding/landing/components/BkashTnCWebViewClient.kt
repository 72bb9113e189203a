/*
 * Tracks when the terms page is done loading and clears the shared loading flag. On page finish it
 * injects a script that reports full load through the bridge named Android. On a load, HTTP or SSL
 * error it clears the flag at once, so the screen doesn't stay in the loading state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.landing.components

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

class BkashTnCWebViewClient(private val loadingState: MutableState<Boolean>): WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // Reads performance.timing.loadEventEnd, which is 0 until the load event ends. If it isn't
        // set yet, the script polls every 500 ms, calls onFullyLoaded once and then stops polling.
        val js = """
            (function() {
                const timing = window.performance.timing;
                const complete = timing.loadEventEnd > 0;
                
                if (complete) {
                    Android.onFullyLoaded();
                } else {
                    // Poll for loadEventEnd in case it's not ready yet
                    const interval = setInterval(() => {
                        if (window.performance.timing.loadEventEnd > 0) {
                            clearInterval(interval);
                            Android.onFullyLoaded();
                        }
                    }, 500);
                }
            })();
        """.trimIndent()

        view?.evaluateJavascript(js, null)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        loadingState.value = false
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        loadingState.value = false
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
        // The default handler cancels the request, so the flag is cleared here rather than waiting
        // for the script.
        loadingState.value = false
    }
}
