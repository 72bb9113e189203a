package net.solroza.airtelsc.ui.y_consent

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

/** Tells the consent screen each page that starts loading (its url) and each that finishes. */
class ConsentWebViewClient(
    private val pageStarted: (String) -> Unit,
    private val pageFinished: () -> Unit
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        pageStarted(url ?: "")
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        pageFinished()
    }
}
