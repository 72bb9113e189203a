/*
 * Hosts the Binge web content in a WebView inside a back-enabled activity. initObservers first
 * checks the feature. It then subscribes to the view model's result and configures the WebView,
 * whose first load builds the URL from an intent extra or GlobalVariable plus the access token.
 * When no URL is available, the view model refetches user info, and its Boolean result either
 * retries the load or sends the user to the dashboard. BingeWebViewClient routes load errors to
 * handleErrorMessage and intercepts app links to handleDeepLink. BingeChromeClient swaps in
 * full-screen video views and restores the window state when they close.
 */
package net.solroza.airtelsc.ui.binge_host

import net.solroza.airtelsc.extension.showToast
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import net.solroza.airtelsc.databinding.BingeHostBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showPopupDialogWithDefaults
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logError
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.logVerbose
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.utils.AppFeature
import net.solroza.airtelsc.utils.GlobalVariable

/**
 * A {@link android.app.Activity} class that'll hold the content of Binge
 */
class BingeHostActivity : CoreBaseWithBackActivity<BingeHostViewModel, BingeHostBinding>() {

    override fun initObservers() {
        // When the feature is unavailable, none of the setup below runs, so no observer is
        // registered and the WebView never loads anything.
        if (checkServiceAvailable(AppFeature.BINGE.featureKey)) {
            // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays
            // while Binge is shown.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR

            // The observer is registered before the first load, so a refetch started by
            // loadBingeUrl on an empty URL has a subscriber for its result.
            viewModel.bingeUrlAndTokenLiveData.observe(this, bingeUrlObserver)
            setupWebView()

        } else {
            binding.root.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // Back first walks the WebView's own history and only leaves the activity once there is no
        // earlier page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private val bingeUrlObserver = Observer<Boolean> {
        handleUrlResult(it)
    }

    /**
     * true means user info was reloaded, so the URL is read again; false clears the task so the
     * dashboard becomes the only activity left.
     */
    private fun handleUrlResult(result: Boolean) {
        if (result) {
            loadBingeUrl()
        } else {
            startActivity(Intent(this, DashboardActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
            finish()
        }
    }

    private fun setupWebView() {
        binding.webView.apply {

            webViewClient = BingeWebViewClient()
            webChromeClient = BingeChromeClient()
            settings.apply {
                javaScriptEnabled = true
                // Multiple windows and automatic window opening let page scripts call window.open,
                // and the resulting navigations pass through the clients set above.
                allowFileAccess = true
                domStorageEnabled = true
                setSupportMultipleWindows(true)
                javaScriptCanOpenWindowsAutomatically = true
            }
            loadBingeUrl()
        }
    }

    private fun loadBingeUrl() {

        // The intent extra wins; GlobalVariable.tariffName is used only when the extra is missing,
        // and if both are null the !! below throws.
        val url = intent?.getStringExtra("KEY_BINGE_CONTENT_URL")
            ?: GlobalVariable.tariffName

        if (url!!.isNotEmpty()) {

            logDebug("loadBingeUrl() Loading...", TAG)
            val builder = StringBuilder(url)
                .append("?token=${GlobalVariable.accessToken}")
                .append("&app_name=sampleapp")
            binding.webView.loadUrl(builder.toString())

            // The loader stays up until onPageFinished calls dismissLoader.
            showLoader(true)

        } else {
            logError("loadBingeUrl() Empty Url!", TAG)
            // The result comes back through bingeUrlObserver, which calls this method again with
            // whatever the extra and GlobalVariable then hold.
            viewModel.getBingeUrlAndToken()
        }
    }

    /****************************************************************************************
     * Handle Errors
     **************************************************************************************/

    private inner class BingeWebViewClient : WebViewClient() {

        /**
         * Both onReceivedError overloads log only the part of the URL before '?' and pass the
         * description on, so the platform's older and newer error callbacks end up in the same
         * handling.
         */
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            logInfo(
                "onReceivedError() called with: view = $view, errorCode = $errorCode, description = $description, failingUrl = ${failingUrl?.substringBefore('?')}",
                TAG
            )
            handleErrorMessage(description)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            logInfo(
                "onReceivedError() called with: view = $view, request = $request, error = ${error?.description}",
                TAG
            )
            handleErrorMessage(error?.description?.toString())
        }

        /**
         * Returning true stops the WebView from loading the link itself; false lets it navigate as
         * usual.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) =
            handleUri(request?.url?.toString())

        override fun shouldOverrideUrlLoading(view: WebView?, uri: String?) = handleUri(uri)

        override fun onPageStarted(view: WebView?, uri: String?, favicon: Bitmap?) {
            // Query is left out of the log since it carries the access token
            logVerbose("onPageStarted()  url = ${uri?.substringBefore('?')}", TAG)
            super.onPageStarted(view, uri, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            logInfo("onPageFinished() called with: view = $view, url = ${url?.substringBefore('?')}", TAG)
            super.onPageFinished(view, url)
            dismissLoader()
        }

        private fun handleUri(uri: String?): Boolean {
            logDebug("handleUri() called with: url = $uri", TAG)

            // A match anywhere in the string counts, so the marker may also appear inside a query
            // or a longer path.
            return if (uri?.contains("https://applinks.example/") == true) {
                handleDeepLink(uri)
                true
            } else {
                false
            }
        }
    }

    private inner class BingeChromeClient : WebChromeClient() {

        /**
         * These fields hold the window state captured in onShowCustomView, so onHideCustomView can
         * put it back.
         */
        private var originalUiVisibility = 0
        private var originalOrientation = 0
        private var customView: View? = null
        private var customViewCallback: CustomViewCallback? = null

        override fun getDefaultVideoPoster(): Bitmap? {

            // A poster bitmap is returned only while a full-screen view is attached; otherwise the
            // default is null.
            if (customView == null) {
                return null
            }

            return BitmapFactory.decodeResource(applicationContext.resources, R.drawable.ic_poster)
        }

        override fun onHideCustomView() {
            // The full-screen view was added directly to the decor view, so it is removed from
            // there and the saved UI flags and orientation are restored before the WebView is told
            // the view is gone.
            val decorView = window.decorView as FrameLayout
            decorView.removeView(this.customView)
            this.customView = null

            window.decorView.systemUiVisibility = this.originalUiVisibility
            requestedOrientation = this.originalOrientation
            this.customViewCallback!!.onCustomViewHidden()
            this.customViewCallback = null
        }

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            // A second show request while one view is already attached closes the current view
            // instead of stacking another.
            if (customView != null) {
                onHideCustomView()
            } else {
                this.customView = view
                this.originalUiVisibility = window.decorView.systemUiVisibility
                this.originalOrientation = requestedOrientation
                this.customViewCallback = callback
                val decorView = window.decorView as FrameLayout
                // The video view fills the whole decor view on top of the normal layout, and the
                // system UI flags below hide the status and navigation bars.
                decorView.addView(this.customView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                window.decorView.systemUiVisibility =
                    3846 or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        }

        override fun onPermissionRequest(request: PermissionRequest?) {
            // Only the protected media resource is granted, whatever the page asked for.
            request?.grant(arrayOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID))
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            val message = consoleMessage?.message()
            logVerbose("onConsoleMessage() consoleMessage = $message", TAG)
            // Only this exact console text triggers a full reload of the Binge URL; any other
            // message is just logged.
            if (message != null &&
                message == "Uncaught TypeError: player.eme is not a function"
            ) {
                loadBingeUrl()
            }
            return super.onConsoleMessage(consoleMessage)
        }
    }

    private fun handleErrorMessage(message: String?) {
        // Every non-null message is logged, but only a disconnected-network description shows the
        // toast and closes the activity.
        if (message != null) {
            logError("handleErrorMessage() Message: $message", TAG)
            if (message == "net::ERR_INTERNET_DISCONNECTED") {
                this@BingeHostActivity.showToast(getString(R.string.internet_connection_check))
                finish()
            }
        }
    }

    /****************************************************************************************
     * Handle Deep Links
     **************************************************************************************/

    private fun handleDeepLink(url: String?) {
        // When GlobalVariable is initialized, the link is not followed: a popup explains the
        // restriction, and both OK and tapping outside reload the Binge page. Otherwise the link
        // is handed to another app through ACTION_VIEW.
        if (GlobalVariable.isInitialized) {
            this.showPopupDialogWithDefaults(
                headerTitle = getString(R.string.binge),
                bodyText = getString(R.string.binge_premium_content_is_not_available_for_secondary_account),
                positiveButtonText = getString(R.string.okay),
                positiveButtonTask = { loadBingeUrl() },
                outsideTouchTask = { loadBingeUrl() }
            )
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    /****************************************************************************************
     * Miscellaneous
     **************************************************************************************/

    override fun inflateBinding(): BingeHostBinding {
        return BingeHostBinding.inflate(layoutInflater)
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.binge)
    }

    override fun getPageBackgroundColor() = getColorCompat(R.color.colorPrimary)
}
