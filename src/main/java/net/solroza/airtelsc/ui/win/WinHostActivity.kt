/*
 * Loads the URL from the intent once in setupUI and hides the progress bar when a page finishes.
 * onBackNavigated walks the web view's history before leaving.
 */
package net.solroza.airtelsc.ui.win

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.databinding.ActivityWinHostBinding
import net.solroza.airtelsc.utils.AppStartupHelper

/**
 * The Win game page (KEY_WIN_URL) in a web view. Back steps back through the page's history; past
 * its start the screen closes, and opens the dashboard when it was asked to
 * (KEY_WIN_SHOULD_GO_TO_HOME).
 */
class WinHostActivity : CoreBaseWithBackActivity<WinViewModel, ActivityWinHostBinding>() {

    override fun inflateBinding() = ActivityWinHostBinding.inflate(layoutInflater)

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.app_name)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupUI() {
        // Script and DOM storage are enabled for the page. Without the URL extra nothing loads,
        // and the progress bar stays shown.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // onPageFinished can fire for each page loaded. The bar hides after the first one
                // and stays hidden.
                binding.progressBar.visibility = View.GONE
            }
        }
        intent.getStringExtra(KEY_WIN_URL)?.let { binding.webView.loadUrl(it) }
    }


    /**
     * Each back press first tries the web history. Only when canGoBack is false does the screen
     * close, after asking AppStartupHelper for the home page if the extra is true (it defaults to
     * false).
     */
    override fun onBackNavigated() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return
        }
        if (intent.getBooleanExtra(KEY_WIN_SHOULD_GO_TO_HOME, false)) AppStartupHelper.openPage(this, "PAGE_HOME")
        finish()
    }

    companion object {
        const val KEY_WIN_URL = "KEY_WIN_URL"
        const val KEY_WIN_SHOULD_GO_TO_HOME = "KEY_WIN_SHOULD_GO_TO_HOME"
    }
}
