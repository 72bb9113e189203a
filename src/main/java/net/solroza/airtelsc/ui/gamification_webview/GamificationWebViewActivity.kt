/*
 * Hosts a game page in a WebView and checks each intercepted navigation against a fixed finish
 * address. When the page navigates there, the status and banner query values are bundled with the
 * bonus texts received at launch, and GamificationCompleteActivity is opened. Backing out instead
 * opens the same screen with status "0". initObservers sets up the WebView with JavaScript and DOM
 * storage on. Its inner client runs the finish check and hides the progress bar, and onDestroy
 * destroys the WebView.
 */
package net.solroza.airtelsc.ui.gamification_webview

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.graphics.Color
import android.net.Uri
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import net.solroza.airtelsc.databinding.GamificationWebViewBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.navigateTo

class GamificationWebViewActivity :
    CoreBaseWithBackActivity<EmptyViewModel, GamificationWebViewBinding>() {

    override fun initTitleView(titleView: TextView) {}

    override fun getPageBackgroundColor(): Int = getColorCompat(this, R.color.colorPrimary)

    override fun inflateBinding(): GamificationWebViewBinding =
        GamificationWebViewBinding.inflate(layoutInflater)

    /**
     * Set in initData, which turns a missing extra into an empty string.
     */
    private var urlToLoad: String? = null
    private var wonBonus = ""
    private var loseBonus = ""

    override fun initData() {
        urlToLoad = intent?.getStringExtra("ARG_URL_TO_LOAD") ?: ""
        // Read here with lowercase keys, then passed on under the capitalised keys that
        // GamificationCompleteActivity reads.
        wonBonus = intent?.getStringExtra("key_won_bonus") ?: ""
        loseBonus = intent?.getStringExtra("key_lose_bonus") ?: ""
    }

    override fun onDestroy() {
        try {
            // Wrapped so that a failure while destroying the WebView does not stop super.onDestroy
            // from running.
            binding.webView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun initObservers() {
        // Settings and the client are applied before loadUrl, so the first page already runs with
        // JavaScript and DOM storage enabled.
        setupWebView()

        if (urlToLoad != null) {
            binding.webView.loadUrl(urlToLoad!!)
        } else {
            logDebug("setupUI() called: url to load is NULL", TAG)
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        // Clearing the cache, including disk files, makes the game page come from the network
        // rather than from stored copies.
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = FinishUrlWebViewClient()
    }

    override fun onBackNavigated() {
        val bundleData = Bundle().apply {
            // "0" marks a game left without finishing, and GamificationCompleteActivity shows its
            // failure title and message for it.
            putString("Key_Game_Status", "0") // 0: Failed, win: Win, lose: lose
            putString("Key_Won_Bonus", wonBonus)
            putString("Key_Lose_Bonus", loseBonus)
        }

        navigateTo(GamificationCompleteActivity::class.java, bundleData, true)
        finishScreen()
    }

    fun finishScreen() {
        finish()
    }

    inner class FinishUrlWebViewClient : WebViewClient() {

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Hides the progress bar on a load error too, the same as onPageFinished does.
            binding.pb.visibility = View.GONE
        }

        @TargetApi(VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // A null request or url turns into the text "null", which parses with no scheme and so
            // fails the finish check.
            val url = request?.url.toString()
            return handleUrl2(url)
        }

        @SuppressWarnings("deprecation")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return handleUrl2(url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            binding.pb.visibility = View.GONE
        }

        // Intercepts the game's finish URL and opens the result screen with its query data
        fun handleUrl2(url: String?): Boolean {
            logDebug("handleUrl() called: $url", TAG)
            url?.let {
                if (!isFinishUrl(Uri.parse(it))) {
                    return false
                } else {
                    try {
                        val uri = Uri.parse(url)
                        val status = uri.getQueryParameter("status") ?: ""
                        val banner = uri.getQueryParameter("banner") ?: ""
                        val link = uri.getQueryParameter("link") ?: ""

                        val bundleData = Bundle().apply {
                            putString("Key_Game_Status", status)
                            putString("Key_Won_Bonus", wonBonus)
                            putString("Key_Lose_Bonus", loseBonus)
                            putString("Banner_Url", banner)
                            putString("Banner_Link_Url", link)
                        }

                        this@GamificationWebViewActivity.navigateTo(
                            GamificationCompleteActivity::class.java,
                            bundleData,
                            true
                        )
                        finishScreen()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            return true
        }

        private fun isFinishUrl(uri: Uri): Boolean {
            // Scheme and host match ignoring case, the port must be equal, and the path only has
            // to start with the finish path. An unspecified port is -1 on both sides, so a URL
            // with an explicit port 80 fails, while a path like "/SABP/finish/done" passes.
            val finishUri = Uri.parse("http://gamification.example/SABP/finish")
            return uri.scheme.equals(finishUri.scheme, ignoreCase = true) &&
                uri.host.equals(finishUri.host, ignoreCase = true) &&
                uri.port == finishUri.port &&
                (uri.path ?: "").startsWith(finishUri.path ?: "")
        }
    }

    companion object
}
