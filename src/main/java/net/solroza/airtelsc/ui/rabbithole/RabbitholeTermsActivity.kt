/*
 * Shows a terms page in a WebView with a continue button, which opens the host activity with this
 * screen's intent extras and then finishes this screen. The WebView's own client keeps every
 * non-null link inside the view and hides the progress bar when a page finishes or fails.
 */
package net.solroza.airtelsc.ui.rabbithole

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

import net.solroza.airtelsc.databinding.ActivityRabbitholeTermsBinding

import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.navigateTo
import net.solroza.airtelsc.utils.Utils

class RabbitholeTermsActivity : CoreBaseWithBackActivity<EmptyViewModel, ActivityRabbitholeTermsBinding>() {

    override fun setupUI() {
        setupWebView()
        // The click goes to the companion function, with this activity passed in for navigation
        // and finishing.
        binding.continueButton.setOnClickListener { onContinueClicked(this, it) }
        binding.webView.loadUrl("https://www.operator.example/en/personal/offers/rabbithole-terms-and-conditions")
    }

    override fun onDestroy() {
        try {
            // Exceptions from destroying the WebView are only printed, so super.onDestroy always
            // runs.
            binding.webView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.apply {
            // Cache and history are cleared so the terms page is fetched fresh and back cannot
            // reach earlier pages.
            clearCache(true)
            clearHistory()

            setBackgroundColor(Color.TRANSPARENT)
            setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)

            val webSettings = settings
            webSettings.javaScriptEnabled = true
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.loadsImagesAutomatically = true
            webSettings.domStorageEnabled = true

            webViewClient = TermsWebViewClient()
        }
    }

    private inner class TermsWebViewClient : WebViewClient() {

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // A null request yields the text "null" here rather than null, so isNullUrl returns
            // false and the WebView loads as usual.
            return isNullUrl(request?.url.toString())
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            binding.progressBar.visibility = View.GONE
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return isNullUrl(url)
        }

        private fun isNullUrl(url: String?): Boolean {
            // Returning false lets the WebView load the URL itself; only a null URL is overridden.
            return url == null
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun getPageBackgroundColor() = getColorCompat(this, R.color.colorPrimary)

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.title_rabbithole)
    }

    companion object {
        private fun onContinueClicked(activity: RabbitholeTermsActivity, view: View) {
            // A rapid repeated tap is ignored so the host activity is not opened twice.
            if (Utils.isRapidClick()) return

            with(activity) {
                // The extras that started this screen are passed on unchanged to the host
                // activity, which reads its deep link and home flag from its intent; finish
                // removes the terms screen from the back stack.
                navigateTo(RabbitholeHostActivity::class.java, bundle = intent.extras)
                finish()
            }
        }
    }

    override fun inflateBinding(): ActivityRabbitholeTermsBinding =
        ActivityRabbitholeTermsBinding.inflate(layoutInflater)
}
