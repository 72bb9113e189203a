package net.solroza.airtelsc.ui.sports_video_web_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView

/** The web view of the sports videos; its videos go full screen through a VideoWebChromeClient. */
class VideoEnabledWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)

/**
 * Shows a page's full-screen video in [videoLayout] in place of [nonVideoLayout] and tells the
 * screen when full screen starts and ends; back while a video is full screen leaves full screen.
 */
open class VideoWebChromeClient(
    private val nonVideoLayout: ViewGroup?,
    private val videoLayout: ViewGroup?,
    private val loadingView: View?,
    private val webView: VideoEnabledWebView?
) : WebChromeClient() {

    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null
    private var onToggledFullscreen: ((Boolean) -> Unit)? = null

    fun setOnToggledFullscreen(callback: (Boolean) -> Unit) {
        onToggledFullscreen = callback
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        customView = view
        customViewCallback = callback
        nonVideoLayout?.visibility = View.INVISIBLE
        videoLayout?.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        videoLayout?.visibility = View.VISIBLE
        onToggledFullscreen?.invoke(true)
    }

    override fun onHideCustomView() {
        val view = customView ?: return
        videoLayout?.removeView(view)
        videoLayout?.visibility = View.INVISIBLE
        nonVideoLayout?.visibility = View.VISIBLE
        customViewCallback?.onCustomViewHidden()
        customView = null
        customViewCallback = null
        onToggledFullscreen?.invoke(false)
    }

    override fun getVideoLoadingProgressView(): View? = loadingView ?: super.getVideoLoadingProgressView()

    /** True when a full-screen video was closed instead of going back. */
    fun handleBackPressed(): Boolean {
        if (customView == null) return false
        onHideCustomView()
        return true
    }
}
