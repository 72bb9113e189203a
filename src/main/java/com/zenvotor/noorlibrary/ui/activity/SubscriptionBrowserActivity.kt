package com.zenvotor.noorlibrary.ui.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows a subscription's payment page (extra "PaymentUrl") in a web view; extra "BkashPayment"
 * marks a bKash page. Closing it returns to the page that re-reads the subscription state.
 */
class SubscriptionBrowserActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.getStringExtra("PaymentUrl")?.let { webView.loadUrl(it) }
    }
}
