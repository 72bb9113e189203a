package com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.extension

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sso.InjectableHeader
import com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.BrowserConfig
import com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.BrowserMenuItem

/**
 * Sets the web view up the way the in-app browser shows pages: its clients, the config's settings,
 * then loads the link, sending the injected headers (a partner's sign-in) with the first request.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.createCustomWebView(
    webViewClient: WebViewClient,
    webChromeClient: WebChromeClient,
    link: String,
    config: BrowserConfig,
    items: List<BrowserMenuItem>?,
    injectableHeaders: List<InjectableHeader?>? = null,
): WebView = apply {
    settings.javaScriptEnabled = config.jsEnabled
    settings.domStorageEnabled = config.domStorageEnabled
    this.webViewClient = webViewClient
    this.webChromeClient = webChromeClient
    val headers = injectableHeaders.orEmpty().mapNotNull { header -> header?.key?.let { it to header.value.orEmpty() } }.toMap()
    loadUrl(link, headers)
}
