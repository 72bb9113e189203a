/*
 * Plays an app-guide video in a WebView. The link comes from the intent extra, is turned into its
 * embed form, and is loaded with JavaScript and DOM storage on. The client blocks any further
 * navigation. When the page finishes, it blackens the window, hides the progress bar and taps the
 * centre of the WebView. A disconnected-network error closes the screen with a message.
 */
package net.solroza.airtelsc.ui.app_guide

import net.solroza.airtelsc.extension.showToast
import android.content.pm.ActivityInfo
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import net.solroza.airtelsc.databinding.VideoViewBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.getColorCompat

class VideoViewActivity : CoreBaseWithBackActivity<AppGuideViewModel, VideoViewBinding>() {

    private var guideUrl: String? = null

    override fun inflateBinding(): VideoViewBinding {
        return VideoViewBinding.inflate(layoutInflater)
    }

    override fun setupUI() {
        // Allows any of the four orientations, following the sensor.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        guideUrl = intent.getStringExtra("EXTRA_GUIDE_URL")

        binding.webView.apply {
            webViewClient = object: WebViewClient() {

                // Returning true tells the WebView the app has handled the navigation, so a
                // clicked link never replaces the page. This overload covers newer platform levels
                // and the deprecated string overload below covers older ones.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    return true
                }

                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    window.decorView.rootView.setBackgroundColor(this@VideoViewActivity.getColorCompat(R.color.black))
                    binding.progressBar.visibility = View.GONE
                    view?.tapView()
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
                    super.onReceivedError(view, request, e)
                    // Only this exact error text ends the screen; any other load error leaves it
                    // open.
                    if (e?.description == "net::ERR_INTERNET_DISCONNECTED") {
                        showToast(getString(R.string.connection_check_message))
                        finish()
                    }
                }

            }

            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // With no extra, setupUI returns here and nothing is loaded.
            loadUrl(guideUrl?.toEmbedUrl() ?: return)
        }
    }

    // Dispatches a synthetic tap (down, then up) at the centre of the view
    private fun View.tapView() {
        try {
            val downTime = SystemClock.uptimeMillis()
            val eventTime = downTime + 100
            // The centre is the view's position in its parent plus half its size; for left 0 and
            // width 1080, x is 540.
            val x = (left + width / 2).toFloat()
            val y = (top + height / 2).toFloat()
            val metaState = 0
            val motionEventDown = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_DOWN, x, y, metaState)
            motionEventDown.source = InputDevice.SOURCE_CLASS_POINTER
            // The up event comes 2 ms after the down event's time, so the pair forms one short
            // press.
            val motionEventUp = MotionEvent.obtain(downTime, eventTime + 2, MotionEvent.ACTION_UP, x, y, metaState)
            motionEventUp.source = InputDevice.SOURCE_CLASS_POINTER
            dispatchTouchEvent(motionEventDown)
            dispatchTouchEvent(motionEventUp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.app_guide)
    }

    override fun onDestroy() {
        try {
            // Any exception from destroy is printed and does not stop super.onDestroy from
            // running.
            binding.webView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    // Turns a "watch" link into its embeddable form
    private fun String.toEmbedUrl(): String {
        // For example, a path ending watch?v=abc becomes embed/abc; a string without that part is
        // returned unchanged.
        return replace("watch?v=", "embed/")
    }
}
