/*
 * Plays a sports video page in a WebView that can switch the window in and out of fullscreen.
 * setupUI reads the URL from the intent, installs a chrome client whose fullscreen toggle calls
 * setViewToFullScreen, and a web client that keeps every link inside the same WebView. A back
 * press goes first to the chrome client, then to the WebView's history, and only then closes the
 * activity. The WebView's navigation state is saved and restored with the activity's instance
 * state.
 */
package net.solroza.airtelsc.ui.sports_video_web_view

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView
import net.solroza.airtelsc.databinding.ActivitySportsVideoWebViewBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.extension.logVerbose
import net.solroza.airtelsc.extension.logWarning

class SportsVideoWebViewActivity :
    CoreBaseWithBackActivity<EmptyViewModel, ActivitySportsVideoWebViewBinding>() {

    companion object {}

    /**
     * Set only in setupUI when a video URL is present; it stays null otherwise, and onBackPressed
     * then skips straight to the WebView history.
     */
    private var chromeClient: VideoWebChromeClient? = null

    override fun inflateBinding(): ActivitySportsVideoWebViewBinding =
        ActivitySportsVideoWebViewBinding.inflate(layoutInflater)

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.sports)
    }

    /**
     * Passes its constructor arguments to the parent in a different order, and overrides
     * onProgressChanged with an empty body so page progress updates do nothing here.
     */
    class FullscreenWebChromeClient(
        activityNonVideoView: View?,
        nonVideoLayout: RelativeLayout?,
        videoLayout: RelativeLayout?,
        webView: VideoEnabledWebView?
    ) : VideoWebChromeClient(nonVideoLayout, videoLayout, activityNonVideoView, webView) {
        override fun onProgressChanged(view: WebView?, progress: Int) {}
    }

    class UrlOverrideWebViewClient : WebViewClient() {

        /**
         * Returning true tells the WebView the host handled the URL, and the loadUrl call before
         * it keeps the navigation inside this WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Load new URL in current WebView
            view.loadUrl(url)
            return true
        }

    }

    override fun setupUI() {

        // Full sensor lets the screen turn to any orientation, including landscape for a
        // fullscreen video.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR

        val videoURL = intent.getStringExtra("ARG_VIDEO_URL") ?: ""

        // A missing or empty URL returns before any client is installed, leaving a blank WebView
        // and chromeClient null.
        if (videoURL.isEmpty()) {
            return
        }

        val videoEnabledWebView = binding.webView

        chromeClient =
            FullscreenWebChromeClient(null, binding.nonVideoLayout, binding.videoLayout, binding.webView)

        chromeClient!!.setOnToggledFullscreen { setViewToFullScreen(it) }
        videoEnabledWebView.webChromeClient = chromeClient

        videoEnabledWebView.webViewClient = UrlOverrideWebViewClient()
        videoEnabledWebView.loadUrl(videoURL)

    }

    /**
     * Entering fullscreen adds the fullscreen and keep-screen-on window flags and dims the system
     * bars; leaving clears both flags and lays the content out under a transparent status bar.
     */
    private fun setViewToFullScreen(fullscreen: Boolean) {
        logVerbose("setOnToggledFullscreen() called with: fullscreen = $fullscreen", TAG)

        if (fullscreen) {
            val attrs = window.attributes
            // The "or" sets the one flag bit and keeps every other flag already on the window.
            attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            window.attributes = attrs
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
        } else {
            val attrs = window.attributes
            // ANDing with the inverted flag clears only that bit, for example flags 0x480 with
            // FLAG_FULLSCREEN 0x400 become 0x080.
            attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            attrs.flags =
                attrs.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.inv()
            window.attributes = attrs
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

            // Draw edge to edge under a transparent status bar
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // This replaces the VISIBLE value set a few lines above, so the final visibility is
            // LAYOUT_FULLSCREEN: content draws under the status bar while the bar stays shown.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    override fun onBackPressed() {
        logWarning("onBackPressed() called", TAG)
        // Let the chrome client handle it first, and handle it ourselves if it doesn't handle it
        if (chromeClient?.handleBackPressed() != true) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                super.onBackPressed()
            }

        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Puts back the WebView back/forward list that onSaveInstanceState wrote into the same
        // bundle.
        binding.webView.restoreState(savedInstanceState)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.webView.saveState(outState)
    }

}
