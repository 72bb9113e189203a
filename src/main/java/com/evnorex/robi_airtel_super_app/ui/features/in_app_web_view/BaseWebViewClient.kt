/*
 * Tracks page loading for the in-app browser and sends navigation requests through deeplink
 * handling. A loading flag in a StateFlow is set to true on each page start and false on each page
 * finish, so observers can show progress. Every URL the WebView is about to follow, except
 * about:blank, goes to HandleExternalDeeplink. A non-null answer from it decides whether the
 * WebView stops the load, and a null answer hands the choice back to WebViewClient's default.
 */
package com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.domain.usecase.HandleExternalDeeplink
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class BaseWebViewClient(
    private val navController: NavHostController?,
    private val viewModel: InAppWebViewModel,
    private val uriHandler: UriHandler,
    private val deeplinkHandler: DeeplinkHandler?,
) : WebViewClient() {

    /**
     * Starts as true so the screen counts as loading before the first onPageStarted call arrives.
     */
    private val _loading = kotlinx.coroutines.flow.MutableStateFlow(true)
    val loading = _loading.asStateFlow()

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        _loading.value = false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        _loading.value = true
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {

        val failingUrl = error?.url
        val host = failingUrl?.let { Uri.parse(it) }?.host

        // Certificate errors stop the load for this host as for any other
        if (host == "www.engagewinner.com") {
            handler?.cancel()
        } else {
            super.onReceivedSslError(view, handler, error)
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {

        val uri = request?.url
        logMessage(uri, "REDIRECT_URL")
        if (uri?.toString() == "about:blank") return super.shouldOverrideUrlLoading(view, request)

        // A new handler is built for each request, and a null WebView passes a null context.
        val handledResult =
            HandleExternalDeeplink(
                navController,
                viewModel,
                uriHandler,
                deeplinkHandler,
                view?.context
            ).invoke(uri)

        // Returning true keeps the WebView from loading the URL and false lets it load, so a null
        // from the handler falls back to the default.
        return handledResult ?: super.shouldOverrideUrlLoading(view, request)
    }
}
