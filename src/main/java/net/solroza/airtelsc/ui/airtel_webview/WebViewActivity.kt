/*
 * Shows a web page in a WebView, with the URL taken from an intent extra or built from globals for
 * special cases. setupUI decides whether to load at all: when GlobalVariable is initialized and
 * the app-bot flag is set, it shows a live-chat dialog that closes the activity instead. loadUrl
 * configures the WebView, then lets the bot, quiz and message cases replace the URL in that order
 * before loading it. PageWebViewClient hides the progress bar when a page finishes or an error
 * arrives, and sends matching links to external apps. The title comes from an extra, and
 * setupAfterContent logs a view event chosen by matching that title against string resources.
 */
package net.solroza.airtelsc.ui.airtel_webview

import net.solroza.airtelsc.analytics.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast
import net.solroza.airtelsc.databinding.GamificationWebViewBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showInfoDialog
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.events_logger.ViewEvent

class WebViewActivity : CoreBaseWithBackActivity<WebViewModel, GamificationWebViewBinding>() {

    /**
     * Inner, so it can reach the activity's binding, packageManager and startActivity.
     */
    inner class PageWebViewClient : WebViewClient() {

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Without this, the progress bar would stay visible after a failed load, because
            // onPageFinished is not the only path that ends loading.
            binding.progressBar.visibility = View.GONE
        }

        /**
         * Returning true in both branches means the WebView never navigates by itself. URLs
         * containing the marker go to an external ACTION_VIEW handler, or show a toast when no app
         * resolves. All other URLs are reloaded into this same WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

            if (url.contains("links.example")) {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                if (i.resolveActivity(packageManager) != null) {
                    startActivity(i)
                } else
                    Toast.makeText(this@WebViewActivity, "Invalid Link", Toast.LENGTH_SHORT).show()
            } else view.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            binding.progressBar.visibility = View.GONE
        }
    }

    companion object {

        const val ARG_WEB_URL = "WebUrl"
        const val ARG_WEB_PAGE_TITLE = "ARG_WEB_PAGE_TITLE"
        const val ARG_IS_APP_BOT = "isAppBot"
        const val ARG_IS_GAMIFICATION = "IS_GAMIFICATION"

    }

    override fun setupUI() {
        // When GlobalVariable is not initialized, the page loads even with the app-bot flag set;
        // loadUrl then builds the bot URL from the pin.
        if (GlobalVariable.isInitialized) {

            if (intent.hasExtra(ARG_IS_APP_BOT) && intent.getBooleanExtra(ARG_IS_APP_BOT, false)) {
                showInfoDialog(getString(R.string.live_chat),
                    getString(R.string.live_chat_is_not_available_for_secondary_accounts),
                    onPositiveBtnClick = { finish() },
                    onDismiss = { finish() })
            } else loadUrl()
        } else {
            loadUrl()
        }
    }

    override fun onBackNavigated() {

        // The WebView is destroyed before the parent's back handling, so the page stops running
        // before the activity leaves.
        binding.webView.destroy()
        super.onBackNavigated()
    }

    override fun initTitleView(titleView: TextView) {
        if (intent.hasExtra(ARG_WEB_PAGE_TITLE))
            titleView.text = intent.getStringExtra(ARG_WEB_PAGE_TITLE)
        else titleView.text = resources.getString(R.string.my_airtel)
    }

    /**
     * The client and settings are set before any loadUrl call, so the first navigation already
     * uses them. If both the bot and quiz flags are set, the quiz URL wins because it is assigned
     * later. A null URL loads nothing.
     */
    fun loadUrl() {
        var weburl: String? = intent.getStringExtra(ARG_WEB_URL)

        binding.webView.webViewClient = PageWebViewClient()
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.domStorageEnabled = true

        if (intent.getBooleanExtra(ARG_IS_APP_BOT, false)) {
            var pin: String

            // The number comes from password when initialized, otherwise from pin. Reading pin is
            // guarded, and any exception yields "".
            pin = if (GlobalVariable.isInitialized) {
                GlobalVariable.password
            } else {
                try {
                    GlobalVariable.pin
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }

            // A null result from normalizeMsisdn becomes "", giving a bot URL with an empty
            // thisUser value.
            pin = Utils.normalizeMsisdn(pin) ?: ""

            weburl = "https://chatbot.example/Appbot/?thisUser=$pin"
        }

        // Only the quiz branch sits inside this try. An exception while reading the globals
        // replaces the URL with the fallback home page.
        try {
                if (intent.getBooleanExtra(ARG_IS_GAMIFICATION, false)) {


                    val providedPhNumber: String
                    val imei: String
                    val globalVar = GlobalVariable

                    // Both branches read imei; only the source of the phone number differs,
                    // matching the pin choice used for the bot URL.
                    if (globalVar.isInitialized) {
                        imei = globalVar.imei
                        providedPhNumber = globalVar.password
                    } else {
                        imei = globalVar.imei
                        providedPhNumber = globalVar.pin
                    }

                    weburl =
                        "https://quiz.example/app/quizzard/index.php?name=${imei}&phone=${providedPhNumber}"

            }
        } catch (e: Exception) {
            e.printStackTrace()
            weburl = "https://www.operator.example/"

        }

        // When the URL contains the message prefix, everything after it is discarded and rebuilt
        // from the prefix plus the helper's message.
        if (weburl != null && weburl.contains("https://play.winitbd.com/?message=")) {
            weburl = "https://play.winitbd.com/?message=" + WinItMessageHelper.getWinItMessage(this)

            val msg = "setupData() WIN IT: $weburl"
            logDebug(msg, TAG)
        }
        if (weburl != null) {
            binding.webView.loadUrl(weburl)
        }

    }

    override fun setupAfterContent() {
        if (intent.hasExtra(ARG_WEB_PAGE_TITLE)) {
            val title = intent.getStringExtra(ARG_WEB_PAGE_TITLE)
            if (title != null) {
                // On first launch the guest events are logged, and a sim-purchase title logs
                // nothing; after that, the three regular events apply. A title matching none of
                // them logs nothing.
                if (GlobalVariable.isFirstLaunch) {
                    when {
                        title == getString(R.string.buy_mobile) -> {
                            AnalyticsTracker.logViewEvent(ViewEvent.GUEST_USER_BUY_MOBILE)
                        }
                        title == getString(R.string.buy_tickets) -> {
                            AnalyticsTracker.logViewEvent(ViewEvent.GUEST_USER_BUY_TICKETS)
                        }
                    }
                } else {
                    when {
                        title == getString(R.string.buy_mobile) -> {
                            AnalyticsTracker.logViewEvent(ViewEvent.BUY_MOBILE)
                        }
                        title == getString(R.string.buy_tickets) -> {
                            AnalyticsTracker.logViewEvent(ViewEvent.BUY_TICKETS)
                        }
                        title == getString(R.string.sim_purchase) -> {
                            AnalyticsTracker.logViewEvent(ViewEvent.SIM_PURCHASE)
                        }
                    }
                }
            }
        }
    }

    override fun getPageBackgroundColor(): Int {
        return getColorCompat(R.color.colorPrimary)
    }

    override fun inflateBinding(): GamificationWebViewBinding {
        return GamificationWebViewBinding.inflate(layoutInflater)
    }


}
