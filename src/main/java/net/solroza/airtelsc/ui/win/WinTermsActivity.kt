/*
 * Shows a terms page in a WebView; pressing Continue records that the consent dialog need not be
 * shown again and opens WinHostActivity with this screen's extras. setupWebView runs before
 * loadUrl, so JavaScript, DOM storage and the custom client are in force for the first load. The
 * inner WebViewClient hides the progress view when a page finishes or reports an error. onDestroy
 * releases the WebView before the base class is destroyed.
 */
package net.solroza.airtelsc.ui.win

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.graphics.Color
import android.os.Build.VERSION_CODES
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.view.isGone
import net.solroza.airtelsc.databinding.ActivityWinTermsBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils

class WinTermsActivity: CoreBaseWithBackActivity<EmptyViewModel, ActivityWinTermsBinding>() {

    override fun initObservers() {

        setupWebView()
        binding.btnContinue.setOnClickListener(this::onContinueClick)

        binding.webView.loadUrl("https://www.telecom.example/en/personal/notice-board/t-sports-condition")
    }

    override fun onDestroy() {

        try {
            // Any exception from destroy is printed and swallowed so that super.onDestroy still
            // runs.
            binding.webView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroy()
    }


    //************************************* View Click Handler **************************************//

    private fun onContinueClick(view: View) {

        // The tap is ignored whenever Utils.isRapidClick reports true.
        if(Utils.isRapidClick()) return

        // The flag is stored before navigating, so it is already saved when WinHostActivity
        // starts.
        PreferenceManager.setShouldShowWinConsentDialog(false)

        // The extras this activity received are passed on unchanged, and finish removes this
        // screen so Back does not return to it.
        openActivity(WinHostActivity::class.java, intent.extras)
        finish()
    }

    //************************************* Other Functions ****************************************//

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.also {

            // Passing true also clears the disk cache, not only the in-memory one.
            it.clearCache(true)
            it.clearHistory()

            it.setBackgroundColor(Color.TRANSPARENT)
            it.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY)

            it.settings.javaScriptEnabled = true
            it.settings.javaScriptCanOpenWindowsAutomatically = true

            it.settings.loadsImagesAutomatically = true
            it.settings.domStorageEnabled = true

            it.webViewClient = WinWebViewClient()
        }
    }

    private inner class WinWebViewClient : WebViewClient() {

        @TargetApi(VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Used on API 24 and above; it shares the null-URL rule with the older overload below.
            return isNullUrl(request?.url.toString())
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return isNullUrl(url)
        }

        private fun isNullUrl(url: String?): Boolean {
            // Only a null URL is intercepted; returning false for any other URL lets the WebView
            // load links itself.
            return url == null
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            binding.progressView.isGone = true
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Without this line, a failed load would leave the progress view showing, since
            // onPageFinished may not be the only callback.
            binding.progressView.isGone = true
        }
    }

    //*************************** Necessary Override Functions **********************************//

    override fun getPageBackgroundColor(): Int {
        return getColorCompat(R.color.colorPrimary)
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.title_win)
    }

    override fun inflateBinding(): ActivityWinTermsBinding {
        return ActivityWinTermsBinding.inflate(layoutInflater)
    }
}
