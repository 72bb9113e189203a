/*
 * Shows a privacy notice page in a WebView and reports the user's choice back to the caller as an
 * activity result. On setup, initObservers reads the agree-button flag from the intent, configures
 * the WebView, wires the close and agree buttons, and only then starts loading the page. Close
 * finishes with RESULT_CANCELED and agree finishes with RESULT_OK, while the inner client hides
 * the progress bar once a page finishes loading.
 */
package net.solroza.airtelsc.ui.terms_n_conditions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import net.solroza.airtelsc.databinding.TermsNConditionsBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.extension.isNotConnected
import net.solroza.airtelsc.extension.unregisterEventBus
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Language

class TermsNConditionsActivity : CoreBaseWithBackActivity<EmptyViewModel, TermsNConditionsBinding>() {

    var shouldShowAgreeButton = true
    var context:Context = this

    override fun initObservers() {

        // Defaults to true both when the extra is absent and when there is no intent.
        shouldShowAgreeButton = intent?.getBooleanExtra("BUNDLE_KEY_SHOULD_SHOW_AGREE_BUTTON", true) ?: true

        // Must run before loadPrivacyNotice so the settings and the progress-hiding client are
        // already applied to the first load.
        setupWebView()

        binding.closeButton.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        binding.agreeButton.setOnClickListener {
            onAgreeClicked(it)
        }
        loadPrivacyNotice()
    }

    override fun onDestroy() {
        unregisterEventBus(this)
        super.onDestroy()
    }

    fun loadPrivacyNotice() {
        // With no connection it shows a toast and returns without loading, so onPageFinished never
        // fires and the progress bar is not hidden.
        if (isNotConnected(this)){
            val message = context.getString(R.string.connection_check_message)
            showToast(message)
            return
        }
        // Only an exact match with the English language string picks the English page; any other
        // value, including an unset one, gets the other page.
        if (GlobalVariable.language == Language.EN.languageString) {
            binding.webView.loadUrl("https://www.carrier.example/en/personal/privacy-notice")
        }else{
            binding.webView.loadUrl("https://www.telecom.example/bn/personal/privacy-notice")
        }
    }

    fun onAgreeClicked(view: View) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        binding.webView.setBackgroundColor(Color.TRANSPARENT)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true

        binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // Clearing the cache together with LOAD_NO_CACHE makes each load fetch from the network
        // rather than from stored copies.
        binding.webView.clearCache(true)
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        binding.webView.webViewClient = TermsWebViewClient()
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.terms_n_conditions)
    }

    override fun inflateBinding(): TermsNConditionsBinding {
        return TermsNConditionsBinding.inflate(layoutInflater)
    }

    inner class TermsWebViewClient : WebViewClient() {
        // Hide the loading indicator once the page has been loaded
        override fun onPageFinished(view: WebView?, url: String?) {
            // Runs after every finished page load, including navigations inside the WebView, so
            // the bar stays hidden after the first one.
            binding.progressBar.visibility = View.GONE
        }
    }

}
