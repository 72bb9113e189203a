/*
 * Hosts a web page in a WebView that opens only after a token arrives from the view model.
 * initData reads the base URL and the back-to-home flag, and initViews subscribes to the token
 * LiveData. initObservers applies the secure window flag, stops early when the feature is
 * unavailable or GlobalVariable.isInitialized is set, and otherwise configures the WebView and
 * requests the token. onTSportsTokenResponse clears cached state and cookies, appends msisdn and
 * token to the base URL, and loads it after a cookie flush. The inner clients track page progress
 * and show embedded video fullscreen.
 */
package net.solroza.airtelsc.ui.t_sports

import net.solroza.airtelsc.core.isValidResponse
import android.annotation.TargetApi
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.databinding.ActivityTsportsHostBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showPopUpDialog
import net.solroza.airtelsc.extension.formatMsisdn
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.navigateTo
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.t_sports.TSportsToken
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.utils.AppFeature
import net.solroza.airtelsc.utils.GlobalVariable

class TSportsHostActivity :
    CoreBaseWithBackActivity<TSportsViewModel, ActivityTsportsHostBinding>() {

    /**
     * Base for the final URL; it must be set by initData before a token response arrives, because
     * onTSportsTokenResponse parses it.
     */
    private var tsportsUrl: String? = null
    /**
     * When true and the WebView has no history, back goes to the dashboard and clears the back
     * stack.
     */
    private var shouldGoToHome = false

    private val tokenObserver = Observer<LiveDataModel>(::onTSportsTokenResponse)

    override fun initViews() {
        super.initViews()
        // Bound to this activity's lifecycle, so token results reach onTSportsTokenResponse only
        // while the activity is active.
        viewModel.tSportsTokenLiveData.observe(this, tokenObserver)
    }

    override fun initObservers() {
        logDebug("setupUI calling vm", "TSportsTestActivity")

        // Set before the gate checks, so screenshots are blocked even when the content ends up
        // hidden.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // With the feature unavailable, the layout is hidden and neither WebView setup nor the
        // token request happens.
        if (!checkServiceAvailable(AppFeature.T_SPORTS.featureKey)) {
            binding.root.visibility = View.GONE
            return
        }

        if (GlobalVariable.isInitialized) {
            binding.root.visibility = View.GONE
            // The WebView has loaded nothing at this point, so the button's onBackNavigated falls
            // through to the dashboard or the base back handling.
            showPopUpDialog(
                this.getString(R.string.the_service_is_not_available_for_secondary_accounts),
                null,
                buttonAction = {
                    onBackNavigated()
                }
            )
            return
        }

        // Lets the page, and any fullscreen video, follow the sensor in every orientation.
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        this.setupWebView()

        // Dismissed only as the first step of onTSportsTokenResponse, whatever the response holds.
        showLoader()
        viewModel.fetchTSportsToken()
    }

    override fun initData() {
        // Falls back to GlobalVariable.mainTitle when the extra is missing or the intent is null.
        tsportsUrl = intent?.getStringExtra("KEY_TSPORTS_URL") ?: GlobalVariable.mainTitle
        shouldGoToHome = intent?.getBooleanExtra(
            "KEY_TSPORTS_SHOULD_GO_TO_HOME",
            false
        ) ?: false
    }

    override fun onBackNavigated() {
        // Web history is tried first, then the home flag, then the default back behaviour.
        when {
            binding.webView.canGoBack() -> {
                binding.webView.goBack()
            }
            shouldGoToHome -> navigateTo(
                DashboardActivity::class.java,
                isClearBackStack = true
            )
            else -> super.onBackNavigated()
        }
    }

    override fun onDestroy() {
        // The catch keeps a failing destroy from skipping super.onDestroy.
        try {
            binding.webView.destroy()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        super.onDestroy()
    }

    private fun onTSportsTokenResponse(liveDataModel: LiveDataModel) {
        this.dismissLoader()
        // Each guard returns silently, so an invalid, failed or token-less response leaves the
        // WebView empty with the loader already dismissed.
        if (!isValidResponse(liveDataModel)) return
        if (!liveDataModel.success) return
        val tsportsToken = liveDataModel.response as? TSportsToken ?: return
        tsportsToken.app_token ?: return

        // Drops cached pages and history before the authenticated URL is loaded.
        binding.webView.clearCache(true)
        binding.webView.clearHistory()

        // Clear the Previous Cookies
        CookieSyncManager.createInstance(this)
        CookieSyncManager.getInstance().startSync()
        val cookieManager = CookieManager.getInstance()
        // getCookie returns "name=value" pairs joined by "; ". For "a=1; b=2", this sets "a=;
        // Max-Age=-1" and "b=;  Max-Age=-1", which expires each cookie.
        val cookie = cookieManager.getCookie("https://.tsports.com")
        if (cookie != null) {
            cookie.split("; ")
                .filter {
                    it.isNotEmpty()
                }
                .forEach {
                    cookieManager.setCookie(
                        "https://.tsports.com",
                        "${it.substringBefore("=")}=;  Max-Age=-1"
                    )
                }
            // Cookies with the __Host- and __Secure- prefixes are accepted only with the Secure
            // attribute, and __Host- also needs Path=/, so these are expired with those
            // attributes. This runs only when getCookie returned a non-null string.
            cookieManager.setCookie(
                "https://.tsports.com",
                "__Host-next-auth.csrf-token=;  Max-Age=-1; Secure; Path=/"
            )
            cookieManager.setCookie(
                "https://.tsports.com",
                "__Secure-next-auth.callback-url=;  Max-Age=-1; Secure; Path=/"
            )
            cookieManager.setCookie("https://.tsports.com", "loggedIn=;  Max-Age=-1")
        }

        val url = Uri.parse(tsportsUrl)
            .buildUpon()
            .appendQueryParameter("msisdn", GlobalVariable.pin.formatMsisdn() ?: "")
            .appendQueryParameter("token", "${tsportsToken.app_token}")
            .toString()

        // The flush runs on the IO dispatcher, and loadUrlWhenReady is called once it completes.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                CookieManager.getInstance().flush()
            }
            loadUrlWhenReady(url)
        }
    }

    /**
     * Runs before the token request, so the settings and both clients are in place before any
     * loadUrl.
     */
    private fun setupWebView() {
        binding.webView.clearCache(true)
        binding.webView.clearHistory()

        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        binding.webView.settings.javaScriptEnabled = true
        // Together with setSupportMultipleWindows(true) below, this lets page scripts request new
        // windows.
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = TSportsWebViewClient()
        binding.webView.webChromeClient = CustomWebChromeClient()
        binding.webView.settings.setSupportMultipleWindows(true)
    }

    override fun getPageBackgroundColor(): Int {
        return getColorCompat(R.color.colorPrimary)
    }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.title_t_sports)
    }

    override fun inflateBinding(): ActivityTsportsHostBinding {
        return ActivityTsportsHostBinding.inflate(layoutInflater)
    }

    /**
     * The cookie flush runs off the main thread, and loadUrl then resumes on lifecycleScope's main
     * dispatcher. The coroutine is cancelled if the activity is destroyed first.
     */
    private fun loadUrlWhenReady(url: String) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                CookieManager.getInstance().flush()
            }
            binding.webView.loadUrl(url)
        }
    }

    internal inner class TSportsWebViewClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // The query carries the msisdn and token, so it is left out of the log
            logDebug("onPageStarted()  url = ${url?.substringBefore("?")}", TAG)
            super.onPageStarted(view, url, favicon)
            // Clearing history at every page start stops earlier pages from building up, so back
            // navigation tends to leave the activity instead of stepping through pages.
            binding.webView.clearHistory()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Any reported load error hides the progress bar, just as a finished page does.
            binding.progressBar.visibility = View.GONE
        }

        /**
         * This overload is used on API 24 and later, and the String overload below on older
         * versions.
         */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return handleUrl4(request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return handleUrl5(url)
        }

        private fun handleUrl4(request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString()
            logInfo(
                "handleUrl() called: $url ${request?.requestHeaders}",
                TAG
            )
            // Returns false for every non-null URL, so the WebView loads links itself. Only a null
            // URL is cancelled.
            return url == null
        }

        private fun handleUrl5(url: String?): Boolean {
            logInfo(
                "handleUrl() called: $url",
                TAG
            )
            return url == null
        }

        /**
         * Hides the progress bar once the page finishes loading.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            binding.progressBar.visibility = View.GONE
        }

    }

    /**
     * Shows embedded video fullscreen by attaching the video view to the window's decor view, and
     * restores the earlier UI flags and orientation when it is hidden.
     */
    private inner class CustomWebChromeClient : WebChromeClient() {

        /**
         * Non-null only while a fullscreen view is attached.
         */
        var customView: View? = null
        var customViewCallback: CustomViewCallback? = null
        /**
         * Saved in onShowCustomView and restored in onHideCustomView.
         */
        private var originalOrientation = 0
        private var originalSystemUiVisibility = 0

        /**
         * Returns null when no fullscreen view is attached; otherwise it decodes a resource by its
         * numeric id.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            return if (customView == null) {
                null
            } else {
                BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573)
            }
        }

        override fun onHideCustomView() {
            (window.decorView as FrameLayout).removeView(customView)
            customView = null
            window.decorView.systemUiVisibility = originalSystemUiVisibility
            requestedOrientation = originalOrientation
            // The !! relies on onShowCustomView having stored a callback first.
            customViewCallback!!.onCustomViewHidden()
            customViewCallback = null
        }

        override fun onPermissionRequest(request: PermissionRequest?) {
            // Grants protected media ID access whatever resources the request lists.
            request?.grant(arrayOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID))
        }

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            // A second show request while one is already showing hides the current view instead of
            // replacing it.
            if (customView != null) {
                onHideCustomView()
                return
            }
            customView = view
            // Saved before the flags and orientation are changed, so onHideCustomView can restore
            // them.
            originalSystemUiVisibility = window.decorView.systemUiVisibility
            originalOrientation = requestedOrientation
            customViewCallback = callback
            (window.decorView as FrameLayout).addView(
                customView,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
            // Applies a fixed set of system UI visibility flags, which onHideCustomView replaces
            // with the saved value.
            window.decorView.systemUiVisibility = 3846
        }
    }
}
