/*
 * Shows a terms page in a WebView with a continue button that forwards the user to
 * TSportsHostActivity and closes this screen. initObservers sets up the WebView, wires the button
 * and then loads the page. The inner TermsWebViewClient hides the progress bar once loading ends
 * or fails. The extras this activity was started with are passed on unchanged. onDestroy tears
 * down the WebView before the base class runs.
 */
package net.solroza.airtelsc.ui.t_sports

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.graphics.Color
import android.os.Build
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import net.solroza.airtelsc.databinding.TSportsTermsBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.utils.Utils

class TSportsTermsActivity : CoreBaseWithBackActivity<EmptyViewModel, TSportsTermsBinding>() {

    override fun getPageBackgroundColor() = getColorCompat(R.color.colorPrimary)

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.title_t_sports)
    }

    override fun inflateBinding() = TSportsTermsBinding.inflate(layoutInflater)

    /**
     * setupWebView must run before loadUrl so the settings and client apply to the very first
     * load.
     */
    override fun initObservers() {

        setupWebView()

        binding.continueButton.setOnClickListener { onContinueClick(it) }

        binding.webView.loadUrl("https://www.operator.example/en/personal/notice-board/t-sports-condition")
    }

    private fun onContinueClick(view: View) {
        // A tap that Utils.isRapidClick flags is ignored, so quick repeated taps do not start the
        // host screen more than once.
        if (Utils.isRapidClick()) return
        // Passing intent.extras through is how the URL and return-home flag bundled by
        // showTSportsConsentDialog reach the host. finish then takes this page off the back stack.
        openActivity(TSportsHostActivity::class.java, intent.extras)
        finish()
    }

    override fun onDestroy() {
        // Wrapped so that a failure while destroying the WebView still lets super.onDestroy run.
        try {
            binding.webView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        binding.webView.apply {
            // Passing true also clears disk-cached files, so each visit fetches the terms again.
            clearCache(true)
            clearHistory()
            setBackgroundColor(Color.TRANSPARENT)
            scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.loadsImagesAutomatically = true
            settings.domStorageEnabled = true

            webViewClient = TermsWebViewClient()
        }
    }

    inner class TermsWebViewClient : WebViewClient() {

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Also hidden on error, so the spinner does not stay up when the page cannot load.
            binding.progressBar.visibility = View.GONE
        }

        /**
         * This request-based overload is used from API N on, and the String overload below serves
         * older devices.
         */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // When request is null, request?.url.toString() yields the text "null" rather than
            // null. Because of that this path returns false, and the WebView loads every link
            // itself.
            return isNullUrl(request?.url.toString())
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return isNullUrl(url)
        }

        // Only a missing URL is intercepted; everything else loads in the WebView.
        fun isNullUrl(url: String?): Boolean = url == null

        override fun onPageFinished(view: WebView?, url: String?) {
            binding.progressBar.visibility = View.GONE
        }

    }

}
