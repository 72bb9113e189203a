/*
 * Hosts the rabbithole web page in a WebView and loads it with one request header, whose key and
 * value come from preferences or from a token fetched through the view model. setupUI chooses the
 * path. When the base path, header key and header value are all stored, it loads at once;
 * otherwise it shows the loader and fetches. The observer registered in initViews then stores the
 * new values, expires the domain's cookies and loads the page. A page script can start the same
 * fetch through the JavaScript interface. The chrome client handles fullscreen video, and the web
 * client lets the WebView load every non-null URL itself.
 */
package net.solroza.airtelsc.ui.rabbithole

import android.annotation.TargetApi
import net.solroza.airtelsc.core.isValidResponse
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.WindowManager
import android.webkit.CookieManager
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

import net.solroza.airtelsc.databinding.ActivityRabbitholeHostBinding

import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showMessageDialog
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logWarning
import net.solroza.airtelsc.extension.navigateTo
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.rabbithole.RabbitholeToken
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.t_sports.RabbitholeJsInterface
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager

class RabbitholeHostActivity : CoreBaseWithBackActivity<RabbitholeViewModel, ActivityRabbitholeHostBinding>() {

    /**
     * Deep link read from the intent in initData; its first three path segments supply the type,
     * channel and category that loadRabbitholeUrl appends.
     */
    var initialUrl: String? = null
    /**
     * When true and the WebView has no history, back opens the dashboard with all activities
     * cleared instead of running the default back handling.
     */
    private var shouldGoToHome = false

    /**
     * Kept as a field so one observer instance is registered in initViews; every emission goes to
     * onRabbitholeTokenLiveDataResponse.
     */
    private val tokenObserver = Observer<LiveDataModel> { model -> onRabbitholeTokenLiveDataResponse(model) }

    override fun initViews() {
        super.initViews()
        viewModel.rabbitholeTokenLiveData.observe(this, tokenObserver)
    }

    /**
     * The WebView is destroyed before super.onDestroy; any exception from it is only printed, so
     * the base teardown still runs.
     */
    override fun onDestroy() {
        try {
            binding.webView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun setupUI() {
        logDebug("setupUI calling vm", "RabbitHoleTestActivity")
        // FLAG_SECURE blocks screenshots and screen recording and blanks the screen in the
        // recent-apps preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        // When this flag is set the content is hidden and only a dialog appears, whose button runs
        // the back handling; nothing below runs, so no WebView is set up or loaded.
        if (GlobalVariable.isInitialized) {
            binding.root.visibility = View.GONE
            showMessageDialog(
                getString(R.string.the_service_is_not_available_for_secondary_accounts),
                null,
                onCTA1Clicked = { onBackNavigated() })
            return
        }

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        // The WebView is configured before either branch below can call loadUrl on it.
        setupWebView()

        // All three stored values must be non-empty to skip the fetch; an empty key or value saved
        // from an earlier response fails this check, so the next launch fetches again.
        when {
            PreferenceManager.getRabbitholeBasePath().isNotEmpty() &&
                    PreferenceManager.getRabbitholeHeaderKey().isNotEmpty() &&
                    PreferenceManager.getRabbitholeHeaderValue().isNotEmpty() -> {
                val basePath = PreferenceManager.getRabbitholeBasePath()
                val key = PreferenceManager.getRabbitholeHeaderKey()
                val value = PreferenceManager.getRabbitholeHeaderValue()
                loadRabbitholeUrl(basePath, mapOf(Pair(key, value)))
            }
            else -> {
                showLoader()
                viewModel.fetchRabbitholeToken()
            }
        }
    }

    /**
     * The loader is dismissed first, so it goes away even when the response is invalid,
     * unsuccessful or lacks the base path or header; in those cases nothing is loaded.
     */
    private fun onRabbitholeTokenLiveDataResponse(model: LiveDataModel) {
        dismissLoader()

        if (!isValidResponse(model)) return

        if (model.success) {
            val response = model.response as? RabbitholeToken ?: return
            val basePath = response.loginBasePath ?: return
            val header = response.header ?: return
            // A missing key or value becomes an empty string; the page still loads with it, but
            // the stored empty value sends the next launch back to fetching.
            val key = header.key ?: ""
            val value = header.value ?: ""

            logDebug("onRabbitholeTokenLiveDataResponse ${header.key}", "RabbitHoleTestActivity")

            // Saved so that later openings of this screen take the direct-load branch in setupUI.
            PreferenceManager.setRabbitholeBasePath(basePath)
            PreferenceManager.setRabbitholeHeaderKey(key)
            PreferenceManager.setRabbitholeHeaderValue(value)

            // Cache and history are dropped so the page loaded with the new header does not reuse
            // earlier content, and back cannot return to the previous session's pages.
            binding.webView.clearCache(true)
            binding.webView.clearHistory()

            val cookieManager = CookieManager.getInstance()
            val domain = "https://.rabbitholebd.com"
            // getCookie returns every cookie for the URL as one "name=value; name=value" string,
            // or null when there are none; in that case nothing is expired.
            val cookies = cookieManager.getCookie(domain)
            if (cookies != null) {
                // Expire every cookie currently stored for the domain
                val cookieList = cookies.split("; ").filter { it.isNotEmpty() }
                for (eachCookie in cookieList) {
                    val cookieName = eachCookie.substringBefore("=")
                    // Expires a cookie by name, with an empty value and a negative Max-Age; for
                    // example "lang=en" becomes "lang=;  Max-Age=-1".
                    val cookieValue = "$cookieName=;  Max-Age=-1"
                    cookieManager.setCookie(domain, cookieValue)
                }
                // we have to modify "__Host-next-auth.csrf-token" too
                val hostNextAuth = "__Host-next-auth.csrf-token=;  Max-Age=-1; Secure; Path=/"
                cookieManager.setCookie(domain, hostNextAuth)

                // we have to modify "__Secure-next-auth.callback-url" too
                val secureNextAuth = "__Secure-next-auth.callback-url=;  Max-Age=-1; Secure; Path=/"
                cookieManager.setCookie(domain, secureNextAuth)

                // we have to modify "loggedIn" too
                val loggedIn = "loggedIn=;  Max-Age=-1"
                cookieManager.setCookie(domain, loggedIn)
            }

            // flush runs on the IO dispatcher and the coroutine waits for it, so the expired
            // cookies are saved before the new page request starts; the coroutine is bound to this
            // activity's lifecycle.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    CookieManager.getInstance().flush()
                }
                loadRabbitholeUrl(basePath, mapOf(Pair(key, value)))
            }

        }
    }

    private fun loadRabbitholeUrl(
        basePath: String,
        additionalHeaders: Map<String, String>
    ) {
        var url = basePath
        if (!initialUrl.isNullOrEmpty()) {
            val pathSegmentList = Uri.parse(initialUrl)
                .pathSegments
                .takeIf { it.size >= 3 }
                ?.take(3)
                ?: listOf(null, null, null)

            val (type, channel, category) = pathSegmentList

            if (!channel.isNullOrEmpty() && !category.isNullOrEmpty() && !type.isNullOrEmpty()) {
                url = Uri.parse(url)
                    .buildUpon()
                    .appendPath(channel)
                    .appendPath(category)
                    .appendQueryParameter("type", type)
                    .build()
                    .toString()
            }
        }

        // The header map always holds exactly one entry, built from the stored or freshly fetched
        // key and value.
        binding.webView.loadUrl(url, additionalHeaders)
    }

    private fun setupWebView() {
        binding.webView.apply {
            clearCache(true)
            clearHistory()

            setBackgroundColor(Color.TRANSPARENT)
            setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)

            val webSettings = settings
            // JavaScript, script-opened windows and DOM storage are enabled for the hosted page;
            // multiple-window support is switched on below.
            webSettings.javaScriptEnabled = true
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.loadsImagesAutomatically = true
            webSettings.domStorageEnabled = true

            webViewClient = RabbitholeWebClient()
            webChromeClient = VideoChromeClient()
            webSettings.setSupportMultipleWindows(true)

            // A call from the page through this interface shows the loader and fetches the token
            // again; the observer then saves the new values, expires cookies and reloads.
            addJavascriptInterface(RabbitholeJsInterface {
                showLoader()
                viewModel.fetchRabbitholeToken()
            }, "RobiRabbitholeInterface")
        }
    }

    /**
     * Shows fullscreen video by laying the page's custom view over the whole decor view, then
     * restores the saved system UI flags and orientation when it is hidden.
     */
    private inner class VideoChromeClient : WebChromeClient() {
        private var customView: View? = null
        private var customViewCallback: CustomViewCallback? = null

        private var savedOrientation: Int = 0
        private var savedSystemUiVisibility: Int = 0

        override fun getDefaultVideoPoster(): Bitmap? {
            // A poster bitmap is supplied only while a custom view is showing; otherwise null is
            // returned.
            customView ?: return null

            return BitmapFactory.decodeResource(
                applicationContext.resources,
                R.drawable.trackitem_placeholder
            )
        }

        override fun onPermissionRequest(request: PermissionRequest?) {
            // Grants only protected-media access, whatever resources the page requested.
            request?.grant(arrayOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID))
        }

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            // If a custom view is already showing, this request only hides it, and the new view is
            // not added.
            customView?.let {
                onHideCustomView()
                return
            }

            customView = view
            // The flags and orientation are saved before they change so onHideCustomView can put
            // them back.
            savedSystemUiVisibility = window.decorView.systemUiVisibility
            savedOrientation = requestedOrientation

            customViewCallback = callback

            (window.decorView as FrameLayout).addView(
                customView, FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
            )

            // Immersive fullscreen hides the status and navigation bars while keeping the layout
            // stable.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE)
        }

        override fun onHideCustomView() {
            (window.decorView as FrameLayout).removeView(customView)
            customView = null

            window.decorView.systemUiVisibility = savedSystemUiVisibility
            requestedOrientation = savedOrientation

            // Tells the WebView the custom view is gone so playback can return to the page.
            customViewCallback!!.onCustomViewHidden()
            customViewCallback = null
        }
    }

    private inner class RabbitholeWebClient : WebViewClient() {

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Returns true only for a null URL, so every real navigation, to any host, loads
            // inside this WebView.
            return shouldOverrideRabbitholeUrl(request)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            binding.progressBar.visibility = View.GONE
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: String?): Boolean {
            // The string-based variant applies the same rule: only a null URL is overridden.
            return handleUrl3(request)
        }

        private fun handleUrl3(url: String?): Boolean {
            logWarning("handleUrl() called: $url", TAG)
            return url == null
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            logDebug("onPageStarted()  url = $url", TAG)
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // The progress bar is hidden both when a page finishes and when a load error is
            // reported.
            binding.progressBar.visibility = View.GONE
        }
    }

    private fun shouldOverrideRabbitholeUrl(request: WebResourceRequest?): Boolean {
        val url: String? = request?.url?.toString()
        logWarning("handleUrl() called: $url ${request?.requestHeaders}", TAG)

        return url == null
    }

    override fun onBackNavigated() {
        // Back steps through WebView history first; only when there is none does it go to the
        // dashboard or fall back to the default.
        val canGoBack = binding.webView.canGoBack()

        when {
            canGoBack ->
                binding.webView.goBack()
            shouldGoToHome ->
                navigateTo(
                    DashboardActivity::class.java,
                    clearAllActivities = true
                )
            else -> super.onBackNavigated()
        }
    }

    override fun initData() {
        initialUrl = intent?.getStringExtra(KEY_RABBITHOLE_URL)
        // Both extras are optional; a missing flag reads as false.
        shouldGoToHome =
            intent?.getBooleanExtra(KEY_RABBITHOLE_SHOULD_GO_TO_HOME, false) == true
    }

    override fun getPageBackgroundColor() = getColorCompat(this, R.color.colorPrimary)

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.title_rabbithole)
    }

    override fun inflateBinding(): ActivityRabbitholeHostBinding =
        ActivityRabbitholeHostBinding.inflate(layoutInflater)

    companion object {
        const val KEY_RABBITHOLE_URL = "KEY_RABBITHOLE_URL"
        const val KEY_RABBITHOLE_SHOULD_GO_TO_HOME = "KEY_RABBITHOLE_SHOULD_GO_TO_HOME"
    }
}
